package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import zenvoRo.passBenefitBit.bandReference.ActivityTracker;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;

/** D10: the splash screen, as the game loads and shows it through SplashAdManager, runs and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private ActivityController<HostActivity> controller;

    @After
    public void tearDown() {
        SplashAdManager.adController = null;
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void loadShowTickAndFinish() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        SplashAdManager.loadSplashAd();
        ShadowLooper.idleMainLooper();
        assertNotNull(SplashAdManager.adController);
        assertTrue(SplashAdManager.adController.isLoaded());

        SplashAdManager.showSplashAd();
        ShadowLooper.idleMainLooper();
        RelativeLayout container = ActivityTracker.getRootContainer();
        assertTrue(SplashAdManager.adController.isVisible());
        // the splash root is over the game (on a first run behind a black frame-animation layer)
        assertSame(container, SplashAdManager.adController.getContainer());
        assertSame(SplashAdManager.adController.getRootLayout(), container.getChildAt(0));

        // the progress ticks go on until the game finishes the splash
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(SplashAdManager.adController.isVisible());
        SplashAdManager.adController.finishProgress();
        assertFalse(SplashAdManager.adController.isVisible());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aBackgroundPictureThatOnlyTheAssetsHoldIsShown() {
        // the splash's local settings (their names are hidden, "" here) name a picture of the assets, not a file
        AnalyticsHost.setLocal("", "images/android-logo-mask.png");
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        SplashAdManager.loadSplashAd();
        SplashAdManager.showSplashAd();
        ShadowLooper.idleMainLooper();

        ImageView background = (ImageView) SplashAdManager.adController.getRootLayout().getChildAt(0);
        assertNotNull(background.getDrawable());
    }
}
