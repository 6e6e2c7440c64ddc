/*
 * Receives the result of consuming one Purchase and reports it to every registered
 * BillingListener. On success each listener gets onPurchased with the purchase and the returned
 * token, and otherwise each gets a CONSUME error. The activityKey captured at construction lets
 * each listener tell whether the consume came from its own activity. Failures are also logged when
 * BillingManager.debugEnabled is set.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

class ConsumeListener implements ConsumeResponseListener {
    final BillingManager owner;
    /**
     * Passed as the argument to each listener's activityKey.equals. A null value here simply gives
     * false for every listener, but a listener's own activityKey must be non-null.
     */
    private String activityKey;

    private Purchase purchase;

    public ConsumeListener(BillingManager manager, String activityKey, Purchase purchase) {
        this.owner = manager;
        this.activityKey = activityKey;
        this.purchase = purchase;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String
            outToken) {
        // Code 0 means the consume succeeded.
        if (billingResult.getResponseCode() == 0) {

            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onPurchased(
                        purchase, outToken,
                        billingListener.activityKey.equals(
                                activityKey
                        )
                );
            }
        } else {
            for (BillingListener billingListener2 : BillingManager.listeners) {
                billingListener2.onBillingError(
                        BillingRequestType.CONSUME, billingResult,
                        billingListener2.activityKey.equals(
                                activityKey
                        ), null
                );
            }
            // The error is always reported to listeners, but the log line is written only in debug
            // mode.
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecoder.decodeKeyed((byte) 104, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, (byte) 104, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
