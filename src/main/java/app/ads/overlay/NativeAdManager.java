package app.ads.overlay;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvoRo.moDeviIn.multiEqu.widget.TouchInterceptLayout;

/**
 * Native ads for one placement: each slot loads ads through the ad SDK's native loader; a loaded ad becomes an
 * AdItem (its view inside a TouchInterceptLayout that records where it is touched), kept in load order. A
 * click is reported with the ad's position in its slot and where the touch landed (AdItem.logTouch).
 */
public class NativeAdManager {
    final String logTag = "NativeAdManager";
    final int placement;
    private final Map<Integer, List<AdItem<AdConfig>>> slots = new HashMap<>();

    public NativeAdManager(int placement) {
        this.placement = placement;
    }

    public void load(Context context, String adUnitId, int slot) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(new NativeAdListener(this, slot, loader, context));
        loader.loadAd();
    }

    public List<AdItem<AdConfig>> getItems(int slot) {
        List<AdItem<AdConfig>> items = slots.get(slot);
        if (items == null) {
            items = new ArrayList<>();
            slots.put(slot, items);
        }
        return items;
    }

    /** The ad's position in its slot, -1 when the slot does not hold it. */
    public int findAdPosition(int slot, MaxAd ad) {
        List<AdItem<AdConfig>> items = getItems(slot);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData().getAd() == ad) {
                return i;
            }
        }
        return -1;
    }

    void add(int slot, AdItem<AdConfig> item) {
        List<AdItem<AdConfig>> items = getItems(slot);
        item.setPosition(items.size());
        item.getData().setIndex(items.size());
        items.add(item);
    }

    void clicked(int position, int slot) {
        List<AdItem<AdConfig>> items = getItems(slot);
        if (position >= 0 && position < items.size()) {
            items.get(position).logTouch(placement);
        }
    }

    static TouchInterceptLayout wrap(Context context, android.view.View adView) {
        TouchInterceptLayout layout = new TouchInterceptLayout(context);
        if (adView != null) {
            layout.addView(adView);
            layout.setTargetView(adView);
        }
        return layout;
    }
}
