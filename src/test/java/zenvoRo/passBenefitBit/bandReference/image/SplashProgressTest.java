package zenvoRo.passBenefitBit.bandReference.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** D10: the splash's fake progress jumps to a higher configured value, else creeps on but stops short of 100. */
public class SplashProgressTest {

    @Test
    public void progressJumpsUpAndNeverReaches100ByItself() {
        SplashAdView view = new SplashAdView(null, "", "");
        view.updateProgress(40);
        assertEquals(40, view.progress);
        for (int i = 0; i < 200; i++) {
            int before = view.progress;
            view.updateProgress(1);
            assertTrue(view.progress >= before);
        }
        assertEquals(99, view.progress);
    }
}
