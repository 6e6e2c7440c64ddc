package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import android.os.Handler;
import android.os.Looper;

import priveTro.StringDecoder;

import java.io.IOException;

import zenvoRo.moDeviIn.resources.crypto.LogUtils;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.BaseResponseBody;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.Uploader;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.compress.Compressor;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * 一个Runnable，负责请求并解析数据
 *
 */

public class RequestTask implements Runnable {


    private static final String TAG = getTag();

    private static String getTag() {
        return StringDecoder.decodeString((byte) -126, new byte[]{

        }, new byte[]{

        });
    }


    RequestInfo request;
    private LoaderConfig loader;
    private Handler handler;
    //取消标记
    volatile boolean cancelled;
    int progress = 0;

    private boolean synchronous = false;

    volatile ViewTarget response;

    private RequestQueue queue;

    /**
     * 请求回调
     */
    private RangeListener listener = new DefaultResponseListener(this);

    public RequestTask(RequestQueue queue, RequestInfo request, ViewTarget response, Handler handler) {
        this.queue = queue;
        loader = queue.getLoaderConfig();
        this.request = request;
        this.response = response;
        this.handler = handler;
    }

    final void notifyProgress(long total, long current, int progress) {

        if (request.getUsageListener() == null && response == null) {
            return;
        }
        postTask(new ProgressRunnable(this, current, total, progress), handler);
    }


    /**
     * 通知请求队列，移除当前任务
     */
    private void unregister() {
        queue.remove(this);
    }

    private void postTask(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            if (synchronous) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        }
    }

    private void notifyError(int errorType, String msg) {
        unregister();
        postTask(new ErrorTask(this, errorType, msg), null);
    }

    final void deliverResponse(ViewTarget response) {
        if (response != null) {
            if (shouldCache(response)) {
                queue.deliver(response);
            } else if (!isKeyMismatch(response)) {
                queue.deliver(response);
            }
        }
    }

    /**
     * 判定 请求的缓存key 和 最新Response过的key 是否一致
     *
     * @param response 请求内容
     * @return 不一致 true
     */

    final boolean isKeyMismatch(ViewTarget response) {
        String key = queue.getTargetKey(response);
        return !request.getCacheKey().equals(key);
    }

    private boolean checkCancelled() {
        if (cancelled) {
            //取消
            notifyError(4, null);
            return true;
        }
        return false;
    }

    final boolean shouldCache(ViewTarget response) {
        return response.isViewGone();
    }


    private void deliverParsed(BaseResponseBody result) {
        unregister(); // 把任务从执行队列中移除
        postTask(new DeliverResultTask(this, result), null);
    }

    public void cancel() {
        cancelled = true;
        loader.getFetcher().remove(request);
    }


    public void setResponse(ViewTarget response) {
        this.response = response;
        if (response != null) {
            // 如果处于主线程，马上把上次进度交给它处理
            if (Looper.myLooper() == Looper.getMainLooper()) {
                response.postProgress(progress);
            } else {
                handler.post(new ResponseTask(this, response));
            }
        }
    }


    /**
     * 请求数据，解析后通知结果
     */

    @Override
    public void run() {
        // 有任何理由，如果开始就取消了，则直接返回不执行了
        if (checkCancelled()) {
            return;
        }
        String traversal = null;
        //拿到Config
        RequestCallback config = request.getConfig();
        //若传入遍历器,则找到真实url
        if (config != null) {
            Compressor compressor = config.getCompressor();
            if (compressor != null) {
                //真实url
                traversal = compressor.compress(request.getOriginalUrl());
                request.setRedirectUrl(traversal);
            }
        }

        //拿到Fetcher
        Uploader uploader = loader.getFetcher();

        String responseByte;
        try {
            responseByte = uploader.upload(request, listener);
            if (checkCancelled()) {
                return;
            }
        } catch (IOException e) {
            LogUtils.error(TAG, e.getMessage());
            notifyError(1, e.getMessage());
            return;
        } catch (Exception e) {
            notifyError(0, e.getMessage());
            return;
        }


        try {

            Parser parser = null;
            if (config != null) {
                parser = config.getParser();
            }
            if (parser == null) {
                parser = loader.getParser();
            }

            BaseResponseBody base;
            //根据 parser 转换数据
            base = parser.parse(responseByte);
            if (checkCancelled()) {
                return;
            }
            if (base.isSuccess()) {
                deliverParsed(base);
                return;
            }
            notifyError(2, base.getErrorMessage());
        } catch (Exception e) {
            try {
                LogUtils.error(TAG, e.getMessage());
                notifyError(3, e.getMessage());
            } catch (Exception e1) {
                // 错误处理本身失败时按未知错误通知
                notifyError(0, e1.getMessage());
            }
        }
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public RequestInfo getRequest() {
        return request;
    }
}
