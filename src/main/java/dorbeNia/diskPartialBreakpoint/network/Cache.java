package dorbeNia.diskPartialBreakpoint.network;

import okhttp3.internal.cache.DiskLruCache;

/**
 * The HTTP response cache on disk, as {@link SnapshotIterator} reads it: the entries of okhttp's own cache.
 */
public final class Cache {
    final DiskLruCache diskCache;

    public Cache(okhttp3.Cache cache) {
        this.diskCache = cache.getCache$okhttp();
    }
}
