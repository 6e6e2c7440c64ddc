/*
 * Runnable that inserts the image file at path into the device gallery through MediaStore, titled
 * with the app's version name. On success it sends a broadcast whose URI is built from path, and
 * it reports the outcome through reReflection.notifyResult.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class SaveImageTask implements Runnable {
    final Activity activity;
    final String path;

    SaveImageTask(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            String imageTitle = instAssert.getVersionName();
            // insertImage reads the file at path, and a missing or unreadable file makes it throw.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, imageTitle, null);
        } catch (Exception e) {
            AppLog.error(StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x82), e.getMessage());
            reReflection.notifyResult(StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x82, new byte[]{ }));
            // On failure the result is reported and the task returns early, so no broadcast is
            // sent.
            return;
        }

        // This is reached only after a successful insert.
        activity.sendBroadcast(new Intent(StringDecoder.decode((byte) 0x82, new byte[]{ }, new byte[]{ }), Uri.parse(StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x82, new byte[]{ }) + path)));
        reReflection.notifyResult(StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x82, new byte[]{ }));
    }
}
