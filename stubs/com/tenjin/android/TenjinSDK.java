package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Tenjin attribution SDK (not served here). No network: one instance per app token
 * keeps what the app hands it (events, transactions, ad impressions, ids, connects and attribution
 * requests) so that a run shows what reached it; attribution is answered from the ids it holds.
 */
public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static final Map<String, TenjinSDK> instances = new LinkedHashMap<>();

    public final String apiKey;
    public final List<String> events = new ArrayList<>();
    public final List<String> transactions = new ArrayList<>();
    public final List<Object> adImpressions = new ArrayList<>();
    public int connects;
    public int attributionRequests;
    public int appSubversion;
    public AppStoreType appStore = AppStoreType.unspecified;
    private String customerUserId;
    private final String installationId = UUID.randomUUID().toString();

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (context == null) throw new IllegalArgumentException("context is null");
        TenjinSDK sdk = instances.get(apiKey);
        if (sdk == null) {
            sdk = new TenjinSDK(apiKey);
            instances.put(apiKey, sdk);
        }
        return sdk;
    }

    /** Every instance made in this process, in order (what a run shows). */
    public static synchronized List<TenjinSDK> instances() {
        return new ArrayList<>(instances.values());
    }

    public static synchronized void reset() {
        instances.clear();
    }

    public void appendAppSubversion(int subversion) {
        appSubversion = subversion;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    public void connect() {
        connects++;
    }

    public void eventWithName(String name) {
        events.add(name);
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        transactions.add(productId + "|" + currencyCode + "|" + quantity + "|" + unitPrice + "|"
                + purchaseData + "|" + dataSignature);
    }

    public void eventAdImpressionAppLovin(Object ad) {
        adImpressions.add(ad);
    }

    public void eventAdImpressionTopOn(Object ad) {
        adImpressions.add(ad);
    }

    /** Answers at once with what this install is known by; no click was seen, so no campaign data. */
    public void getAttributionInfo(AttributionInfoCallback callback) {
        attributionRequests++;
        Map<String, String> info = new LinkedHashMap<>();
        info.put("analytics_installation_id", installationId);
        if (customerUserId != null) info.put("customer_user_id", customerUserId);
        callback.onSuccess(info);
    }
}
