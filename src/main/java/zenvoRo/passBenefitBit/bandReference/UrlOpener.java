/*
 * Opens a URL through an Intent started from VibrationState's current context. A null or empty URL
 * is ignored. A URL that starts with neither of two known prefixes gets the first prefix prepended
 * before it is parsed. Any failure while starting the activity is logged and swallowed.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class UrlOpener {
    private static String TAG = StringDecoder.decodeKeyFirst((byte)-92, new byte[]{}, new byte[]{});

    public static void openUrl(String url) {
        Logger.debug(StringDecoder.decodeKeyFirst((byte)-92, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-92) + url);
        // Returns before any parsing, so empty input starts nothing.
        if (TextUtils.isEmpty(url)) return;

        // prepend a prefix unless the url already starts with one of the known prefixes
        if (!url.startsWith(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-92, new byte[]{})) && !url.startsWith(StringDecoder.decodeKeyFirst((byte)-92, new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-92, new byte[]{}) + url;
        }

        // The context may be null; the resulting NullPointerException is caught below, together
        // with errors from startActivity.
        Context context = VibrationState.getCurrentContext();
        try
        {
            Logger.warn(UrlOpener.class.getName(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-92, new byte[]{}) + url);
            Intent intent = new Intent(StringDecoder.decodeKeyFirst((byte)-92, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
        catch(Exception e)
        {
            Logger.error(TAG, e.getMessage());

            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-92, new byte[]{}), e.getMessage());
        }
    }
}
