/*
 * Plain JUnit tests of two caches. StaticObjectCache is a static key-value store with an optional
 * lifetime per entry and a default for missing keys. ObjectCache is a named instance with a fixed
 * capacity that evicts its least recently used entry.
 */
package zenvoRo.passBenefitBit.bandReference.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ObjectCacheTest {

    @Test
    public void staticCacheKeepsValuesAndDropsThemWhenTheyExpire() throws Exception {
        StaticObjectCache.put("splash", "shown");
        assertEquals("shown", StaticObjectCache.get("splash"));
        // A lifetime of 0 makes the entry stale at once; the 5 ms sleep lets the clock move past
        // it before the read, which then returns the default.
        StaticObjectCache.put("token", "abc", 0);
        Thread.sleep(5);
        assertEquals("none", StaticObjectCache.get("token", "none"));
        assertEquals("shown", StaticObjectCache.remove("splash"));
        assertNull(StaticObjectCache.get("splash"));
    }

    @Test
    public void namedCacheEvictsTheLeastRecentlyUsedEntryPastItsCapacity() {
        ObjectCache cache = ObjectCache.getInstance("lru-test", 2);
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(1), cache.get("a"));
        // Reading a just above made b the least recently used entry, so adding c to this two-entry
        // cache evicts b.
        cache.put("c", 3);
        assertEquals(2, cache.size());
        assertNull(cache.get("b"));
        assertEquals(Integer.valueOf(1), cache.get("a"));
        // A stored null reads back as null, the same as an absent key.
        cache.put("d", null);
        assertNull(cache.get("d"));
        // getInstance returns the cache already made under this name; asking again with a capacity
        // of 10 does not create a second cache.
        assertEquals(cache, ObjectCache.getInstance("lru-test", 10));
    }
}
