/*
 * Collects cache directives through chained setters and hands itself to the CacheControl
 * constructor in build(), which receives the whole builder. Each of the three durations is stored
 * as whole seconds, with -1 meaning unset. The five flags start false and each flag setter only
 * turns its flag on, so a flag cannot be cleared once set. Calls may come in any order, and a
 * repeated duration call overwrites the earlier value.
 */
package dorbeNia.diskPartialBreakpoint.network;

import priveTro.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class CacheControlBuilder {
    /**
     * -1 marks the directive as unset; the setters only ever store values of zero or more, so -1
     * cannot come from a caller.
     */
    int maxAge = -1;

    int minFresh = -1;

    int maxStale = -1;

    boolean noCache;

    boolean noStore;

    boolean noTransform;

    boolean onlyIfCached;

    boolean immutable;

    public CacheControlBuilder minFresh(int minFresh, TimeUnit timeUnit) {
        // Negative durations are rejected with the offending value appended to the message, while
        // zero is accepted.
        if (minFresh < 0) throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{},
                (byte) -61) + minFresh);
        // toSeconds truncates, so minFresh(1500, MILLISECONDS) stores 1 and anything under a
        // second stores 0.
        long minFreshSecondsLong = timeUnit.toSeconds(minFresh);
        // Clamps instead of letting the cast wrap: 100000 DAYS is 8,640,000,000 seconds, which is
        // stored as 2147483647 rather than a negative int.
        this.minFresh = minFreshSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) minFreshSecondsLong;
        return this;
    }

    public CacheControlBuilder immutable() {
        this.immutable = true;
        return this;
    }


    public CacheControlBuilder maxStale(int maxStale, TimeUnit timeUnit) {
        if (maxStale < 0) throw new IllegalArgumentException(StringDecoder.decodeKeyFirst((byte) -61,
                new byte[]{},
                new byte[]{}) + maxStale);
        long maxStaleSecondsLong = timeUnit.toSeconds(maxStale);
        // Same truncate-then-clamp rule as minFresh, so huge stale allowances saturate at
        // Integer.MAX_VALUE.
        this.maxStale = maxStaleSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxStaleSecondsLong;
        return this;
    }


    public CacheControlBuilder maxAge(int maxAge, TimeUnit timeUnit) {
        if (maxAge < 0) throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{},
                (byte) -61) + maxAge);
        long maxAgeSecondsLong = timeUnit.toSeconds(maxAge);
        // Same truncate-then-clamp rule; maxAge(90, MINUTES) stores 5400.
        this.maxAge = maxAgeSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxAgeSecondsLong;
        return this;
    }

    public CacheControlBuilder noCache() {
        this.noCache = true;
        return this;
    }

    public CacheControlBuilder noStore() {
        this.noStore = true;
        return this;
    }

    public CacheControlBuilder noTransform() {
        this.noTransform = true;
        return this;
    }

    public CacheControlBuilder onlyIfCached() {
        this.onlyIfCached = true;
        return this;
    }

    public CacheControl build() {
        // The builder is passed by reference, so the fields are read when build() runs.
        return new CacheControl(this);
    }
}
