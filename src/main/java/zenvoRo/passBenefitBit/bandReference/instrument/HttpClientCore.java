/*
 * Wraps one shared OkHttpClient so the app can build GET, raw POST and form POST requests and run
 * them either synchronously or through callbacks. Each builder tags the request with the userAgent
 * argument, which evict later matches on. The cancel method matches by URL instead. The
 * synchronous fetch and post methods close the response and throw IOException on a non-2xx status.
 * Otherwise they hand back the body as a string or as a stream.
 */
package zenvoRo.passBenefitBit.bandReference.instrument;

import priveTro.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClientCore {

    private static final int TIMEOUT_SECONDS = 30;

    /**
     * One client for the whole process, so all calls share its connection pool and dispatcher;
     * cancel and evict rely on that dispatcher to see every call made here.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    public static void enqueueGet(String url, Map<String, String> headers, String userAgent, Callback callback) {
        Request request = buildGetRequest(url, headers, userAgent);
        enqueue(request, callback);
    }

    /**
     * Cancels running and queued calls whose request URL equals url; a null url is ignored.
     */
    public static void cancel(String url) {
        if (url == null) return;

        // 取消正在运行的请求
        List<Call> runningCalls = client.dispatcher().runningCalls();
        if (runningCalls != null) {
            for (Call call : runningCalls) {
                if (url.equals(call.request().url().toString())) {
                    call.cancel();
                }
            }
        }
        // 取消排队中的请求
        List<Call> queuedCalls = client.dispatcher().queuedCalls();
        if (queuedCalls != null) {
            for (Call call : queuedCalls) {
                if (url.equals(call.request().url().toString())) {
                    call.cancel();
                }
            }
        }
    }

    /** Cancels the running and queued calls whose request is tagged with {@code key}. */
    public static void evict(String key) {
        // The builders below tag each request with its userAgent argument, so key is matched
        // against that value; a null key throws NullPointerException.
        for (Call call : client.dispatcher().runningCalls()) {
            if (key.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (key.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * Runs on the calling thread and blocks until headers arrive or the 30-second timeout fails;
     * the caller owns the response and must close it.
     */
    public static Response executeRequest(Request request) throws IOException {
        Call call = newCall(request);
        return call.execute();
    }

    /**
     * Builds a POST whose body is the postBody text, sent under a media type decoded at call time;
     * the request is tagged with userAgent.
     */
    private static Request buildRequest(String url, Map<String, String> headers, String postBody, String userAgent) {
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, (byte) 127, new byte[]{})), postBody))
                .url(url)
                .tag(userAgent);

        // Null headers means no extra headers; addHeader appends, so a name already set on the
        // builder gets a second value rather than being replaced.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static Request buildGetRequest(String url, Map<String, String> headers, String userAgent) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(userAgent);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * On success the returned stream stays tied to the open response, so the caller must close it
     * to release the connection.
     */
    public static InputStream fetchStream(String url, Map<String, String> headers, String userAgent) throws IOException {
        Request request = buildGetRequest(url, headers, userAgent);
        Response response = executeRequest(request);

        // The failed response is closed before throwing so its connection is not leaked; the
        // message is a decoded prefix followed by the response's toString.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecoder.decode((byte) 127, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().byteStream();
    }

    public static void enqueueFormPost(String url, Map<String, String> headers,
                                       Map<String, String> formParams, String userAgent,
                                       Callback callback) {
        Request request = buildFormRequest(url, headers, formParams, userAgent);
        enqueue(request, callback);
    }

    private static Request buildFormRequest(String url,
                                            Map<String, String> headers,
                                            Map<String, String> formParams,
                                            String userAgent) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(userAgent);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // When formParams is null the form is still built, just with no fields, and sent as an
        // empty POST body.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // 值为 null 时以空字符串代替
                formBuilder.add(key, value != null ? value : "");
            }
        }

        // Adding the form body with post() makes this a POST regardless of the headers supplied.
        return builder.post(formBuilder.build()).build();
    }

    /**
     * body().string() reads the whole body into memory and closes the response, so nothing is left
     * for the caller to close.
     */
    public static String fetchString(String url, Map<String, String> headers, String userAgent) throws IOException {
        Request request = buildGetRequest(url, headers, userAgent);
        Response response = executeRequest(request);

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecoder.decode((byte) 127, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }

    /**
     * Same flow as fetchString, but the request is the form POST from buildFormRequest.
     */
    public static String postFormString(String url, Map<String, String> headers,
                                        Map<String, String> formParams, String userAgent) throws IOException {
        Request request = buildFormRequest(url, headers, formParams, userAgent);
        Response response = executeRequest(request);

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecoder.decode((byte) 127, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }

    /**
     * Returns at once; OkHttp calls back on its own worker thread, so callbacks that touch UI must
     * switch threads themselves.
     */
    public static void enqueue(Request request, Callback callback) {
        newCall(request).enqueue(callback);
    }

    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * The argument named method is passed through as the POST body text, not as an HTTP verb.
     */
    public static void enqueuePost(String url, Map<String, String> headers, String method, String userAgent, Callback callback) {
        Request request = buildRequest(url, headers, method, userAgent);
        enqueue(request, callback);
    }

    /**
     * Like enqueuePost but blocking; as with the other synchronous calls, failure throws and
     * success returns the whole body as a string.
     */
    public static String postString(String url, Map<String, String> headers, String method, String userAgent) throws IOException {
        Request request = buildRequest(url, headers, method, userAgent);
        Response response = executeRequest(request);

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecoder.decode((byte) 127, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }

}
