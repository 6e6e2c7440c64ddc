/*
 * Restores purchases returned by a billing query: with no purchases it falls back to restoring
 * from local storage, otherwise it handles each purchase in turn. A purchase goes to
 * BillingManager2.verifyPurchase unless a stored JSON record exists, parses, names the same first
 * product and is judged not expired by BillingManager2.isNotExpired. In that case the stored
 * record is rebuilt as a Purchase, its products are added to BillingManager2.productIds and it is
 * reported as restored. The handler supplies only the activity passed on to those calls.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import java.util.List;

import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.crypto.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseRestoreTask implements Runnable {

    final PurchasesQueryListener handler;
    /**
     * Raw list whose elements run casts to Purchase; it may be null.
     */
    final List purchases;

    PurchaseRestoreTask(PurchasesQueryListener listener, List purchases) {
        this.handler = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // Null and empty lists both mean nothing came back, so state is restored from storage
        // instead.
        if (purchases == null || purchases.size() == 0) {
            BillingManager2.restoreFromStorage(handler.activity);
            return;
        }

        for (Purchase purchase : (List<Purchase>) purchases) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{})).append(purchase.toString());
            BillingManager2.logWithTimestamp(sb.toString());

            // A purchase with no products reports an error and returns, so later purchases in the
            // list are not processed.
            if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                BillingManager2.notifyError(-1, StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{}));
                return;
            }

            // Only the first product is compared with the stored record.
            String productId = (String) purchase.getProducts().get(0);
            String data = purchase.getOriginalJson();
            String existingData = BillingManager.loadStoredString();

            if (TextChecks.isBlank(existingData)) {
                BillingManager2.verifyPurchase(handler.activity, purchase, productId, data);
                continue;
            }

            // Compare against the locally stored purchase before accepting it as restored
            try {
                JSONObject existing = new JSONObject(existingData);
                // The value from stripTrailingId is written back into the record before it is
                // logged and wrapped.
                String id = BillingManager2.stripTrailingId(existing);
                existing.put(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xC0), id);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xC0));
                sb2.append(existing.toString());
                Logger.error(BillingManager2.getTag(), sb2.toString());

                // The empty second argument is passed as the purchase signature.
                Purchase existingPurchase = new Purchase(existing.toString(), "");
                boolean notExpired = BillingManager2.isNotExpired(existing);

                boolean matches = existing.optString(StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{})).equals(productId);
                if (!matches || !notExpired) {
                    BillingManager2.verifyPurchase(handler.activity, purchase, productId, data);
                    continue;
                }

                BillingManager2.productIds.addAll(existingPurchase.getProducts());
                BillingManager2.notifyRestored(existingPurchase, existingData);
            } catch (JSONException e) {
                Logger.error(BillingManager2.getTag(), e.getMessage());
            }
        }
    }
}
