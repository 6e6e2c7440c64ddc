/*
 * Mutable holder for one download's key, source URL, destination file, status callback and
 * progress listener. DownloadTask copies the two listeners when it is constructed but reads the
 * key, URL and destination from the request again when it runs. Setters on those three fields
 * therefore still take effect before the task runs, while listener setters do not reach a task
 * that already exists.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import java.io.File;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;

public class DownloadRequest {
    /**
     * Compared in DownloadTask against the tag the manager holds for a view target, and joined
     * with the URL hash to form the HTTP request tag.
     */
    private String key; // 用于区分下载任务的唯一标识
    private String url; // 下载资源的网络地址
    private File destination; // 下载文件保存的位置
    private DownloadCallback listener; // 状态监听器
    private DownloadProgressListener progressListener; // 进度监听器


    /**
     * 构造函数，初始化下载请求
     *
     * @param key              下载请求的唯一标识
     * @param url              下载资源的网络地址
     * @param destination      下载文件保存的位置
     * @param listener         下载状态的回调接口，用于通知任务的成功或失败状态
     * @param progressListener 下载进度的回调接口，用于通知文件下载过程中的进度变化
     */
    public DownloadRequest(String key, String url, File destination, DownloadCallback listener, DownloadProgressListener progressListener) {
        // 初始化 key，用于标识下载任务
        this.key = key;

        // 初始化 url，指定下载资源的网络地址
        this.url = url;

        // 初始化 destination，指定下载文件的保存路径
        this.destination = destination;

        // 初始化 listener，设置下载状态的回调
        this.listener = listener;

        // 初始化 progressListener，设置下载进度的回调
        this.progressListener = progressListener;
    }


    // Getter 方法
    public File getDestination() {
        return destination;
    }


    /**
     * A task builds its HTTP request from this value when it runs, so a change made after the
     * download has started does not affect it.
     */
    public void setUrl(String downloadUrl) {
        this.url = downloadUrl;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    public String getUrl() {
        return url;
    }

    public DownloadCallback getListener() {
        return listener;
    }

    public String getKey() {
        return key;
    }


    public void setDestination(File destination) {
        this.destination = destination;
    }


    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
