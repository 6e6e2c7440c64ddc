/*
 * Scores a banner by its best eCPM for argument 6 times a fixed scale; negative values are
 * returned unscaled.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

class ScaledValueFunction extends ZeroValueFunction {
    final float scale;

    ScaledValueFunction(float scale) {
        this.scale = scale;
    }

    @Override
    public Double apply(BannerAdBase ad) {
        if (ad.getBestEcpm(6) < 0.0d) {
            return ad.getBestEcpm(6);
        }
        return ad.getBestEcpm(6) * this.scale;
    }
}
