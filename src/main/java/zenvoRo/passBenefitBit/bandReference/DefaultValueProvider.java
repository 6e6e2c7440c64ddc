/*
 * Supplies a fallback value: fetchValue logs a debug message and delegates to getDefault, which
 * returns the empty string whatever the context.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class DefaultValueProvider {

    private static final String TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-32);

    
    public static String fetchValue(Context context) {


        Logger.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-32, new byte[]{}));

        return getDefault(context);
    }

    
    public static String getDefault(Context context) {

        // Returns empty rather than null, which matches the "" convention CachedValueStore uses
        // for an unknown value.
        return "";
    }
}
