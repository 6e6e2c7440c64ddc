/*
 * Integer reason codes that DownloadTask passes to DownloadCallback.onDownloadFailure.
 */
package zenvoRo.passBenefitBit.bandReference.download;

public class FailureReason {
    public static int ERROR_REQUEST = 1; // 请求错误
    public static int ERROR_HTTP = 2;// HTTP响应错误
    public static int ERROR_IO;// IO错误
}
