/*
 * Keeps named, process-wide LRU caches of arbitrary values with optional per-entry expiry.
 * getInstance finds or creates a cache by name under double-checked locking, so concurrent callers
 * share one instance. put wraps values in CacheEntry with an absolute expiry, and get checks it
 * lazily, removing an expired entry on read and returning the default.
 */
package zenvoRo.passBenefitBit.bandReference.crypto;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import priveTro.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache implements TimeUnits {

    /**
     * LruCache's default sizing counts each entry as 1, so this caps the default cache at 1048576
     * entries.
     */
    private static final int DEFAULT_CACHE_SIZE = 1048576;

    private static final Map<String, ObjectCache> CACHES = new ConcurrentHashMap<String, ObjectCache>();
    public static ObjectCache getInstance() {
        return getInstance(DEFAULT_CACHE_SIZE);
    }
    public static ObjectCache getInstance(int maxCapacity) {
        // The capacity's decimal string is the cache name, so getInstance(100) and
        // getInstance("100", 100) share one cache; a name's capacity is fixed by its first caller.
        return getInstance(String.valueOf(maxCapacity),maxCapacity);
    }
    public static ObjectCache getInstance(String cacheName, int maxCapacity) {
        ObjectCache cache = CACHES.get(cacheName);
        if (cache == null) {
            synchronized (ObjectCache.class) {
                cache = CACHES.get(cacheName);
                if (cache == null) {
                    cache = new ObjectCache(cacheName, new LruCache<String, CacheEntry>(maxCapacity));
                    CACHES.put(cacheName, cache);
                }
            }
        }
        return cache;
    }

    private final String name;
    private final LruCache<String, CacheEntry> cache;

    private ObjectCache(String name, LruCache<String,CacheEntry> cache) {
        this.name = name;
        this.cache = cache;
    }

    public <T> T get(@NonNull String key) {
        return get(key,null);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            return defaultValue;
        } else if (entry.expiresAt != -1 && entry.expiresAt < System.currentTimeMillis()) {
            cache.remove(key);
            return defaultValue;
        } else {
            return (T) entry.value;
        }
    }

    public void put(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    /**
     * Adds an object to the cache with an expiration time.
     */
    public void put(@NonNull String key, Object value, int expirationInSeconds) {
        // A null value stores nothing and leaves any existing entry under the key untouched.
        if (value == null) {
            return;
        }

        // 60 seconds gives now plus 60000 ms; a negative value gives -1, never expiring. The long
        // multiply avoids int overflow.
        long expiresAt = expirationInSeconds < 0 ? -1 : System.currentTimeMillis() + expirationInSeconds*1000L;
        cache.put(key, new CacheEntry(expiresAt, value));
    }

    /**
     * Removes the object in the cache with the given key.
     */
    public Object remove(@NonNull String key) {
        CacheEntry entry = cache.remove(key);
        return (entry == null ? null : entry.value);
    }

    /**
     * Returns the number of elements in the cache.
     */
    public int size() {
        return cache.size();
    }

    /**
     * Completely clears the cache.
     */
    public void clear() {
        cache.evictAll();
    }

    @Override
    public String toString() {
        return name + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{},
                (byte) -49) + Integer.toHexString(hashCode());
    }

}
