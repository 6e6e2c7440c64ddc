/*
 * Runnable that downloads one DownloadRequest with OkHttp, writes the body to the destination file
 * in 1024-byte chunks and reports through the request's status and progress listeners. Each chunk
 * updates bytesDone and totalBytes, which attachCallback later uses to give a newly attached view
 * target its current percentage. View updates go through notifyProgress, which drops them when the
 * target is gone or now belongs to another key. Unless building the request fails, the task
 * finally posts the removal of its view target's tag to the manager's handler.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import android.os.Handler;

import priveTro.StringDecoder;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import zenvoRo.moDeviIn.resources.crypto.LogUtils;
import zenvoRo.passBenefitBit.bandReference.instrument.HttpClientCore;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * 下载任务类，负责执行文件下载
 */
public class DownloadTask implements Runnable {
    private static final String TAG = StringDecoder.decodeLeadByte((byte) 90,
            new byte[]{},
            new byte[]{});
    private boolean canceled = false; // 标记下载任务是否被取消

    private DownloadRequest request; // 下载请求
    /**
     * Volatile, so a target set by attachCallback is seen by other threads. Readers copy it into a
     * local, so the null check and the later calls use the same target.
     */
    private volatile ViewTarget callback;
    private DownloadCallback listener; // 状态监听器

    private DownloadProgressListener progressListener; // 进度监听器
    private DownloadManager manager; // 下载管理器

    /**
     * Updated on every chunk in run; totalBytes stays 0 until the first chunk arrives, and
     * attachCallback treats 0 as unknown.
     */
    private long totalBytes;  // 总字节数
    private long bytesDone;   // 下载完成的字节数


    /**
     * 构造函数，初始化下载任务
     *
     * @param request  下载请求
     * @param manager  下载管理器
     * @param callback 信息绑定
     */
    public DownloadTask(DownloadRequest request, DownloadManager manager, ViewTarget callback) {
        this.request = request;
        this.listener = request.getListener();
        this.progressListener = request.getProgressListener();
        this.manager = manager;
        this.callback = callback;
    }


    /**
     * 生成缓存键
     *
     * @param request 下载请求
     * @return 缓存键
     */
    private String buildCacheKey(DownloadRequest request) {
        // 在key中加入url的hashcode
        return request.getKey() + request.getUrl().hashCode();
    }

    /**
     * 判断key是否已经更改
     */
    private boolean hasKeyChanged(ViewTarget layout) {
        String oldKey = manager.getTag(layout);
        // String.equals returns false for a null tag, so a target with no recorded tag also counts
        // as changed.
        return !(request.getKey().equals(oldKey));
    }

    /**
     * 判断下载回调是否已取消
     */
    private boolean isCallbackCancelled(ViewTarget layout) {
        return layout.isViewGone();
    }

    //***************************************************************************
    //* 外部获取第一手数据
    //***************************************************************************

    /**
     * 获取当前的下载请求
     *
     * @return 当前的下载请求
     */
    public DownloadRequest getRequest() {
        return request;
    }

    /**
     * 获取下载任务是否被取消的状态。
     *
     * @return 如果下载任务已取消，返回 true；否则返回 false。
     */
    public boolean isCanceled() {
        return canceled;
    }

    /** A task that downloadSync runs on the caller's thread; it marks it through setCanceled(true). */
    public boolean isSynchronous() {
        return canceled;
    }


    //***************************************************************************
    //* 回调
    //***************************************************************************

    public void notifyProgress(int progress) {
        ViewTarget target = callback;

        // Progress is dropped when no target is attached, its view is gone, or the manager now
        // maps the target to a different key, so a reused view does not show another download's
        // progress.
        if (target == null || isCallbackCancelled(target) || hasKeyChanged(target)) {
            return;
        }

        target.postProgress(progress);
    }

    public void attachCallback(ViewTarget callback, Handler mainHandler) {
        this.callback = callback;

        if (callback != null) {
            // Before the first chunk totalBytes is 0, so the divisor becomes Integer.MAX_VALUE and
            // progress comes out 0. Once known, 512 of 2048 bytes gives 25.
            long total = totalBytes == 0 ? Integer.MAX_VALUE : totalBytes;
            int progress = (int) (((float) bytesDone / total) * 100);

            // 将进度更新操作交给 Handler 处理
            mainHandler.post(new ProgressRunnable(this, callback, progress));
        }


    }


    /**
     * 任务执行方法，负责实际的下载操作
     */
    @Override
    public void run() {
        Request httpRequest;
        // The request tag is the key followed by the URL's hashCode, so key "img" with hash 42
        // gives "img42". A malformed URL throws here and is reported as ERROR_REQUEST, and the
        // method returns before the tag cleanup at the end.
        try {
            // 构建 HTTP 请求
            httpRequest = new Request.Builder()
                    .url(request.getUrl())
                    .tag(buildCacheKey(request))
                    .build();
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            if (listener != null) {
                listener.onDownloadFailure(this, FailureReason.ERROR_REQUEST, e.getMessage());
            }

            return;
        }

        try {
            // 执行 HTTP 请求
            Response response = HttpClientCore.executeRequest(httpRequest);
            if (response.isSuccessful()) {

                // 获取响应体和输入流
                ResponseBody body = response.body();
                // This local copy of the content length shadows the field, which is only assigned
                // inside the loop.
                long totalBytes = body.contentLength();

                // 输入流和文件流在块结束时关闭，出错时也关闭
                try (InputStream inputStream = body.byteStream();
                     FileOutputStream fos = new FileOutputStream(request.getDestination())) {
                    byte[] buffer = new byte[1024];
                    int len;
                    long bytesRead = 0;

                    // 下载文件并更新进度
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        bytesRead += len;
                        this.bytesDone = bytesRead;
                        this.totalBytes = totalBytes;
                        if (progressListener != null) {
                            progressListener.onProgress(this, bytesRead, totalBytes);
                        }
                    }
                }

                // 下载成功回调
                if (listener != null) {
                    // Reached only after the input hits end of stream and both streams are closed,
                    // so the file is complete; an IOException mid-copy skips this and reports
                    // ERROR_IO instead.
                    listener.onDownloadSuccess(this, request.getDestination());
                }
            } else {
                // 下载失败回调
                if (listener != null) {
                    // A response outside the 2xx range reports ERROR_HTTP with the response's
                    // string form as the message, and no destination file is opened.
                    listener.onDownloadFailure(this, FailureReason.ERROR_HTTP, response.toString());
                }
            }
        } catch (IOException e) {
            LogUtils.error(TAG, e.getMessage());
            if (listener != null) {
                listener.onDownloadFailure(this, FailureReason.ERROR_IO, e.getMessage());
            }
        }

        // The tag removal is posted to the manager's handler rather than done here, so it runs on
        // that handler's thread after any progress updates already queued there.
        ViewTarget target = callback;
        if (target != null) {
            manager.handler.post(() -> manager.removeTag(target));
        }

    }


    /**
     * 设置下载任务是否取消的标志。
     *
     * @param canceled 是否取消下载。
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }


}
