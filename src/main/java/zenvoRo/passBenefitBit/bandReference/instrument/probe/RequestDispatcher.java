/*
 * Tracks the running request tasks and which view shows which request key. A task joins a shared
 * list before it goes to the LoaderConfig's executor, and it leaves through remove. hasPendingTask
 * and getStatus scan that list, so a second request for the same key and url can attach its view
 * to the running task instead of starting again. View bindings live in a separate map keyed by
 * each view's hash code.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import zenvoRo.passBenefitBit.bandReference.download.DownloadState;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * Runs the request tasks of {@link RequestManager} on the configured executor and keeps which view shows which request.
 */
class RequestDispatcher implements RequestQueue {
    private final LoaderConfig config;
    /**
     * Holds tasks that were submitted and not yet removed; every access in this class locks on the
     * list itself.
     */
    private final List<RequestTask> pendingTasks = new ArrayList<>();
    private final Map<Integer, String> requestTags = Collections.synchronizedMap(new HashMap<Integer, String>());

    RequestDispatcher(LoaderConfig config) {
        this.config = config;
    }

    @Override
    public LoaderConfig getLoaderConfig() {
        return config;
    }

    /** Whether a task for this key and url is still running; if so, the view is bound to it. */
    boolean hasPendingTask(String key, String url, ViewTarget viewTarget) {
        synchronized (pendingTasks) {
            for (RequestTask task : pendingTasks) {
                RequestInfo info = task.getRequest();
                // Both the cache key and the original url must match, and Objects.equals lets null
                // match null.
                if (Objects.equals(info.getCacheKey(), key) && Objects.equals(info.getOriginalUrl(), url)) {
                    if (viewTarget != null) {
                        // Rebinds the waiting view to the task that is already running instead of
                        // starting a duplicate.
                        task.setResponse(viewTarget);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    int getStatus(String key) {
        synchronized (pendingTasks) {
            for (RequestTask task : pendingTasks) {
                if (Objects.equals(task.getRequest().getCacheKey(), key)) {
                    return DownloadState.STATE_RUNNING;
                }
            }
        }
        return DownloadState.STATE_IDLE;
    }

    void putTag(ViewTarget viewTarget, String key) {
        // A view shows one key at a time, so a new key replaces the old one stored under the same
        // hash code.
        requestTags.put(viewTarget.viewHashCode(), key);
    }

    void submit(RequestTask task) {
        synchronized (pendingTasks) {
            // The task is added before execute so that a lookup made right after submit already
            // sees it as running.
            pendingTasks.add(task);
        }
        config.getExecutor().execute(task);
    }

    @Override
    public void remove(RequestTask task) {
        synchronized (pendingTasks) {
            pendingTasks.remove(task);
        }
    }

    @Override
    public void deliver(ViewTarget target) {
        requestTags.remove(target.viewHashCode());
    }

    @Override
    public String getTargetKey(ViewTarget target) {
        return requestTags.get(target.viewHashCode());
    }
}
