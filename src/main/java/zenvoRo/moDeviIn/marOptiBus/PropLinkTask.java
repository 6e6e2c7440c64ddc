/*
 * Captures a response code and a string at construction. When run, it logs the string as a
 * warning, then forwards both to BillingManager2.propLink.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.crypto.LogUtil;

/**
 * Logs the message and passes it with the code to BillingManager2.propLink.
 */
class PropLinkTask implements Runnable {
    final String extraData;
    final int responseCode;

    PropLinkTask(String extraData, int responseCode) {
        this.extraData = extraData;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        LogUtil.warn(BillingManager2.getTag(), StringDecoder.decodeKeyFirst((byte) 157, new byte[]{}, new byte[]{}) + extraData);
        // The arguments go in the reverse of the constructor's order: code first, then the string.
        BillingManager2.propLink(responseCode, extraData);
    }
}
