package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (the library is not served here). It talks to
 * {@link PlayStore}: connects, answers SKU detail queries from the store's catalogue, lists,
 * consumes and acknowledges the purchases the store holds, and ends every billing flow as the user
 * cancelling (it answers unpaid). Results come on the main thread, as the library delivers them.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;
    private boolean closed;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This is ignored here; Play Billing's build() throws IllegalArgumentException when it was
         * not called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("A context and a PurchasesUpdatedListener are required");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected to the store");
    }

    public boolean isReady() {
        return connected;
    }

    /**
     * This client never calls onBillingServiceDisconnected, which Play Billing calls when the
     * service connection drops.
     */
    public void startConnection(final BillingClientStateListener listener) {
        final BillingResult setup = closed
                ? result(BillingResponseCode.DEVELOPER_ERROR, "The client was closed")
                : result(BillingResponseCode.OK, "");
        connected = !closed;
        mainHandler.post(() -> listener.onBillingSetupFinished(setup));
    }

    public void endConnection() {
        connected = false;
        closed = true;
    }

    /**
     * Any feature name answers OK while connected; Play Billing can answer FEATURE_NOT_SUPPORTED
     * for a given feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return connected ? result(BillingResponseCode.OK, "") : disconnected();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : PlayStore.catalogue()) {
            if (params.skus.contains(details.getSku()) && params.type.equals(details.getType())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        if (params.skuDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No SKU to buy");
        }
        // params.subscriptionUpdateParams is never read, so a subscription change ends like any
        // other purchase.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.purchaseToken;
        final BillingResult answer;
        synchronized (PlayStore.class) {
            PlayStore.Entry entry = connected ? PlayStore.ownedByToken(token) : null;
            if (entry != null) {
                PlayStore.owned.remove(entry);
                PlayStore.consumed.add(entry);
            }
            answer = !connected ? disconnected() : entry == null
                    ? result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase with this token")
                    : result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> listener.onConsumeResponse(answer, token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        synchronized (PlayStore.class) {
            PlayStore.Entry entry = connected ? PlayStore.ownedByToken(params.purchaseToken) : null;
            if (!connected) {
                answer = disconnected();
            } else if (entry == null) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase with this token");
            } else {
                try {
                    entry.purchase = new Purchase(new JSONObject(entry.purchase.getOriginalJson())
                            .put("acknowledged", true).toString(),
                            entry.purchase.getSignature());
                    answer = result(BillingResponseCode.OK, "");
                } catch (JSONException e) {
                    answer = result(BillingResponseCode.DEVELOPER_ERROR, e.getMessage());
                }
            }
        }
        final BillingResult acknowledged = answer;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(acknowledged));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>();
        if (!connected) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), purchases));
            return;
        }
        synchronized (PlayStore.class) {
            for (PlayStore.Entry entry : PlayStore.owned) {
                if (entry.type.equals(params.productType)) {
                    purchases.add(entry.purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (PlayStore.class) {
            List<PlayStore.Entry> all = new ArrayList<>(PlayStore.consumed);
            all.addAll(PlayStore.owned);
            for (PlayStore.Entry entry : all) {
                if (entry.type.equals(skuType)) {
                    try {
                        records.add(new PurchaseHistoryRecord(entry.purchase.getOriginalJson(),
                                entry.purchase.getSignature()));
                    } catch (JSONException e) {
                        // an entry whose JSON does not parse is no record
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }
}
