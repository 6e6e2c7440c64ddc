package zenvoRo.passBenefitBit.bandReference.crypto;

import androidx.annotation.NonNull;

/** Convenience forward for static calls to the cache implementation */
public final class StaticObjectCache {

    /**
     * Sets the cache used by the static methods of this class. While none is set,
     * the shared {@link ObjectCache} with the default cache size is used.
     * @param sharedCache - The ObjectCache instance to use as the static cache
     */
    public static void setSharedCache(ObjectCache sharedCache) {
        StaticObjectCache.sharedCache = sharedCache;
    }

    private static ObjectCache sharedCache;
    private static ObjectCache getSharedCache(){
        return sharedCache == null ? ObjectCache.getInstance() : sharedCache;
    }
    public static <T> T get(@NonNull String key){
        return get(key,getSharedCache());
    }
    public static void put(@NonNull String key, Object value){
        put(key, value, getSharedCache());
    }
    public static Object remove(@NonNull String key){
        return remove(key,getSharedCache());
    }
    public static int size(){
        return size(getSharedCache());
    }
    public static void clear(){
        clear(getSharedCache());
    }

    public static <T> T get(@NonNull String key, @NonNull ObjectCache cache){
        return cache.get(key);
    }
    public static void put(@NonNull String key, Object value, @NonNull ObjectCache cache){
        cache.put(key, value);
    }
    public static Object remove(@NonNull String key, @NonNull ObjectCache cache){
        return cache.remove(key);
    }
    public static int size(@NonNull ObjectCache cache){
        return cache.size();
    }
    public static void clear(@NonNull ObjectCache cache){
        cache.clear();
    }

    public static <T> T get(@NonNull String key, T defaultValue){
        return get(key,defaultValue,getSharedCache());
    }
    public static void put(@NonNull String key, Object value, int expirationInSeconds){
        put(key, value, expirationInSeconds, getSharedCache());
    }
    public static <T> T get(@NonNull String key, T defaultValue, @NonNull ObjectCache cache){
        return cache.get(key, defaultValue);
    }
    public static void put(@NonNull String key, Object value, int expirationInSeconds, @NonNull ObjectCache cache){
        cache.put(key, value, expirationInSeconds);
    }

}
