/*
 * Singleton front for request tasks: infrastructureIntegrate stores a LoaderConfig and builds the
 * RequestDispatcher that the other methods use, so it must run first. The asynchronous execute
 * overloads tag the view target, skip a request the dispatcher already holds for the same
 * parameters, url and view, and submit a RequestTask given the main-thread handler. executeSync
 * runs a task inline with a holder as its listener and returns what the holder captured. The
 * cancel overloads either update a view that has no pending task or re-tag it.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import android.os.Handler;
import android.os.Looper;

import priveTro.StringDecoder;

import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.ResultListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.UsageListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

public class RequestManager {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile RequestManager instance;
    private LoaderConfig config;
    private RequestDispatcher dispatcher;
    private Handler mainHandler;
    private static final String TAG = StringDecoder.decode((byte) 59, new byte[]{}, new byte[]{});

    private RequestManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }

        return instance;
    }

    private void checkInitialized() {
        if (this.config == null) {
            throw new IllegalStateException(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 59));
        }
    }

    /**
     * Replaces both config and dispatcher; a dispatcher built earlier, with its pending tasks, is
     * no longer reached through this manager.
     */
    public synchronized void infrastructureIntegrate(LoaderConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decode((byte) 59, new byte[]{}, new byte[]{}));
        } else {
            this.config = config;
            this.dispatcher = new RequestDispatcher(config);
        }
    }

    private RequestInfo createTask(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener, UsageListener mListener, RequestCallback callback) {
        return new RequestInfo(headers, paramJsonString, url, cacheKey, mineType, listener, mListener, callback);
    }

    private boolean isDuplicate(String paramJsonString, String url, ViewTarget viewTarget) {
        return this.dispatcher.hasPendingTask(paramJsonString, url, viewTarget);
    }

    public int getStatus(String paramJsonString) {
        return this.dispatcher.getStatus(paramJsonString);
    }

    /**
     * Does nothing without a view target. With no matching pending task it passes 8 to
     * setViewVisibility; with one, it re-tags the view with this parameter string and leaves the
     * task running.
     */
    public void cancel(String paramJsonString, String url, ViewTarget viewTarget) {
        if (viewTarget == null) {
            return;
        }

        if (!this.dispatcher.hasPendingTask(paramJsonString, url, viewTarget)) {
            viewTarget.setViewVisibility(8);
        } else {
            this.dispatcher.putTag(viewTarget, paramJsonString);
        }

    }

    /**
     * Same decision as the other cancel, but with no pending task it posts the given status to the
     * view as progress instead of changing visibility.
     */
    public void cancel(String paramJsonString, String url, ViewTarget viewTarget, int status) {
        if (viewTarget == null) {
            return;
        }

        if (!this.dispatcher.hasPendingTask(paramJsonString, url, viewTarget)) {
            viewTarget.postProgress(status);
        } else {
            this.dispatcher.putTag(viewTarget, paramJsonString);
        }

    }

    /**
     * Each shorter overload fills the omitted view target, usage listener or callback with null,
     * and all end in the nine-argument execute.
     */
    public void execute(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener) {
        this.execute(headers, paramJsonString, url, cacheKey, mineType, listener, (RequestCallback) null);
    }

    public void execute(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener, RequestCallback callback) {
        this.execute(headers, paramJsonString, url, cacheKey, mineType, listener, (UsageListener) null, callback);
    }

    public void execute(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener, UsageListener mListener, RequestCallback callback) {
        this.execute((ViewTarget) null, headers, paramJsonString, url, cacheKey, mineType, listener, mListener, callback);
    }

    public void execute(ViewTarget viewTarget, Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener, RequestCallback callback) {
        this.execute(viewTarget, headers, paramJsonString, url, cacheKey, mineType, listener, (UsageListener) null, callback);
    }

    /**
     * Exceptions raised in the try block, including the IllegalStateException from an
     * uninitialized manager, are logged and reported to the listener if one is given.
     */
    public void execute(ViewTarget viewTarget, Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, ResultListener listener, UsageListener mListener, RequestCallback callback) {
        try {
            this.checkInitialized();
            // Tagging comes before the duplicate check, so a repeated request still re-tags the
            // view with its parameter string though no new task is submitted.
            if (viewTarget != null) {
                this.dispatcher.putTag(viewTarget, paramJsonString);
            }

            if (this.isDuplicate(paramJsonString, url, viewTarget)) {
                return;
            }

            RequestInfo requestInfo = this.createTask(headers, paramJsonString, url, cacheKey, mineType, listener, mListener, callback);
            RequestTask task = new RequestTask(this.dispatcher, requestInfo, viewTarget, this.mainHandler);
            this.dispatcher.submit(task);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            if (listener != null) {
                // Reported with null as the first argument and code 0.
                listener.onError(null, 0, e.getMessage());
            }
        }

    }

    /**
     * The synchronous overloads likewise default the missing view target, usage listener and
     * callback to null.
     */
    public Object executeSync(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType) {
        return this.executeSync(headers, paramJsonString, url, cacheKey, mineType, (RequestCallback) null);
    }

    public Object executeSync(Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, RequestCallback callback) {
        return this.executeSync((ViewTarget) null, headers, paramJsonString, url, cacheKey, mineType, callback);
    }

    public Object executeSync(ViewTarget viewTarget, Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, RequestCallback callback) {
        return this.executeSync(viewTarget, headers, paramJsonString, url, cacheKey, mineType, (UsageListener) null, callback);
    }

    /**
     * Unlike execute, this skips the duplicate check, lets exceptions propagate, and runs the task
     * on the calling thread, so the call blocks until run returns.
     */
    public Object executeSync(ViewTarget viewTarget, Map<String, String> headers, String paramJsonString, String url, String cacheKey, String mineType, UsageListener mListener, RequestCallback callback) {
        this.checkInitialized();
        if (viewTarget != null) {
            this.dispatcher.putTag(viewTarget, paramJsonString);
        }

        // The holder serves as the ResultListener and keeps the outcome for getResult once run has
        // finished.
        SyncResultHolder holder = new SyncResultHolder(this);
        RequestInfo requestInfo = this.createTask(headers, paramJsonString, url, cacheKey, mineType, holder, mListener, callback);
        RequestTask task = new RequestTask(this.dispatcher, requestInfo, viewTarget, this.mainHandler);
        // Marked synchronous before run; this task is never submitted to the dispatcher.
        task.setSynchronous(true);
        task.run();
        return holder.getResult();
    }
}
