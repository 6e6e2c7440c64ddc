/*
 * Runs file downloads, either queued on the configured executor or run inline on the caller's
 * thread, and routes their results back to callers. infrastructureIntegrate must supply a
 * DownloadConfig first, or checkInitialized throws IllegalStateException. enqueue builds a target
 * file, drops a request whose key and url match a pending task, and records the caller's callbacks
 * in maps keyed by task. Queued requests carry the shared internal callbacks, which use those maps
 * to finish each task. Tags map a view target's hash code to the key last requested for it.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import priveTro.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

public class DownloadManager {
    /**
     * Tasks queued by enqueue and not yet finished; enqueue, cancel and InternalDownloadCallback
     * lock on this list before reading or changing it.
     */
    List<DownloadTask> pendingTasks = new ArrayList();
    /**
     * Caller callbacks keyed by task; InternalDownloadCallback removes the entry when the task
     * ends, so each fires at most once through it.
     */
    Map<DownloadTask, DownloadCallback> successCallbacks;
    Map<DownloadTask, DownloadProgressListener> progressCallbacks;
    Handler handler;
    private Context appContext;
    private DownloadConfig config;
    private Map<Integer, String> requestTags;
    private DownloadCallback internalCallback;
    private DownloadProgressListener internalProgressCallback;
    private static DownloadManager instance;

    private DownloadManager(Context context) {
        this.successCallbacks = Collections.synchronizedMap(new HashMap());
        this.progressCallbacks = Collections.synchronizedMap(new HashMap());
        // Bound to the main looper, so posted results run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.requestTags = Collections.synchronizedMap(new HashMap());
        this.internalCallback = new InternalDownloadCallback(this);
        this.internalProgressCallback = new ProgressDispatcher(this);
        // Holds the application context, so the singleton keeps no shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context argument; the first caller's context is the one kept.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }

        return instance;
    }

    /**
     * Levels 0, 1 and 2 each append a decoded subdirectory name to the configured directory; any
     * other level, such as the 3 used by download, uses that directory itself. Missing directories
     * are created, but the file itself is only named here, not created.
     */
    private File buildFile(String url, int cacheLevel) {
        File cacheDir = this.config.getDirectory();
        if (cacheLevel == 0) {
            cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoder.decode((byte) 14, new byte[]{}, new byte[]{}));
        } else if (cacheLevel == 1) {
            cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoder.decode((byte) 14, new byte[]{}, new byte[]{}));
        } else if (cacheLevel == 2) {
            cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoder.decode((byte) 14, new byte[]{}, new byte[]{}));
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        String hashName = this.hashedFileName(url);
        File file = new File(cacheDir, hashName);
        return file;
    }

    private String hashedFileName(String url) {
        // Joins the url's hash code, a decoded separator and the current time in milliseconds;
        // e.g. hash 12345 at time 1000 gives 12345, the decoded part, then 1000, so repeat
        // downloads of one url in different milliseconds get different files.
        return url.hashCode() + StringDecoder.decode((byte) 14, new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    private void checkInitialized() {
        if (this.config == null) {
            throw new IllegalStateException(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 14));
        }
    }

    /**
     * Linear scan for a task with equal key and url, with a null key treated as the empty string
     * just as enqueue stores it; enqueue calls it while holding the pendingTasks lock.
     */
    private boolean hasPendingTask(String key, String url) {
        if (key == null) {
            key = "";
        }

        Iterator iterator = this.pendingTasks.iterator();

        while (iterator.hasNext()) {
            DownloadTask oldTask = (DownloadTask) iterator.next();
            DownloadRequest oldRequest = oldTask.getRequest();
            if (key.equals(oldRequest.getKey()) && url.equals(oldRequest.getUrl())) {
                return true;
            }
        }

        return false;
    }

    public void removeTag(ViewTarget viewTarget) {
        this.requestTags.remove(Integer.valueOf(viewTarget.viewHashCode()));
    }

    public String getTag(ViewTarget viewTarget) {
        return this.requestTags.get(viewTarget.viewHashCode());
    }

    public void putTag(ViewTarget viewTarget, String url) {
        this.requestTags.put(viewTarget.viewHashCode(), url);
    }

    /**
     * Finds the first pending task matching key and url (null key as empty) and hands it the view
     * target and main handler through attachCallback; if none matches, nothing happens.
     */
    public void cancel(String key, String url, ViewTarget viewTarget) {
        this.checkInitialized();
        synchronized (this.pendingTasks) {
            if (key == null) {
                key = "";
            }

            Iterator iterator = this.pendingTasks.iterator();

            while (iterator.hasNext()) {
                DownloadTask oldTask = (DownloadTask) iterator.next();
                DownloadRequest oldRequest = oldTask.getRequest();
                if (key.equals(oldRequest.getKey()) && url.equals(oldRequest.getUrl())) {
                    oldTask.attachCallback(viewTarget, this.handler);
                    return;
                }
            }

        }
    }

    /**
     * Must run before enqueue, cancel or downloadSync; a later call replaces the config for
     * requests made after it, and null is rejected with IllegalArgumentException.
     */
    public synchronized void infrastructureIntegrate(DownloadConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 14));
        } else {
            this.config = config;
        }
    }

    public void enqueue(int cacheLevel, String key, String url, DownloadCallback callback) {
        this.enqueue(cacheLevel, key, url, callback, null);
    }

    public void enqueue(int cacheLevel, String key, String url, DownloadCallback callback, DownloadProgressListener progressCallback) {
        this.enqueue(cacheLevel, key, url, null, callback, progressCallback);
    }

    /**
     * While a task with the same key and url is pending, a new call returns at once and its
     * callbacks are never registered; e.g. key null, then key "" for one url, counts as the same
     * request.
     */
    public void enqueue(int cacheLevel, String key, String url, ViewTarget viewTarget, DownloadCallback callback, DownloadProgressListener progressCallback) {
        this.checkInitialized();
        synchronized (this.pendingTasks) {
            if (this.hasPendingTask(key, url)) {
                return;
            }

            File file = this.buildFile(url, cacheLevel);
            // The request reports to the shared internal callbacks, which find the caller's
            // callbacks through the maps filled below.
            DownloadRequest request = new DownloadRequest(key == null ? "" : key, url, file, this.internalCallback, this.internalProgressCallback);
            DownloadTask task = new DownloadTask(request, this, viewTarget);
            // Added and registered before execute, so a task that finishes at once still finds its
            // callbacks in the maps.
            this.pendingTasks.add(task);
            if (callback != null) {
                this.successCallbacks.put(task, callback);
            }

            if (progressCallback != null) {
                this.progressCallbacks.put(task, progressCallback);
            }

            if (viewTarget != null) {
                // The view is tagged with the request's key, not its url.
                this.putTag(viewTarget, request.getKey());
            }

            this.config.getExecutor().execute(task);
        }
    }

    /**
     * Level 3 is outside buildFile's named levels, so the file sits in the config directory and is
     * passed to downloadSync as its parent argument.
     */
    public File download(String key, String url) {
        File parent = this.buildFile(url, 3);
        return this.downloadSync(parent, key, url);
    }

    public File downloadSync(File parent, String key, String url) {
        return this.downloadSync(parent, key, url, (DownloadProgressListener) null);
    }

    public File downloadSync(File parent, String key, String url, DownloadProgressListener progressCallback) {
        return this.downloadSync(parent, key, url, (ViewTarget) null, progressCallback);
    }

    /**
     * Runs the task on the calling thread and returns the file the listener captured; unlike
     * enqueue it skips the duplicate check, never adds the task to pendingTasks, and passes the
     * key through as given. The task is marked with setCanceled(true) before it runs.
     */
    public File downloadSync(File parent, String key, String url, ViewTarget viewTarget, DownloadProgressListener progressCallback) {
        this.checkInitialized();
        FileCapturingListener listener = new FileCapturingListener(this);
        DownloadRequest request = new DownloadRequest(key, url, parent, listener, progressCallback);
        DownloadTask task = new DownloadTask(request, this, viewTarget);
        task.setCanceled(true);
        // Registered in the map as well as in the request, so lookups keyed by this task reach the
        // listener.
        this.successCallbacks.put(task, listener);
        if (progressCallback != null) {
            this.progressCallbacks.put(task, progressCallback);
        }

        task.run();
        return listener.getCapturedFile();
    }
}
