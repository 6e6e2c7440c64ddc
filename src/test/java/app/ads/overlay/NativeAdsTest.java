/*
 * Checks that two native ad loads into slot 4 come back in load order, and that clicking the
 * second ad logs its slot, its position and the touch point.
 */
package app.ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.impl.StandInNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zenvoRo.moDeviIn.multiEqu.widget.TouchInterceptLayout;

/** Native ads join their slot in load order; a click is logged with the ad's position and the touch. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    @Test
    public void clickIsLoggedWithItsPositionAndTouch() {
        StandInNetwork.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdManager manager = new NativeAdManager(0);
        manager.load(activity, "native", 4);
        manager.load(activity, "native", 4);
        // Runs the posted load callbacks so that both ads are in the slot before they are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, manager.getItems(4).size());
        AdItem<AdConfig> second = manager.getItems(4).get(1);
        assertEquals(1, second.getPosition2());
        assertEquals(1, manager.findAdPosition(4, second.getData().getAd()));

        TouchInterceptLayout view = second.getView();
        // Gives the layout a size of 200 by 100, so the down event at (100, 50) lands halfway
        // along each axis.
        view.layout(0, 0, 200, 100);
        long now = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 50f, 0));
        // The log is cleared after the touch, so only the logs from the click itself are scanned.
        ShadowLog.clear();
        assertTrue(StandInNetwork.clickLastShown());
        boolean positionLogged = false;
        boolean touchLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Expects slot 4 and position 1, joined by a space, under the manager's tag.
            positionLogged |= manager.logTag.equals(item.tag) && "4 1".equals(item.msg);
            // The touch halfway across and halfway down is expected to appear as an INFO message
            // ending in 0.50.5.
            touchLogged |= item.type == Log.INFO && item.msg.endsWith("0.50.5");
        }
        assertTrue(positionLogged);
        assertTrue(touchLogged);
    }
}
