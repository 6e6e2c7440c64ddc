/*
 * Handles the server's reply to a purchase check made for one OrderCallback. On success it merges
 * the order token JSON with the reply JSON and hands the result to BillingManager2.notifyRestored;
 * on any failure it reports through BillingManager2.postFailure.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.gp6fxe.http.ResultListener;
import zenvoRo.moDeviIn.billing.BillingManager;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseCallback implements ResultListener {
    final OrderCallback orderCallback;

    PurchaseCallback(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onSuccess(String receiptData) {
        try {
            // Both events go out before the reply is parsed, so they are sent even when parsing
            // then fails.
            EventBridge.blockExiGet(StringDecoder.decode(new byte[0], (byte) -33, new byte[0]), this.orderCallback.productId);
            EventBridge.blockExiGet(StringDecoder.decode(new byte[0], (byte) -33, new byte[0]), this.orderCallback.purchase.getOrderId());
            Logger.debug(BillingManager2.getTag(), StringDecoder.decode(new byte[0], (byte) -33, new byte[0]) + receiptData);
            JSONObject responseJson = new JSONObject(receiptData);
            // Both the stored orderToken and the reply must be JSON objects; if either fails to
            // parse, the catch below reports code -1.
            BillingManager2.notifyRestored(this.orderCallback.purchase, BillingManager.mergeJsonObjects(new JSONObject(this.orderCallback.orderToken), responseJson).toString());
        } catch (JSONException e) {
            Logger.debug(BillingManager2.getTag(), StringDecoder.decode(new byte[0], new byte[0], (byte) -33) + e.getMessage());
            BillingManager2.postFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int statusCode, String message) {
        EventBridge.blockExiGet(StringDecoder.decode(new byte[0], new byte[0], (byte) -33), this.orderCallback.productId);
        EventBridge.blockExiGet(StringDecoder.decode(new byte[0], new byte[0], (byte) -33), this.orderCallback.purchase.getOrderId());
        Logger.debug(BillingManager2.getTag(), StringDecoder.decode((byte) -33, new byte[0], new byte[0]) + statusCode + StringDecoder.decode((byte) -33, new byte[0], new byte[0]) + message);
        // The server's message is only logged; the failure passed on carries the status code with
        // a fixed decoded text.
        BillingManager2.postFailure(statusCode, StringDecoder.decode(new byte[0], new byte[0], (byte) -33));
    }
}
