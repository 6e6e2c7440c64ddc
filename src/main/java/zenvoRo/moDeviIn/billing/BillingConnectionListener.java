/*
 * Reacts to Play Billing connection events for a BillingManager and fans each result out to every
 * BillingListener in the static BillingManager.listeners. On a successful setup it reports the
 * connection, then starts the in-app and subscription queries and a query for in-app purchases,
 * whose results go to handlePurchases. On failure it logs the response code and debug message and
 * reports a SETUP error. The tag identifies the activity that started the connection, and each
 * listener is told whether it is that activity's listener.
 */
package zenvoRo.moDeviIn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import priveTro.StringDecoder;

import java.util.List;

class BillingConnectionListener implements BillingClientStateListener {
    final BillingManager owner;
    final String tag;

    BillingConnectionListener(BillingManager billingManager, String tag) {
        this.owner = billingManager;
        this.tag = tag;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disconnection is reported to every listener regardless of tag.
        for (BillingListener listener : BillingManager.listeners) {
            listener.onDisconnected();
        }
        BillingManager.logDebug(StringDecoder.decodeKeyed((byte) -14, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK, and any other code takes the error path
        // below.
        if (billingResult.getResponseCode() == 0) {
            for (BillingListener billingListener : BillingManager.listeners) {
                // For example, the listener whose activityKey equals the tag receives true and all
                // the others receive false. listener.activityKey must be non-null or equals
                // throws.
                billingListener.onConnectionState(billingListener.activityKey.equals(this.tag));
            }
            // These three requests are issued back to back after listeners hear about the
            // connection, and their results arrive later through their own callbacks.
            this.owner.runInAppQuery(this.tag);
            this.owner.runSubsQuery(this.tag);
            this.owner.queryInAppPurchases(this.tag, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    // The BillingResult of the purchases query is not checked here, and the list
                    // is handed on as is.
                    BillingConnectionListener.this.owner.handlePurchases(BillingConnectionListener.this.tag, StringDecoder.decode(new byte[]{}, (byte) -15, new byte[]{}), list);
                }
            });
            return;
        }
        BillingManager.logDebug(StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) -14) + billingResult.getResponseCode());
        BillingManager.logDebug(StringDecoder.decode(new byte[]{}, (byte) -14, new byte[]{}) + billingResult.getDebugMessage());
        for (BillingListener listener : BillingManager.listeners) {
            // The last argument is null because setup errors belong to no sku type.
            listener.onBillingError(BillingRequestType.SETUP, billingResult, listener.activityKey.equals(this.tag), null);
        }
    }
}
