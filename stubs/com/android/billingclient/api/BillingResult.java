package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (the library is not served here): a response code of
 * {@link BillingClient.BillingResponseCode} and a message.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + ": " + debugMessage;
    }
}
