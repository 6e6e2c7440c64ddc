/*
 * Mutable record tying a MaxAd to an int index and a MaxNativeAdLoader. Every field is set by the
 * constructor and can be replaced later through its setter, and no field is checked for null or
 * range.
 */
package app.ads.overlay;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class AdConfig {
    private MaxAd ad;
    private int index;
    private MaxNativeAdLoader loader;

    public AdConfig(MaxAd ad, int index, MaxNativeAdLoader loader) {
        this.ad = ad;
        this.index = index;
        this.loader = loader;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setLoader(MaxNativeAdLoader loader) {
        this.loader = loader;
    }

    public int getIndex() {
        return this.index;
    }

    public MaxNativeAdLoader getLoader() {
        return this.loader;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MaxAd getAd() {
        return this.ad;
    }
}
