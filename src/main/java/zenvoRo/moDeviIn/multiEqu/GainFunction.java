/*
 * Overrides the zero default of ZeroValueFunction so that a banner maps to its last show time.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

public class GainFunction extends ZeroValueFunction {
    @Override
    public Double apply(BannerAdBase banner) {
        return banner.getLastShowTime();
    }
}
