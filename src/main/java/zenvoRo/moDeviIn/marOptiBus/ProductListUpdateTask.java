package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import app.core.billing.BillingManager;
import zenvoRo.moDeviIn.resources.crypto.Logger;

class ProductListUpdateTask implements Runnable {

    final String sku;

    ProductListUpdateTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingHelper.billingManager == null || !BillingHelper.running) {
            BillingHelper.postNotice(-1, StringDecoder.decode( new byte[]{}, (byte) -31, new byte[]{}));
            return;
        }
        Logger.warn(BillingHelper.getTag(), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31) + sku);
        // Entries carrying the suffix are stored without it in a separate list
        if (sku.endsWith(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31))) {
            String baseSku = sku.substring(0, sku.length() - StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31).length());
            if (!BillingHelper.pendingTokens.contains(baseSku)) {
                BillingHelper.pendingTokens.add(baseSku);
                BillingManager.saveStringList(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31), BillingHelper.pendingTokens);
            }
        } else if (!BillingHelper.skuIds.contains(sku)) {
            BillingHelper.skuIds.add(sku);
            BillingManager.saveStringList(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}), BillingHelper.skuIds);
        }
    }
}
