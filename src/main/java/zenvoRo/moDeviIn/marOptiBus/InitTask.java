/*
 * Background initialisation for billing. It configures BillingManager, loads three string lists
 * into static fields of BillingManager2, registers them as subscription and in-app product lists,
 * then adds a BillingHost listener and connects. The resulting manager is stored in
 * BillingManager2.billingManager, which later tasks check before they do any work.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.billing.BillingManager;

class InitTask implements Runnable {

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), ByteStrings.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -31));
        try {
            // Debug and auto-acknowledge are set before any lists are loaded or a connection is
            // made.
            BillingManager.setDebugEnabled(true);
            BillingManager.setAutoAcknowledge(true);
            BillingManager2.pendingTokens = BillingManager.loadStringList(ByteStrings.decodeWithTrailingKey(new byte[]{},
                    new byte[]{}, (byte) -31));
            BillingManager2.skuIds = BillingManager.loadStringList(ByteStrings.decodeWithLeadingKey((byte) -31, new byte[]{},
                    new byte[]{}));
            BillingManager2.restoredSkus = BillingManager.loadStringList(ByteStrings.decodeWithLeadingKey((byte) -31,
                    new byte[]{},
                    new byte[]{}));
            // pendingTokens is handed over as the subscription list and skuIds as the in-app list;
            // QueryTask later relies on these same lists.
            BillingManager.setSubsSkusList(BillingManager2.pendingTokens);
            BillingManager.setInAppSkusList(BillingManager2.skuIds);
            BillingManager2.developerPayload = BillingManager2.buildDeviceKey(BillingManager2.activity);
            // addListener returns the manager, so listener registration and connect are chained
            // and the connected instance is stored.
            BillingManager2.billingManager = BillingManager.getInstance().addListener(BillingManager2.activity, new BillingHost(BillingManager2.activity)).connect(BillingManager2.activity);
        } catch (Exception e) {
            BillingManager2.notifyNotReady(-1, e.getMessage());
        }
    }
}
