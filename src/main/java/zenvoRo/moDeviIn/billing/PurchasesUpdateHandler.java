/*
 * Processes purchase updates from the billing client for each purchase and each registered
 * listener in turn. A purchase whose token is already stored with a marker value is skipped for
 * that listener. The owning listener consumes or acknowledges a completed purchase, depending on
 * its sku type, shouldConsume and the manager's static flags. A pending purchase seen by any other
 * path has its token saved in the stored map. Failed updates are sent to every listener as
 * PURCHASE_UPDATE errors.
 */
package zenvoRo.moDeviIn.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import priveTro.StringDecoder;

import java.util.List;
import java.util.Map;

import zenvoRo.moDeviIn.util.crypto.DebugLog;

class PurchasesUpdateHandler implements PurchasesUpdatedListener {

    final BillingManager manager;
    /**
     * Compared with each listener's activityKey to decide isOwner; the constructor does not set
     * it, so it stays null until assigned from outside.
     */
    public String owner;

    PurchasesUpdateHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // This log runs regardless of debugEnabled, unlike the error-branch log below.
        BillingManager.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        int response = billingResult.getResponseCode();
        // OK with a null list falls to the error branch.
        if (response == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {
                for (BillingListener bl :
                        BillingManager.listeners) {

                    // The map is reloaded for each listener. A pending token saved while handling
                    // an earlier listener is written with the same decode call compared just
                    // below, so later listeners in this loop skip that purchase.
                    Map<String, String> storedPurchases = BillingManager.loadStoredPurchases();

                    // The marker is the receiver of equals, so a token missing from the map (a
                    // null lookup) simply fails the test.
                    if (StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}).equals(storedPurchases.get(purchase.getPurchaseToken()))) {
                        BillingManager.logDebug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -59, new byte[]{}) + purchase.getSkus().toString());
                        // This continue skips only the current listener; the remaining listeners
                        // still see the purchase.
                        continue;
                    }


                    boolean isOwner = bl.activityKey.equals(owner);
                    boolean shouldConsume = bl.shouldConsume(purchase, isOwner);

                    // Only the owning listener acts on a completed purchase; non-owners, and
                    // owners of pending purchases, go to the else branch.
                    if (isOwner && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0) {
                        String skuType = manager.getSkuType(purchase.getProducts().get(0));
                        BillingManager.logDebug(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}) + purchase.getProducts().toString() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) + skuType);
                        // When purchaseCallbackOnly is set, nothing is consumed or acknowledged
                        // here for the owner.
                        boolean callbackOnly = BillingManager.purchaseCallbackOnly;
                        if (callbackOnly) continue;
                        if (StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}).equals(skuType)) {


                            // Consuming takes precedence; acknowledging happens only when the
                            // listener declines consumption and autoAcknowledge is on.
                            if (shouldConsume) {
                                BillingManager.logDebug(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}));

                                // Passing the owner tag lets the consume result be routed back
                                // with the right isOwner flags.
                                manager.consumePurchase(owner, purchase);
                            } else if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                // Acknowledge the purchase if it hasn't already been acknowledged.
                                BillingManager.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) + skuType);
                                manager.acknowledgePurchase(owner, purchase);
                            }
                        } else if (StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}).equals(skuType) && BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {


                            BillingManager.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) + skuType);
                            manager.acknowledgePurchase(owner, purchase);


                        }

                        continue;
                    } else {
                        // Only PENDING is recorded; other non-purchased states are ignored here.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            Map<String, String> storedPurchases2 = BillingManager.loadStoredPurchases();
                            // The whole map is loaded, updated and saved back, so the write keeps
                            // earlier entries.
                            storedPurchases2.put(purchase.getPurchaseToken(), StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}));
                            BillingManager.saveStoredMap(storedPurchases2);


                            DebugLog.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59), StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());


                            BillingManager.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) + purchase.getSkus().toString());
                        }

                    }
                }
            }
        } else {
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }

            // The failure is not tied to one purchase, so each listener gets a null sku type.
            for (BillingListener listener : BillingManager.listeners) {
                listener.onBillingError(BillingRequestType.PURCHASE_UPDATE, billingResult, listener.activityKey.equals(owner), null);
            }
        }

    }
}
