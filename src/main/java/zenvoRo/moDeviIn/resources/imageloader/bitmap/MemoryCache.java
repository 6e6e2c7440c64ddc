package zenvoRo.moDeviIn.resources.imageloader.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory up to a size in kilobytes; the least recently used go first.
 */
public class MemoryCache {
    private final LruCache<String, Bitmap> cache;

    public MemoryCache(int sizeKb) {
        cache = new LruCache<String, Bitmap>(sizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(String key) {
        return key == null ? null : cache.get(key);
    }
}
