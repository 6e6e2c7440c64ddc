package zenvoRo.media.cache.core;

/**
 * The media-cache base class that {@code app.welvelin.AudioComponentBase} extends; it declares no members.
 */
public class CacheBase {
}
