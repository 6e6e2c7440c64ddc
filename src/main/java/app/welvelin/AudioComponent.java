/*
 * Declares a deprecated interface that adds nothing to the cache listener it extends.
 */
package app.welvelin;

import zenvoRo.media.cache.core.CacheListener;

@Deprecated
public interface AudioComponent extends CacheListener {

}
