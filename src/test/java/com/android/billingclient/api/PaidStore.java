package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only access to the store behind the Play Billing stand-in: the one place that can put a paid
 * purchase into it.
 */
public final class PaidStore {
    private PaidStore() {
    }

    public static synchronized void clear() {
        synchronized (PlayStore.class) {
            PlayStore.owned.clear();
            PlayStore.consumed.clear();
        }
    }

    public static Purchase place(String productType, String json) throws JSONException {
        Purchase purchase = new Purchase(json, "sig");
        synchronized (PlayStore.class) {
            PlayStore.owned.add(new PlayStore.Entry(productType, purchase));
        }
        return purchase;
    }

    public static List<Purchase> owned() {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (PlayStore.class) {
            for (PlayStore.Entry entry : PlayStore.owned) {
                purchases.add(entry.purchase);
            }
        }
        return purchases;
    }
}
