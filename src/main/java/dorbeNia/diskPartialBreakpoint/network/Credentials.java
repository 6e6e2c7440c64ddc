/*
 * Builds an authorization value. It joins the username and password with a decoded separator,
 * encodes that text in a charset, Base64-encodes the bytes with Okio's ByteString, and prefixes a
 * decoded scheme string. The two-argument overload uses HttpUtil.DEFAULT_CHARSET.
 */
package dorbeNia.diskPartialBreakpoint.network;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.network.internal.HttpUtil;
import okio.ByteString;

import java.nio.charset.Charset;

public final class Credentials {
    private Credentials() {
    }

    public static String basic(String username, String password) {
        return basic(username, password, HttpUtil.DEFAULT_CHARSET);
    }

    public static String basic(String username, String password, Charset charset) {
        String usernameAndPassword = username + StringDecoder.decodeKeyFirst((byte) -60,
                new byte[]{},
                new byte[]{}) + password;
        // The charset decides the bytes, so a name with non-ASCII letters gives different Base64
        // under UTF-8 than under ISO-8859-1.
        String encoded = ByteString.encodeString(usernameAndPassword, charset).base64();
        return StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{},
                (byte) -60) + encoded;
    }
}
