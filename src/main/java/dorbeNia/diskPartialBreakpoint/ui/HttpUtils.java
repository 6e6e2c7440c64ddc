/*
 * Wraps HttpURLConnection work in static helpers that log failures through LogUtils and return
 * null, 0, 1 or an empty result instead of throwing. A connection comes from openConnection and
 * must be configured with setMethod, setTimeouts, setRequestHeader and installTrustedCertificate
 * before connect or before writeRequestBody opens the output stream, because HttpURLConnection
 * rejects such settings once connected. The response is then read through getResponseCode, the
 * header readers and readResponseBody, and released with disconnect. getHeaderLine and
 * getAllHeaders share one line format: key, a decoded separator, the values joined by joinValues,
 * then a newline. getHeaderValue sends one decoded header name through parseHeaderAttributes,
 * which turns each value into a tab-separated row.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import priveTro.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import zenvoRo.moDeviIn.resources.crypto.LogUtils;

/**
 * HttpURLConnection 辅助操作
 */
public class HttpUtils {
    /**
     * The two method names checked in setMethod; a request using either of them gets an output
     * stream for a body.
     */
    private static final String bodyMethodFirst = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7);
    private static final String bodyMethodSecond = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7);
    /**
     * Tag passed with every LogUtils.error call in this class.
     */
    private static String logTag = HttpUtils.class.getSimpleName();

    /**
     * 设置请求方式
     *
     * @param connection
     * @param method
     */
    static void setMethod(HttpURLConnection connection, String method) {
        // A null argument leaves the connection unchanged, and the request keeps
        // HttpURLConnection's default method.
        if (null == connection || null == method) {
            return;
        }

        try {
            // Throws ProtocolException for a method HttpURLConnection does not accept or once the
            // connection is established; the catch below only logs it, so the previous method
            // stays in effect.
            connection.setRequestMethod(method);

            // Matching ignores case. Without setDoOutput(true), the later getOutputStream call in
            // writeRequestBody fails and is only logged.
            if (method.equalsIgnoreCase(bodyMethodFirst)
                    || method.equalsIgnoreCase(bodyMethodSecond)) {
                connection.setDoOutput(true);
            }
        } catch (ProtocolException e) {
            LogUtils.error(logTag, StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}) + e.toString());
        }
    }

    /**
     * 连接服务器
     *
     * @param connection
     * @return 成功返回0，失败返回1
     */
    static int connect(HttpURLConnection connection) {
        if (null == connection) {
            return 1;
        }

        // Starts at the failure value so that any exception from connect() leaves 1 to return;
        // only a normal return from connect() sets 0.
        int iErrorCode = 1;

        try {
            connection.connect();
            iErrorCode = 0;
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }

        return iErrorCode;
    }

    /**
     * 设置自定义证书
     *
     * @param connection
     * @param cacertPath 证书路径，它可以是assets下资源的名称，也可以是具体文件路径。
     */
    static void installTrustedCertificate(HttpURLConnection connection, String cacertPath) {
        // Non-HTTPS connections are left alone below, since only HttpsURLConnection accepts a
        // custom socket factory.
        if (null == connection || null == cacertPath) {
            return;
        }

        // 根据协议判断是否需要自定义证书
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }

        HttpsURLConnection sc = (HttpsURLConnection) connection;

        try {
            InputStream ca;

            // Paths that start with the decoded prefix are opened as files; every other path is
            // treated as the name of an asset.
            if (cacertPath.startsWith(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}))) {
                ca = new BufferedInputStream(new FileInputStream(cacertPath));
            } else {
                // Drops as many leading characters as the decoded prefix is long, and the rest is
                // the asset name passed to the assets of the context returned by
                // PlatformBridge.getContext().
                String certname = cacertPath.substring(StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}).length());
                ca = new BufferedInputStream(PlatformBridge.getContext().getAssets().open(certname));
            }

            // Parses one certificate from the stream; the cast on the next line requires it to be
            // an X509Certificate, and any failure ends in the catch block, leaving the default
            // socket factory.
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}));
            Certificate cert = cf.generateCertificate(ca);
            System.out.println(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}) + ((X509Certificate) cert).getSubjectDN());
            ca.close();

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store, so the single certificate
            // added next is its only entry.
            keyStore.load(null, null);
            // The certificate is stored as a trusted entry under one decoded alias; a second call
            // builds a fresh store rather than adding to an earlier one.
            keyStore.setCertificateEntry(StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}), cert);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The trust managers built from this store accept only server chains that lead to the
            // loaded certificate, not the platform's default trust anchors.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}));
            sslContext.init(null, tmf.getTrustManagers(), null);

            // Only this connection gets the new factory. It must be set before connect, because
            // the TLS handshake uses whichever factory is set at that moment.
            sc.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            // Every failure, from opening the file or asset to building the context, is logged and
            // the connection keeps its default trust settings.
            LogUtils.error(logTag, e.getMessage());
        }
    }

    /**
     * 获取http头
     *
     * @param connection
     * @param key        忽略大小写
     * @return 可能返回多个value，用分隔符连接
     */
    static String getHeaderValue(HttpURLConnection connection, String key) {
        if (null == key || null == connection) {
            return null;
        }

        // Returns null when the map is missing, as for a missing key or connection, so callers
        // cannot tell those cases from a header that is absent.
        Map<String, List<String>> map = connection.getHeaderFields();
        if (null == map) {
            return null;
        }

        Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();

            // Header names match without regard to case; the null key of the status line never
            // matches, because equalsIgnoreCase(null) is false.
            if (key.equalsIgnoreCase(entry.getKey())) {
                // One decoded header name is expanded into tab-separated rows by
                // parseHeaderAttributes, using the request host as the default host column. Any
                // other header returns its values joined with the decoded separator.
                if (StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                    return parseHeaderAttributes(entry.getValue(), connection.getURL().getHost());
                } else {
                    return HttpUtils.joinValues(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7));
                }
            }
        }

        return null;
    }

    /**
     * 设置超时时间
     *
     * @param sc             HttpURLConnection or HttpsURLConnection
     * @param soTimeout      单位：毫秒
     * @param connectTimeout 单位：毫秒
     */
    static void setTimeouts(HttpURLConnection sc, int soTimeout, int connectTimeout) {
        if (null == sc) {
            return;
        }

        // Both values are in milliseconds; zero means no timeout under HttpURLConnection rules,
        // and a negative value makes these setters throw IllegalArgumentException.
        sc.setReadTimeout(soTimeout);
        sc.setConnectTimeout(connectTimeout);
    }

    /**
     * 获取http头
     *
     * @param connection
     * @param index
     * @return
     */
    static String getHeaderLine(HttpURLConnection connection, int index) {
        if (null == connection) {
            return null;
        }

        Map<String, List<String>> map = connection.getHeaderFields();
        if (null == map) {
            return null;
        }

        // The index counts entries in the header map's iteration order, starting at 0; an index
        // past the last entry returns null.
        Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();

            if (i == index) {
                String key = entry.getKey();
                String v;
                // A null key is the entry HttpURLConnection uses for the status line, so only its
                // values are written, without a key or separator.
                if (null == key) {
                    v = HttpUtils.joinValues(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7)) + "\n";
                } else {
                    v = key + StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}) + HttpUtils.joinValues(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7)) + "\n";
                }

                return v;
            }

            ++i;
        }
        return null;
    }

    /**
     * 读取http响应数据
     *
     * @param connection
     * @return
     */
    static byte[] readResponseBody(HttpURLConnection connection) {
        if (null == connection) {
            return null;
        }

        InputStream is = null;

        // getInputStream throws an IOException when the response has an error status, and then the
        // error stream is read instead. A decoded content encoding selects a GZIP or Inflater
        // wrapper; any other encoding leaves the raw stream.
        try {
            is = connection.getInputStream();

            //handle content-encoding
            String contentEncoding = connection.getContentEncoding();
            if (contentEncoding != null) {
                if (contentEncoding.equalsIgnoreCase(StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}))) {
                    is = new GZIPInputStream(connection.getInputStream());
                } else if (contentEncoding.equalsIgnoreCase(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}))) {
                    is = new InflaterInputStream(connection.getInputStream());
                }
            }
        } catch (IOException e1) {
            is = connection.getErrorStream();
        } catch (Exception e1) {
            LogUtils.error(logTag, e1.getMessage());

            return null;
        }

        try {
            // Copies in 1024-byte chunks until read returns -1. A 2500-byte body arrives as reads
            // of at most 1024, 1024 and 452 bytes.
            byte[] data = new byte[1024];
            int n;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((n = is.read(data, 0, data.length)) != -1) {
                baos.write(data, 0, n);
            }

            // The chunk buffer is replaced by the full body copy. Any failure while reading,
            // including a missing error stream, is logged and null is returned.
            data = baos.toByteArray();

            baos.close();

            return data;
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }

        return null;
    }

    /**
     * 把每个头字段值拆成属性，每个值输出为一行以制表符分隔的字段，行以“\n”结尾
     *
     * @param values 头字段值
     * @param host   默认主机名
     * @return The parsed result.
     */
    public static String parseHeaderAttributes(List<String> values, String host) {
        // A null or empty list returns an empty string rather than null.
        if (null == values || values.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The value in the second output column is the same for every row, set once before the
        // loop.
        String firstColumn = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{});

        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            String entry = iterator.next();
            String name = null;
            String value = null;
            String timeSeconds = null;
            // Per-value state is reset on each pass, so every header value produces its own
            // independent row, starting from the host argument and the decoded defaults.
            String hostColumn = host;
            String secondColumn = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{});
            String thirdColumn = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{});
            // Splits one header value into attribute parts on a decoded delimiter; parts without
            // the decoded name/value separator are skipped.
            String[] pairs = entry.split(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}));
            int index;
            for (String pair : pairs) {
                index = pair.indexOf(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}));
                if (-1 == index) {
                    continue;
                }

                String[] attr = new String[2];
                attr[0] = pair.substring(0, index);
                // Splits at the first separator only, so a value part that contains the separator
                // again stays whole.
                attr[1] = pair.substring(index + 1);

                // Names are trimmed and matched without regard to case. One decoded name fills the
                // time column with seconds from parseDateToSeconds, and others fill the third,
                // fourth and host columns.
                if (StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}).equalsIgnoreCase(attr[0].trim())) {
                    timeSeconds = parseDateToSeconds(attr[1].trim());
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7).equalsIgnoreCase(attr[0].trim())) {
                    secondColumn = attr[1];
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7).equalsIgnoreCase(attr[0].trim())) {
                    thirdColumn = attr[1];
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7).equalsIgnoreCase(attr[0].trim())) {
                    hostColumn = attr[1];
                } else if (! StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7).equalsIgnoreCase(attr[0].trim())) {
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7).equalsIgnoreCase(attr[0].trim())) {
                        // 其余属性作为name/value保留
                        name = attr[0];
                        value = attr[1];
                    }
                }
            }

            // A null host argument that no attribute replaced falls back to a decoded default, so
            // the host column is never null.
            if (null == hostColumn) {
                hostColumn = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{});
            }

            sb.append(hostColumn);
            sb.append('\t');
            sb.append(firstColumn);
            sb.append('\t');
            sb.append(secondColumn);
            sb.append('\t');
            sb.append(thirdColumn);
            sb.append('\t');
            // StringBuilder.append writes the text "null" for a null String, so a value without a
            // time attribute or a leftover name/value pair still produces seven columns.
            sb.append(timeSeconds);
            sb.append("\t");
            sb.append(name);
            sb.append("\t");
            sb.append(value);
            sb.append('\n');
        }

        return sb.toString();
    }

    /**
     * 把多个值用分隔符连接起来
     *
     * @param values    值
     * @param separator 分隔符
     * @return
     */
    public static String joinValues(List<String> values, String separator) {
        // A null list gives null, an empty list gives an empty string, and a null element is
        // written as empty, so ["a", null, "b"] joined with "," gives "a,,b".
        if (null == values) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        // Ensures the separator only goes between values and never before the first one.
        boolean add = false;
        for (String value : values) {
            if (add) {
                sb.append(separator);
            }

            if (null == value) {
                value = "";
            }

            sb.append(value);

            add = true;
        }

        return sb.toString();
    }

    /**
     * 将日期字符串转换为unix时间（秒）
     *
     * @param value
     * @return
     */
    private static String parseDateToSeconds(String value) {
        // A null date gives a decoded default string instead of a number.
        if (null == value) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7);
        }

        Calendar cal = Calendar.getInstance();
        long seconds;

        try {
            // The pattern is parsed with Locale.US, so month and weekday names must be in English
            // whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}), Locale.US);
            cal.setTime(sdf.parse(value));
            // Integer division drops the milliseconds: 90,500 ms becomes 90 seconds.
            seconds = cal.getTimeInMillis() / 1000L;
        } catch (ParseException e) {
            LogUtils.error(logTag, StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}) + e.toString());
            // A date that cannot be parsed is logged and reported as "0" rather than an error.
            seconds = 0;
        }

        return Long.toString(seconds);
    }

    /**
     * 发送请求数据
     *
     * @param connection
     * @param data
     */
    static void writeRequestBody(HttpURLConnection connection, byte[] data) {
        if (null == connection) {
            return;
        }

        try {
            // Opening the output stream requires doOutput, which setMethod sets only for the two
            // body methods; without it the call throws and the failure is only logged.
            OutputStream os = connection.getOutputStream();

            // With null data the stream is still opened and closed, which sends a request with an
            // empty body.
            if (null != data) {
                os.write(data);
                os.flush();
            }
            os.close();
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
    }

    /**
     * 关闭网络连接
     *
     * @param connection
     */
    static void disconnect(HttpURLConnection connection) {

        if (null == connection) {
            return;
        }
        // Closes the connection and may release the underlying socket, so it should come after the
        // response body has been read.
        connection.disconnect();
    }

    /**
     * 创建网络连接
     *
     * @param url
     * @return
     */
    static HttpURLConnection openConnection(String url) {
        if (null == url) {
            return null;
        }

        try {
            URL v = new URL(url);
            // A URL whose scheme does not yield an HttpURLConnection fails this cast; the catch
            // logs it and the method returns null, as for a malformed URL.
            HttpURLConnection connection = (HttpURLConnection) v.openConnection();
            // Every connection made here carries one decoded request header, set before the caller
            // adds its own. doInput is turned on so the response can be read.
            connection.setRequestProperty(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}), StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xe7, new byte[]{}));
            connection.setDoInput(true);

            return connection;
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }

        return null;
    }

    /**
     * 获取整形的http头数据
     *
     * @param connection HttpURLConnection or HttpsURLConnection
     * @param key        The key for the header.
     * @return The value for the key, default is “0”.
     */
    static int getIntHeader(HttpURLConnection connection, String key) {
        if (null == connection || null == key || key.isEmpty()) {
            return 0;
        }

        // Returns 0 when the header is absent, as for a null or empty key; for example "42" gives
        // 42.
        String v = connection.getHeaderField(key);

        // Integer.parseInt throws NumberFormatException for a non-numeric value, and this method
        // does not catch it.
        return null == v ? 0 : Integer.parseInt(v);
    }

    /**
     * HTTP response message.是对HttpUrlConnection.getResponseCode()的补充，出错时返回异常描述
     *
     * @param connection
     * @return
     */
    static String getResponseMessage(HttpURLConnection connection) {
        String message = null;
        try {
            // There is no null check here, unlike the other helpers, so the connection must not be
            // null.
            message = connection.getResponseMessage();
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
            // On failure the exception's toString() is returned instead of null, so the caller
            // gets a description of the error it can show.
            message = e.toString();
        }

        return message;
    }

    /**
     * HTTP响应状态码
     *
     * @param connection
     * @return
     */
    static int getResponseCode(HttpURLConnection connection) {
        if (null == connection) {
            return 0;
        }

        // Stays 0 on failure or null input, a value HttpURLConnection never returns as a status,
        // so 0 marks that no response code was read.
        int code = 0;
        try {
            code = connection.getResponseCode();
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }

        return code;
    }

    /**
     * 发送http头数据
     *
     * @param connection HttpURLConnection or HttpsURLConnection
     * @param key        The key for the header.
     * @param value      The value for the key.
     */
    static void setRequestHeader(HttpURLConnection connection, String key, String value) {
        if (null == connection || null == key) {
            return;
        }

        // Replaces any earlier value for the same key; a null value is passed to HttpURLConnection
        // unchanged.
        connection.setRequestProperty(key, value);
    }

    /**
     * 获取所有接收到的http头数据
     *
     * @param connection
     * @return 每个字段以“\n”分隔<br>
     * 如果参数错误或没有头字段表，返回null
     */
    static String getAllHeaders(HttpURLConnection connection) {
        if (null == connection) {
            return null;
        }

        Map<String, List<String>> map = connection.getHeaderFields();
        if (null == map) {
            return null;
        }

        // Builds the same line for each entry as getHeaderLine, in map iteration order; an empty
        // header map gives an empty string rather than null.
        String headers = "";
        Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();

            // 注意key可能为null
            String key = entry.getKey();
            // The null-key status entry is written without a key or separator, as in
            // getHeaderLine.
            if (null == key) {
                headers += HttpUtils.joinValues(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7)) + "\n";
            } else {
                headers += key + StringDecoder.decodeSeedFirst((byte) 0xe7, new byte[]{}, new byte[]{}) + HttpUtils.joinValues(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xe7)) + "\n";
            }
        }

        return headers;
    }
}
