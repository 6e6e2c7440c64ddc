/*
 * Holds a cookie's attributes, copied from a CookieBuilder into final fields.
 */
package dorbeNia.diskPartialBreakpoint.network;

/**
 * A cookie as {@link CookieBuilder} checked and collected it.
 */
public final class Cookie {
    final String name;
    final String value;
    final long expiresAt;
    final String domain;
    final String path;
    final boolean secure;
    final boolean httpOnly;
    final boolean persistent;
    final boolean hostOnly;

    /**
     * Does no checks of its own and is package-private, so outside code cannot call it directly.
     */
    Cookie(CookieBuilder builder) {
        this.name = builder.name;
        this.value = builder.value;
        this.expiresAt = builder.expiresAt;
        this.domain = builder.domain;
        this.path = builder.path;
        this.secure = builder.secure;
        this.httpOnly = builder.httpOnly;
        this.persistent = builder.persistent;
        this.hostOnly = builder.hostOnly;
    }
}
