/*
 * Holds cache directives copied from a CacheControlBuilder into final fields, so they cannot
 * change after construction.
 */
package dorbeNia.diskPartialBreakpoint.network;

/**
 * Cache directives as {@link CacheControlBuilder} collected them (ages in seconds, -1 when unset).
 */
public final class CacheControl {
    final int maxAgeSeconds;
    final int minFreshSeconds;
    final int maxStaleSeconds;
    final boolean noCache;
    final boolean noStore;
    final boolean noTransform;
    final boolean onlyIfCached;
    final boolean immutable;

    /**
     * Each field is read from the builder once; later changes to the builder do not reach this
     * object.
     */
    CacheControl(CacheControlBuilder builder) {
        this.maxAgeSeconds = builder.maxAge;
        this.minFreshSeconds = builder.minFresh;
        this.maxStaleSeconds = builder.maxStale;
        this.noCache = builder.noCache;
        this.noStore = builder.noStore;
        this.noTransform = builder.noTransform;
        this.onlyIfCached = builder.onlyIfCached;
        this.immutable = builder.immutable;
    }
}
