/*
 * Wraps HTTP calls for the rest of the program, mostly through one shared OkHttpClient and, for
 * file upload and the header-heavy post, through HttpURLConnection directly. The blocking OkHttp
 * methods build a Request, run it on the calling thread, throw IOException when the status is not
 * successful, and return the body as text or write it to a file. The async methods enqueue the
 * Call with a callback object wrapping a ResultListener and return at once. The two
 * HttpURLConnection methods catch every exception, log it through LogUtil with TAG, and return
 * whatever text was read. Header names, media types, separators and messages all come from
 * StringDecoder.
 */
package zenvoRo.moDeviIn.gp6fxe.http;

import priveTro.StringDecoder;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import zenvoRo.moDeviIn.core.crypto.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     * Tag passed to LogUtil.log for each error this class logs.
     */
    private static final String TAG = StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{});
    /**
     * Used to decode reply text in postString and getString, and sent as a request property in
     * uploadFile.
     */
    private static final String CHARSET = StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{});
    /**
     * One client is shared by every OkHttp-based method, so those calls share its connection pool
     * and dispatcher; the HttpURLConnection methods do not use it.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Blocks the calling thread until the reply arrives. The body string is sent as given under a
     * media type parsed from StringDecoder, with one extra header set below.
     */
    public static String postString(String url, String body) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14)), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14))
                .post(requestBody)
                .build();
        Response response = CLIENT.newCall(request).execute();
        if (!response.isSuccessful()) {
            // Appending the Response puts its toString, with status code and URL, into the
            // exception message.
            throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + response);
        }
        // string() consumes the body, so it can be read only once. The text is turned back into
        // bytes with the platform default charset and then decoded with CHARSET.
        return new String(response.body().string().getBytes(), CHARSET);
    }

    /**
     * Synchronous pass-through with no status check; the caller owns the returned Response and has
     * to close it to release its connection.
     */
    public static Response execute(Request request) throws IOException {
        return CLIENT.newCall(request).execute();
    }

    public static String getString(String url, String params) throws IOException {
        // params is appended after a separator exactly as given, with no encoding, so callers must
        // pass an already encoded query string.
        String requestUrl = url + StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + params;
        Request request = new Request.Builder().url(requestUrl).build();
        Response response = CLIENT.newCall(request).execute();
        if (response.isSuccessful()) {
            return new String(response.body().string().getBytes(), CHARSET);
        }
        throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + response);
    }

    /**
     * The callback runs on an OkHttp dispatcher thread, not on the caller's thread.
     */
    public static void enqueueRequest(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(callback);
    }

    public static void postFormAsync(String url, Map<String, String> params, ResultListener listener) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Each map entry becomes one form field, in the map's iteration order.
        for (String key : params.keySet()) {
            formBuilder.add(key, params.get(key));
        }
        FormBody formBody = formBuilder.build();
        Request request = new Request.Builder().url(url).header(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14)).post(formBody).build();
        Call call = CLIENT.newCall(request);
        // Returns before the request is sent; the outcome reaches listener only through
        // ResponseStringHandler.
        call.enqueue(new ResponseStringHandler(listener));
    }

    public static void getAsync(String url, final ResultListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Call call = CLIENT.newCall(request);
        // Same flow as postFormAsync, but a plain GET whose result is delivered through
        // ResponseBodyCallback.
        call.enqueue(new ResponseBodyCallback(listener));
    }

    // Sends the file as a multipart request body and returns the server's reply
    public static String uploadFile(String uploadUrl, File file) {
        // boundaryPrefix plus boundary forms the opening delimiter written below, and prefix,
        // boundary, prefix forms the closing one. The same boundary is also sent in a request
        // property, so all three must stay in step.
        String boundaryPrefix = StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{});
        String boundary = StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{});
        String result = "";
        DataOutputStream dos = null;
        DataInputStream dis = null;
        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(uploadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Only the connect timeout is set (5000 ms). Reading the reply can wait as long as the
            // connection's default read timeout allows.
            conn.setConnectTimeout(5000);
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}));
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), CHARSET);
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}) + boundary);
            // getOutputStream connects, so every request property has to be set before this line.
            dos = new DataOutputStream(conn.getOutputStream());
            String disposition = StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}) + file.getName() + StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{});
            // Part header: the opening delimiter, a disposition line carrying the file name, one
            // more header line, then a blank line before the raw file bytes.
            dos.write((boundaryPrefix + boundary + "\r\n" + disposition + "\r\n" + StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}) + "\r\n\r\n").getBytes(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{})));
            fileInputStream = new FileInputStream(file);
            dis = new DataInputStream(fileInputStream);
            // Copies 8 * 1024 = 8192 bytes per read; a 20,000-byte file takes reads of 8192, 8192
            // and 3616 bytes.
            byte[] buffer = new byte[8 * 1024];
            int size = -1;
            while ((size = dis.read(buffer)) != -1) {
                dos.write(buffer, 0, size);
            }
            // The closing delimiter follows the file bytes on a new line and ends the multipart
            // body.
            dos.write(("\r\n" + boundaryPrefix + boundary + boundaryPrefix + "\r\n").getBytes(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{})));
            dos.flush();
            // getInputStream sends the request and waits for the reply. An error status of 400 or
            // above makes it throw, which is caught below and leaves result empty.
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            // readLine strips line breaks, so the reply comes back as one concatenated line.
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            result = new String(result.getBytes(), StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            System.out.println(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + e);
            LogUtil.log(TAG, e.getMessage());
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (dis != null) {
                    dis.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogUtil.log(TAG, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Blocks until the whole body is written to disk. It either returns true or throws, never
     * returns false.
     */
    public static boolean downloadFile(String urlAddress, String params, String filePath) throws IOException {
        String requestUrl = urlAddress + StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + params;
        Request request = new Request.Builder().url(requestUrl).build();
        Response response = CLIENT.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + response);
        }
        // Reject responses whose content type marks them as not being the expected file
        MediaType contentType = response.body().contentType();
        // The check is case-insensitive and matches two substrings of the content type. A reply
        // with no content type passes and is saved.
        if (contentType != null && (contentType.toString().toLowerCase().contains(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14)) || contentType.toString().toLowerCase().contains(StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{})))) {
            throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + requestUrl);
        }
        InputStream inputStream = response.body().byteStream();
        // Creates the file at filePath or truncates an existing one; its parent directory must
        // already exist.
        FileOutputStream fileOS = new FileOutputStream(filePath);
        byte[] buffer = new byte[2048];
        int len = 0;
        // read returns -1 at end of stream, which stops the loop.
        while ((len = inputStream.read(buffer, 0, 2048)) > 0) {
            fileOS.write(buffer, 0, len);
        }
        fileOS.close();
        inputStream.close();
        return true;
    }

    /**
     * Fire-and-forget: the caller gets no result, and the reply is handled only by
     * IgnoreResponseCallback.
     */
    public static void enqueueIgnoringResponse(Request request) {
        Call call = CLIENT.newCall(request);
        call.enqueue(new IgnoreResponseCallback());
    }

    /**
     * Builds the URL the same way as getString, with params unencoded, then delivers the result
     * through ResponseTextCallback.
     */
    public static void getAsyncWithParams(String url, String params, final ResultListener listener) throws IOException {
        String requestUrl = url + StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + params;
        Request request = new Request.Builder().url(requestUrl).build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new ResponseTextCallback(listener));
    }

    /**
     * Asynchronous counterpart of postString, with the same body, media type and header; the
     * result goes through ResponseStringCallback.
     */
    public static void postBodyAsync(String url, String body, final ResultListener listener) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14)), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14))
                .post(requestBody)
                .build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new ResponseStringCallback(listener));
    }

    /**
     * charset both encodes the body and decodes the reply. An unsupported name throws when the
     * writer is built, and the error is caught and logged, so the method returns "".
     */
    public static String postWithConnection(String url, String body, String charset, String referer, String origin) {
        String result = "";
        PrintWriter out = null;
        BufferedReader reader = null;
        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestMethod(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14));
            // 50 * 100 = 5000 ms connect timeout, matching uploadFile.
            conn.setConnectTimeout(50 * 100);
            conn.setRequestProperty(StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14));
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}));
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}));
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14));
            // The caller's referer and origin values are sent as two of the request properties.
            conn.setRequestProperty(StringDecoder.decodeString(new byte[]{}, (byte) -14, new byte[]{}), referer);
            conn.setRequestProperty(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), origin);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Opening the output stream connects, so the properties above have to be set first.
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), charset));
            out.write(body);
            out.flush();
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + e);
            LogUtil.log(TAG, e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogUtil.log(TAG, e.getMessage());
            }
        }
        return result;
    }

    /**
     * A non-empty charset decodes the raw body bytes with it. If charset is null or "", OkHttp's
     * string() takes the charset from the Content-Type and otherwise uses UTF-8.
     */
    public static String getStringWithCharset(String url, String params, String charset) throws IOException {
        String requestUrl = url + StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + params;
        Request request = new Request.Builder().url(requestUrl).build();
        Response response = CLIENT.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + response);
        }
        if (charset != null && !charset.equals("")) {
            return new String(response.body().bytes(), charset);
        }
        return response.body().string();
    }

    /**
     * Blocking post whose reply is decoded with the same charset rule as getStringWithCharset.
     */
    public static String postStringWithCharset(String url, String body, String charset) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14)), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -14))
                .post(requestBody)
                .build();
        Response response = CLIENT.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeMessage((byte) -14, new byte[]{}, new byte[]{}) + response);
        }
        if (charset != null && !charset.equals("")) {
            return new String(response.body().bytes(), charset);
        }
        return response.body().string();
    }
}
