package app.ads.overlay;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class AdConfig {
    private MaxAd ad;
    private int index;
    private MaxNativeAdLoader loader;

    public AdConfig(MaxAd maxAd, int i, MaxNativeAdLoader maxNativeAdLoader) {
        this.ad = maxAd;
        this.index = i;
        this.loader = maxNativeAdLoader;
    }

    public void setAd(MaxAd maxAd) {
        this.ad = maxAd;
    }

    public void setLoader(MaxNativeAdLoader maxNativeAdLoader) {
        this.loader = maxNativeAdLoader;
    }

    public int getIndex() {
        return this.index;
    }

    public MaxNativeAdLoader getLoader() {
        return this.loader;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public MaxAd getAd() {
        return this.ad;
    }
}
