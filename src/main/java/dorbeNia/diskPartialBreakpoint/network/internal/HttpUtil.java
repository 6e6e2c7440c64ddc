package dorbeNia.diskPartialBreakpoint.network.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.internal.HostnamesKt;

/**
 * Shared helpers of the network package: the default charset of the Basic credentials and host canonicalization,
 * handed on to okhttp's own.
 */
public final class HttpUtil {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;

    private HttpUtil() {
    }

    /** The host as a lower-case ASCII name or canonical IP literal, or null if it is not a valid host. */
    public static String canonicalizeHost(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }
}
