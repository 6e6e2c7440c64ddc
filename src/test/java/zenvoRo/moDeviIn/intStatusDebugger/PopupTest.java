package zenvoRo.moDeviIn.intStatusDebugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void popupShowsItsLayoutOverTheActivityAndCloseButtonDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultPopupPresenter presenter = new DefaultPopupPresenter();

        presenter.showPopup(activity);

        PopupWindow window = presenter.popupWindow;
        assertTrue(window.isShowing());
        assertEquals(resources.R.id.popup_root, window.getContentView().getId());
        assertSame(activity.getWindow().getDecorView(), presenter.container.getRootView());
        Button close = window.getContentView().findViewById(resources.R.id.close_button);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertFalse(window.isShowing());
        assertNull(presenter.popupWindow);

        presenter.showPopup(activity);
        assertTrue(presenter.popupWindow.isShowing());
        presenter.popupWindow.getContentView().performClick();
        assertNull(presenter.popupWindow);
    }

    @Test
    public void popupShowsInALaterActivityAfterTheFirstIsDestroyed() {
        DefaultPopupPresenter presenter = new DefaultPopupPresenter();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        presenter.showPopup(first.get());
        presenter.popupWindow.getContentView().performClick();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        presenter.showPopup(second);
        assertSame(second.getWindow().getDecorView(), presenter.container.getRootView());
        assertTrue(presenter.popupWindow.isShowing());
    }

    @Test
    public void popupNeedsAnActivityAndANetwork() {
        DefaultPopupPresenter presenter = DefaultPopupPresenter.getInstance();
        presenter.showPopup(null);
        assertNull(presenter.popupWindow);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(presenter.canShow(activity));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(presenter.canShow(activity));

        boolean[] shown = {true};
        presenter.requestShow(activity, isShow -> shown[0] = isShow);
        assertFalse(shown[0]);
    }
}
