package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import java.util.List;

import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.common.crypto.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseRestoreTask implements Runnable {

    final PurchasesQueryListener handler;
    final List purchases;

    PurchaseRestoreTask(PurchasesQueryListener listener, List purchases) {
        this.handler = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases == null || purchases.size() == 0) {
            BillingHelper.notifyNoPurchases(handler.activity);
            return;
        }

        for (Purchase purchase : (List<Purchase>) purchases) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{})).append(purchase.toString());
            BillingHelper.logWithTimestamp(sb.toString());

            if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                BillingHelper.notifyError(-1, StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{}));
                return;
            }

            String productId = (String) purchase.getProducts().get(0);
            String data = purchase.getOriginalJson();
            String existingData = BillingManager.loadStoredString();

            if (Patterns.isBlank(existingData)) {
                BillingHelper.handleUnverified(handler.activity, purchase, productId, data);
                continue;
            }

            // Compare against the locally stored purchase before accepting it as restored
            try {
                JSONObject existing = new JSONObject(existingData);
                String id = BillingHelper.stripTrailingId(existing);
                existing.put(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xC0), id);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xC0));
                sb2.append(existing.toString());
                Logger.error(BillingHelper.getContext(), sb2.toString());

                Purchase existingPurchase = new Purchase(existing.toString(), "");
                boolean notExpired = BillingHelper.isNotExpired(existing);

                boolean matches = existing.optString(StringDecoder.decode(new byte[]{}, (byte) 0xC0, new byte[]{})).equals(productId);
                if (!matches || !notExpired) {
                    BillingHelper.handleUnverified(handler.activity, purchase, productId, data);
                    continue;
                }

                BillingHelper.productIds.addAll(existingPurchase.getProducts());
                BillingHelper.notifyRestored(existingPurchase, existingData);
            } catch (JSONException e) {
                Logger.error(BillingHelper.getContext(), e.getMessage());
            }
        }
    }
}
