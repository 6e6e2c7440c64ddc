/*
 * Runnable that looks up the Google Play advertising ID for the given context and writes it into
 * slot 0 of a caller-supplied array, so the caller can read the result after the task has run on
 * any thread.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class AdvertisingIdTask implements Runnable {
    final Context context;
    /**
     * Output array shared with the caller; only index 0 is written, so the array must have at
     * least one element.
     */
    final String[] adIdHolder;

    AdvertisingIdTask(Context context, String[] adIdHolder) {
        this.context = context;
        this.adIdHolder = adIdHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // A null or empty ID is stored as an empty string, so a successful lookup never leaves
            // null in slot 0.
            this.adIdHolder[0] = TextUtils.isEmpty(advertisingIdInfo.getId()) ? "" : advertisingIdInfo.getId();
            AppLog.debug(StringDecoder.decode((byte) 0x62, new byte[]{ }, new byte[]{ }), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x62) + this.adIdHolder[0]);
        } catch (Exception e) {
            // On any failure the error is logged and slot 0 keeps its previous value.
            AppLog.error(StringDecoder.decode((byte) 0x62, new byte[]{ }, new byte[]{ }), e.getMessage());
        }
    }
}
