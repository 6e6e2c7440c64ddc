/*
 * Maps every banner to zero and serves as the default that subclasses such as GainFunction
 * override.
 */
package zenvoRo.moDeviIn.multiEqu;

import androidx.arch.core.util.Function;

import app.ads.overlay.BannerAdBase;

public class ZeroValueFunction implements Function<BannerAdBase, Double> {

    @Override
    public Double apply(BannerAdBase banner) {
        return 0d;
    }
}
