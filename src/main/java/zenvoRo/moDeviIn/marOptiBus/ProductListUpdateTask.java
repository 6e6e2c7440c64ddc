/*
 * Records one product identifier, when run, into one of two persisted lists kept by
 * BillingManager2, but only while billing is available. An identifier ending in the decoded suffix
 * goes into pendingTokens with that suffix removed. Any other identifier goes into skuIds. A list
 * is saved through BillingManager.saveStringList only when it gains a new entry.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.resources.crypto.Logger;

class ProductListUpdateTask implements Runnable {

    final String sku;

    ProductListUpdateTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        // Without a billing manager, or while it is not running, a notice with code -1 is posted
        // and neither list changes.
        if (BillingManager2.billingManager == null || !BillingManager2.running) {
            BillingManager2.postNotice(-1, StringDecoder.decode( new byte[]{}, (byte) -31, new byte[]{}));
            return;
        }
        Logger.warn(BillingManager2.getTag(), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31) + sku);
        // Entries carrying the suffix are stored without it in a separate list
        if (sku.endsWith(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31))) {
            // For example, with a 4-character suffix and a 10-character identifier, the base is
            // the first 6 characters.
            String baseSku = sku.substring(0, sku.length() - StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31).length());
            // The contains check keeps duplicates out and skips the save when nothing was added.
            if (!BillingManager2.pendingTokens.contains(baseSku)) {
                BillingManager2.pendingTokens.add(baseSku);
                BillingManager.saveStringList(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31), BillingManager2.pendingTokens);
            }
        } else if (!BillingManager2.skuIds.contains(sku)) {
            BillingManager2.skuIds.add(sku);
            BillingManager.saveStringList(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}), BillingManager2.skuIds);
        }
    }
}
