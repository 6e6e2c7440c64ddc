/*
 * Thin facade over HttpClientCore for callers that do not need custom headers or a user agent. The
 * short overloads pass null for both. The synchronous methods catch IOException, log its message
 * and return null, so a null result means the request failed. The asynchronous methods pass the
 * callback straight through.
 */
package zenvoRo.passBenefitBit.bandReference.instrument;

import priveTro.StringDecoder;

import okhttp3.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class HttpHelper {
    /**
     * Decoded once when the class initializes, then reused as the log tag for every failure below.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 7);

    public static void requestAsync(
            String url,
            String method,
            Callback callback
    ) {
        // method becomes the POST body, sent with no extra headers and a null tag.
        HttpClientCore.enqueuePost(url, null, method, null, callback);
    }

    public static void cancel(String url) {
        HttpClientCore.cancel(url);
    }

    /**
     * Despite the name, no headers are sent; formParams become the fields of a form POST.
     */
    public static void requestAsyncWithHeaders(
            String url,
            Map<String, String> formParams,
            Callback client
    ) {
        HttpClientCore.enqueueFormPost(url, null, formParams, null, client);
    }

    public static void postAsync(
            String url,
            Callback cb
    ) {
        // Sends a GET, not a POST, with no headers and a null tag.
        HttpClientCore.enqueueGet(url, null, null, cb);
    }

    /**
     * Only IOException is caught; runtime exceptions from building the request, such as a
     * malformed url, still propagate to the caller.
     */
    public static String getString(String url, Map<String, String> headers, String userAgent) {
        try {
            return HttpClientCore.fetchString(url, headers, userAgent);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * A non-null result is an open response stream that the caller must close.
     */
    public static InputStream getStream(String url, Map<String, String> headers, String userAgent) {
        try {
            return HttpClientCore.fetchStream(url, headers, userAgent);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * content is sent as the raw POST body under HttpClientCore's fixed media type.
     */
    public static String postString(String url, Map<String, String> headers, String content, String userAgent) {
        try {
            return HttpClientCore.postString(url, headers, content, userAgent);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    public static String postStringWithHeaders(String url, Map<String, String> headers, Map<String, String> formParams, String userAgent) {
        try {
            return HttpClientCore.postFormString(url, headers, formParams, userAgent);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    public static String getString(String url) {
        return getString(url, null, null);
    }

    public static InputStream getStream(String url) {
        return getStream(url, null, null);
    }

    public static String postString(String url, String content) {
        return postString(url, null, content, null);
    }

    public static String postStringWithHeaders(String url, Map<String, String> formParams) {
        return postStringWithHeaders(url, null, formParams, null);
    }

}
