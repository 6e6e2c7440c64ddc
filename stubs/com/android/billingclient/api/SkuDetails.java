package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's SkuDetails: one catalogue entry, read from its JSON. Keys: "sku",
 * "type", "price", "priceMicros", "currency", "title", "description".
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    /**
     * Reads key "sku"; Play Billing's JSON calls it "productId", and the price fields
     * "price_amount_micros" and "price_currency_code".
     */
    public String getSku() {
        return json.optString("sku");
    }

    String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("priceMicros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("currency");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    @Override
    public String toString() {
        return "SkuDetails " + originalJson;
    }
}
