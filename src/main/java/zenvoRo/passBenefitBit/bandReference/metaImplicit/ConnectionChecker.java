/*
 * Keeps the context and key passed at construction but never reads them. Its fixed results are
 * what menuPollCo's callers see: isSupportedContext is false and isReady is true.
 */
package zenvoRo.passBenefitBit.bandReference.metaImplicit;

import android.content.Context;

import priveTro.StringDecoder;

/**
 * Connectivity helper bound to a context and a key; its operations do nothing.
 */
public class ConnectionChecker {

    private Context context;
    private String key;
    private static final String logTag
            = StringDecoder.decodeSeedLast(new byte[] {}
    , new byte[] {}, (byte) 95);
    public ConnectionChecker(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * Always false, whatever context is passed, including null.
     */
    public static boolean isSupportedContext(Context context) {
        return false;
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Always true, so menuPollCo.arrayMeDefinition always reports ready.
     */
    public boolean isReady() {
        return true;
    }

    public void handle(String key) {
    }

    public void enable() {
    }

}
