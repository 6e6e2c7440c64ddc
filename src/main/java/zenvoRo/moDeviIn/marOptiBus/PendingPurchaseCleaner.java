/*
 * Drops a finished purchase from the stored purchase map. It loads the map, reads the value under
 * the handler's purchase token and compares it with a fixed decoded marker. Only on a match does
 * it send two tracking events, then remove the token and save the map.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import java.util.Map;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.billing.BillingManager;

/**
 * Removes the stored entry for the purchase token when it carries the expected marker,
 * reporting the product and order id first.
 */
class PendingPurchaseCleaner implements Runnable {
    final PurchaseStateHandler stateHandler;

    PendingPurchaseCleaner(final PurchaseStateHandler handler) {
        stateHandler = handler;
    }

    @Override
    public void run() {
        final Map<String, String> pendingOrders = BillingManager.loadStoredPurchases();
        // Calling equals on the decoded constant means a token absent from the map (get returns
        // null) just fails the test.
        if (StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -10,
                new byte[]{})
                .equals(pendingOrders.get(stateHandler.purchase.getPurchaseToken()))) {
            EventBridge.eTrkBool(StringDecoder.decodeWithLeadingKey((byte) -10,
                    new byte[]{},
                    new byte[]{}),
                    stateHandler.purchase.getProducts().get(0));
            EventBridge.eTrkBool(StringDecoder.decodeWithTrailingKey(new byte[]{},
                    new byte[]{}, (byte) -10),
                    stateHandler.purchase.getOrderId());
            // Removal and saving happen only after both events are sent.
            pendingOrders.remove(stateHandler.purchase.getPurchaseToken());
            BillingManager.saveStoredMap(pendingOrders);
        }
    }
}
