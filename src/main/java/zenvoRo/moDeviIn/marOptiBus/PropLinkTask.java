package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.crypto.LogUtil;

/**
 * Logs the message and passes it with the code to oveBuEx.propLink.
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
        LogUtil.warn(oveBuEx.getTag(), StringDecoder.decodeKeyFirst((byte) 157, new byte[]{}, new byte[]{}) + extraData);
        oveBuEx.propLink(responseCode, extraData);
    }
}
