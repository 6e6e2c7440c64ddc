/*
 * Accumulates cookie attributes through validating setters, then build() passes the builder to the
 * Cookie constructor. Name and value must be non-null and must not have leading or trailing
 * whitespace as judged by String.trim. The domain is run through HttpUtil.canonicalizeHost before
 * it is stored. Setting an expiry also marks the cookie persistent. hostOnlyDomain and domain
 * share one code path that differs only in the hostOnly flag, so whichever of the two is called
 * last decides both the domain and that flag.
 */
package dorbeNia.diskPartialBreakpoint.network;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.network.internal.HttpUtil;

import javax.annotation.Nullable;

public final class CookieBuilder {
    @Nullable String name;

    @Nullable String value;

    /**
     * Default expiry and also the upper clamp in expiresAt; a cookie built without calling
     * expiresAt keeps this value but stays non-persistent.
     */
    long expiresAt = 253402300799999L;

    @Nullable String domain;


    /**
     * Default path, produced by the same StringDecoder.decodeKeyLast call that path() later uses
     * as the required prefix, so the default always passes that check.
     */
    String path = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{},
            (byte) 14);

    boolean secure;

    boolean httpOnly;

    boolean persistent;

    boolean hostOnly;

    public CookieBuilder name(String name) {
        if (name == null) throw new NullPointerException(StringDecoder.decodeKeyFirst((byte) 14,
                new byte[]{},
                new byte[]{}));
        // trim drops characters up to U+0020 at both ends, so " id" or "id\t" is rejected while
        // inner spaces such as "my id" pass.
        if (!name.trim().equals(name)) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{},
                    (byte) 14));
        }
        this.name = name;
        return this;
    }

    public CookieBuilder value(String value) {
        if (value == null) {
            throw new NullPointerException(StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) 14,
                    new byte[]{}));
        }
        if (!value.trim().equals(value)) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyFirst((byte) 14,
                    new byte[]{},
                    new byte[]{}));
        }
        this.value = value;
        return this;
    }

    public CookieBuilder expiresAt(long expiresAt) {
        // Zero and negative times collapse to Long.MIN_VALUE, so every expiry at or before the
        // epoch is stored as the same smallest value.
        if (expiresAt <= 0) expiresAt = Long.MIN_VALUE;
        // Larger times are capped, e.g. expiresAt(Long.MAX_VALUE) stores 253402300799999.
        if (expiresAt > 253402300799999L) {
            expiresAt = 253402300799999L;
        }
        this.expiresAt = expiresAt;
        // Persistence is set even when the time was clamped in either direction.
        this.persistent = true;
        return this;
    }

    public CookieBuilder secure() {
        this.secure = true;
        return this;
    }

    public CookieBuilder hostOnlyDomain(String domain) {
        return domainInternal(domain, true);
    }

    public CookieBuilder domain(String domain) {
        return domainInternal(domain, false);
    }

    private CookieBuilder domainInternal(String domain, boolean hostOnly) {
        if (domain == null) {
            throw new NullPointerException(StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) 14,
                    new byte[]{}));
        }
        // A null result from canonicalizeHost is treated as an unusable host, and the raw input is
        // appended to the exception message.
        String canonicalDomain = HttpUtil.canonicalizeHost(domain);
        if (canonicalDomain == null) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyFirst((byte) 14,
                    new byte[]{},
                    new byte[]{}) + domain);
        }
        this.domain = canonicalDomain;
        // Recorded together with the domain, so a later domain or hostOnlyDomain call replaces
        // both.
        this.hostOnly = hostOnly;
        return this;
    }

    public CookieBuilder path(String path) {
        // A null path throws NullPointerException at the startsWith call; any other path must
        // begin with the prefix that also supplies the default path.
        if (!path.startsWith(StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{},
                (byte) 14))) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{},
                    (byte) 14));
        }
        this.path = path;
        return this;
    }

    public CookieBuilder httpOnly() {
        httpOnly = true;
        return this;
    }

    public Cookie build() {
        return new Cookie(this);
    }
}
