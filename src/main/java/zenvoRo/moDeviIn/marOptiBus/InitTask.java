package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.billing.BillingManager;

class InitTask implements Runnable {

    @Override
    public void run() {
        Logger.warn(BillingHelper.getTag(), ByteStrings.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -31));
        try {
            BillingManager.setDebugEnabled(true);
            BillingManager.setAutoAcknowledge(true);
            BillingHelper.pendingTokens = BillingManager.loadStringList(ByteStrings.decodeWithTrailingKey(new byte[]{},
                    new byte[]{}, (byte) -31));
            BillingHelper.skuIds = BillingManager.loadStringList(ByteStrings.decodeWithLeadingKey((byte) -31, new byte[]{},
                    new byte[]{}));
            BillingHelper.extraSkuIds = BillingManager.loadStringList(ByteStrings.decodeWithLeadingKey((byte) -31,
                    new byte[]{},
                    new byte[]{}));
            BillingManager.setSubsSkusList(BillingHelper.pendingTokens);
            BillingManager.setInAppSkusList(BillingHelper.skuIds);
            BillingHelper.developerPayload = BillingHelper.buildDeviceKey(BillingHelper.activity);
            BillingHelper.billingManager = BillingManager.getInstance().addListener(BillingHelper.activity, new BillingUpdateListener(BillingHelper.activity)).connect(BillingHelper.activity);
        } catch (Exception e) {
            BillingHelper.notifyNotReady(-1, e.getMessage());
        }
    }
}
