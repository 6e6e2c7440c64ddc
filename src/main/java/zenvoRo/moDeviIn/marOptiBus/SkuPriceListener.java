/*
 * Reports the price of a purchased product once its SKU details arrive. It takes the first
 * SkuDetails entry and converts its price to currency units. It logs that price with the currency
 * code, then sends it to analytics with the purchase's order id and the product id, type and token
 * given at construction. A null or empty list produces nothing, and the result code is never
 * checked.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import priveTro.StringDecoder;

import java.util.List;

import app.common.analytics.Analytics;
import zenvoRo.moDeviIn.resources.crypto.Logger;

class SkuPriceListener implements SkuDetailsResponseListener {

    final BillingHost owner;
    final Purchase purchase;
    final String productId;
    final String type;
    final String token;

    SkuPriceListener(BillingHost owner, Purchase purchase, String productId,
                     String type, String token) {
        this.owner = owner;
        this.purchase = purchase;
        this.productId = productId;
        this.type = type;
        this.token = token;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> list) {
        if (list != null && list.size() > 0) {
            // Only the first entry is used, even if the list holds several.
            SkuDetails details = list.get(0);
            // Price in micros converted to currency units
            double price = details.getPriceAmountMicros() * 1.0d / 1_000_000.0;
            Logger.error(BillingManager2.getTag(), StringDecoder.decode((byte) -18,  new byte[]{}, new byte[]{}) + price + StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -18) +
                    details.getPriceCurrencyCode());
            // Concatenating with a string literal turns the double into its text form, so 4.99 is
            // sent as "4.99".
            Analytics.logEvent(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -18), "" + price);
            Analytics.logEvent(StringDecoder.decode((byte) -18,  new byte[]{}, new byte[]{}), purchase.getOrderId());
            Analytics.reportEvent(productId, type, token, price, details.getPriceCurrencyCode());
        }
    }
}
