package app.ads.manager;

import zenvoRo.moDeviIn.multiEqu.CacheSyncTask;

/** For an install from the matched source the cache ads load without the usual wait (CacheAssignment). */
public class QueueFlusher implements Runnable {
    @Override
    public void run() {
        new CacheSyncTask().run();
    }
}
