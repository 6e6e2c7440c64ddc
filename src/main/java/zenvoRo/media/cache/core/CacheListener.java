package zenvoRo.media.cache.core;

/**
 * The media-cache listener type that {@code app.welvelin.AudioComponent} extends; it declares no members.
 */
public interface CacheListener {
}
