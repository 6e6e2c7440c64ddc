package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The store behind the Play Billing stand-in (Google Play is not here). Its catalogue is a setting:
 * the system property {@value #CATALOGUE_SETTING}, a JSON array of {@link SkuDetails} objects (none
 * when unset). It holds no purchase of its own: a billing flow ends as the user cancelling, so the
 * owned list stays empty unless code among the tests puts a purchase into it.
 */
final class PlayStore {
    static final String CATALOGUE_SETTING = "billing.catalogue";

    /** Owned purchases, with their product type. */
    static final List<Entry> owned = new ArrayList<>();
    /** Purchases consumed since, kept for the purchase history. */
    static final List<Entry> consumed = new ArrayList<>();

    static final class Entry {
        final String type;
        Purchase purchase;

        Entry(String type, Purchase purchase) {
            this.type = type;
            this.purchase = purchase;
        }
    }

    private PlayStore() {
    }

    static List<SkuDetails> catalogue() {
        List<SkuDetails> details = new ArrayList<>();
        try {
            JSONArray entries = new JSONArray(System.getProperty(CATALOGUE_SETTING, "[]"));
            for (int i = 0; i < entries.length(); i++) {
                details.add(new SkuDetails(entries.getJSONObject(i).toString()));
            }
        } catch (JSONException e) {
            details.clear();
        }
        return details;
    }

    static Entry ownedByToken(String purchaseToken) {
        for (Entry entry : owned) {
            if (entry.purchase.getPurchaseToken().equals(purchaseToken)) {
                return entry;
            }
        }
        return null;
    }
}
