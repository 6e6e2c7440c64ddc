/*
 * Declares a deprecated class that extends the cache base and adds no members.
 */
package app.welvelin;

import zenvoRo.media.cache.core.CacheBase;

@Deprecated
public class AudioComponentBase extends CacheBase {

}
