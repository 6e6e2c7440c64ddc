/*
 * Keeps six parallel lists of RankedItem entries keyed by name. putValue writes the same name and
 * rank into all six, adding a separate new item to any list that lacks the name, then persists the
 * saved list as a JSON object mapping name to rank. Each getter returns a normalized copy: items
 * with positive rank are kept, their ratio and score are updated from the summed rank and hits,
 * and the copy is sorted. The saved list is refilled from stored preferences only when it is
 * empty.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.text.TextUtils;

import priveTro.StringDecoder;

import app.ads.overlay.RankedItem;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import sdk.core.resources.prefs.PrefsStore;
import sdk.core.resources.crypto.SdkLog;

import org.json.JSONObject;

public class RankedEntryStore {

    private static final String PRESET_KEY = StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{},
            (byte) 0x36);

    private static final String STORAGE_NAME = StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x36,
            new byte[]{});
    public static final String LOG_TAG = RankedEntryStore.class.getSimpleName();

    /**
     * Each list holds its own RankedItem objects, since putValue creates a separate item per list;
     * rank updates reach all six, but normalization changes only the items of the list being
     * normalized.
     */
    private ArrayList<RankedItem> mainEntries = new ArrayList<RankedItem>();
    private ArrayList<RankedItem> alternateEntries = new ArrayList<RankedItem>();
    private ArrayList<RankedItem> cachedEntries = new ArrayList<RankedItem>();
    private ArrayList<RankedItem> tempEntries = new ArrayList<RankedItem>();
    private ArrayList<RankedItem> mergedEntries = new ArrayList<RankedItem>();
    private ArrayList<RankedItem> savedEntries = new ArrayList<RankedItem>();
    /**
     * Rank counted for fresh items in the rank total in normalize; it stays 0 until setScale is
     * called.
     */
    private int scale;

    public void setScale(int val) {
        this.scale = val;
    }

    /**
     * The returned list is new but holds the same item objects, so updateRatio and updateScore
     * also change the entries stored in the source list.
     */
    private ArrayList<RankedItem> normalize(ArrayList<RankedItem> list) {
        ArrayList<RankedItem> result = new ArrayList<RankedItem>();
        SdkLog.info(LOG_TAG, StringDecoder.decodeSeedFirst((byte) 0x36, new byte[]{}, new byte[]{}) + list);
        result.clear();

        for (int i = 0; i < list.size(); i++) {
            RankedItem item = list.get(i);
            // Items with rank 0 or below are dropped before summing, so they affect neither the
            // totals nor the ratios.
            if (item.getRank() > 0) {
                SdkLog.info(LOG_TAG, StringDecoder.decodeSeedFirst((byte) 0x36, new byte[]{}, new byte[]{}) + item.toString());
                result.add(item);
            }
        }

        double sumRank = 0;
        double sumHits = 0;
        for (int i = 0; i < result.size(); i++) {
            RankedItem item = result.get(i);
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedFirst((byte) 0x36, new byte[]{}, new byte[]{}) + item.toString());

            // fresh items count with the configured scale instead of their own rank
            sumRank += item.isFresh() ? this.scale : item.getRank();
            // Example: kept ranks 3 and 5, with the second item fresh and scale 10, give sumRank
            // 13; hits are summed for every kept item whether it is fresh or not.
            sumHits += item.getHits();

        }

        for (int i = 0; i < result.size(); i++) {
            RankedItem item = result.get(i);
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedFirst((byte) 0x36, new byte[]{}, new byte[]{}) + item.toString());
            // Every kept item gets the same totals; sumRank can still be 0 here when every kept
            // item is fresh and scale is 0.
            item.updateRatio(sumRank);
            item.updateScore(sumHits);
        }

        // The order comes from RankedItem's own compareTo.
        Collections.sort(result);

        SdkLog.info(LOG_TAG, StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 0x36) + list.toString());
        SdkLog.info(LOG_TAG, StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 0x36) + result.toString());

        return result;
    }

    /**
     * Writes one JSON member per item, mapping name to rank. An empty list writes nothing, so any
     * earlier stored value stays in place, and any exception is logged and swallowed.
     */
    private void saveToStorage(ArrayList<RankedItem> items) {
        try {
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x36, new byte[]{}) + items);
            JSONObject json = new JSONObject();
            for (RankedItem item : items) {
                SdkLog.info(LOG_TAG, StringDecoder.decodeSeedLast(new byte[]{},
                        new byte[]{}, (byte) 0x36) + item.getName() + StringDecoder.decodeSeedMiddle(new byte[]{},
                        (byte) 0x36, new byte[]{}) + item.getRank());
                json.put(item.getName(), item.getRank());
            }
            if (!items.isEmpty()) {
                SdkLog.info(LOG_TAG, StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x36, new byte[]{}) + json.toString());
                PlatformBridge.setDeviceConfig(PRESET_KEY, json.toString());
            }
        } catch (Exception e) {
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedLast(new byte[]{},
                    new byte[]{}, (byte) 0x36) + e.toString());
        }
    }

    /**
     * A missing preferences object, a missing or empty string, or a parse failure yields an empty
     * or partly filled list instead of an exception.
     */
    private ArrayList<RankedItem> loadFromStorage() {
        ArrayList<RankedItem> result = new ArrayList<RankedItem>();
        try {
            String jsonString = null;
            ObfuscatedPrefs pref = PrefsStore.getConfig(STORAGE_NAME);
            if (pref != null) {
                jsonString = pref.getString(PRESET_KEY, null);
            }
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x36, new byte[]{}) + jsonString);
            if (TextUtils.isEmpty(jsonString)) {
                return result;
            }
            JSONObject reader = new JSONObject(jsonString);
            Iterator<String> keys = reader.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws on a value it cannot read as an int, which ends the loop and keeps
                // the items already added.
                int value = reader.getInt(key);
                result.add(new RankedItem(key, value));
            }
        } catch (Exception e) {
            SdkLog.info(LOG_TAG, StringDecoder.decodeSeedLast(new byte[]{},
                    new byte[]{}, (byte) 0x36) + e.toString());
        }
        return result;
    }

    private void resetEntries(ArrayList<RankedItem> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).reset();
        }
    }

    /**
     * Updates the rank of the entry with the given name; returns true when no such entry exists.
     */
    private boolean updateEntry(ArrayList<RankedItem> list, String name, int value) {
        Iterator<RankedItem> iterator = list.iterator();

        while (iterator.hasNext()) {
            RankedItem item = iterator.next();
            if (item.getName().equals(name)) {
                item.setRank(value);
                // Only the first matching item is updated; the false result tells putValue not to
                // append a duplicate.
                return false;
            }
        }
        return true;
    }

    public ArrayList<RankedItem> getCachedNormalized() {
        return this.normalize(this.cachedEntries);
    }

    /**
     * Items are reset in place and never removed, so every name stays in all six lists.
     */
    public void resetAll() {
        this.resetEntries(this.alternateEntries);
        this.resetEntries(this.mainEntries);
        this.resetEntries(this.cachedEntries);
        this.resetEntries(this.tempEntries);
        this.resetEntries(this.mergedEntries);
        this.resetEntries(this.savedEntries);
    }

    /**
     * Example: putValue("a", 4) on a new store adds one item named a with rank 4 to each of the
     * six lists; a second call with 7 updates all six items to 7 without adding any.
     */
    public void putValue(String key, int value) {
        SdkLog.debug(LOG_TAG, StringDecoder.decodeSeedFirst((byte) 0x36, new byte[]{}, new byte[]{}) + key
                + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 0x36) + value);
        if (this.updateEntry(this.cachedEntries, key, value)) {
            this.cachedEntries.add(new RankedItem(key, value));
        }

        if (this.updateEntry(this.alternateEntries, key, value)) {
            this.alternateEntries.add(new RankedItem(key, value));
        }

        if (this.updateEntry(this.mainEntries, key, value)) {
            this.mainEntries.add(new RankedItem(key, value));
        }

        if (this.updateEntry(this.savedEntries, key, value)) {
            this.savedEntries.add(new RankedItem(key, value));
        }

        if (this.updateEntry(this.tempEntries, key, value)) {
            this.tempEntries.add(new RankedItem(key, value));
        }

        if (this.updateEntry(this.mergedEntries, key, value)) {
            this.mergedEntries.add(new RankedItem(key, value));
        }

        // The saved list is persisted on every call, so the stored JSON includes the value just
        // put.
        this.saveToStorage(this.savedEntries);
    }

    public ArrayList<RankedItem> getMainNormalized() {
        return this.normalize(this.mainEntries);
    }

    public ArrayList<RankedItem> getSavedNormalized() {
        // Storage is read only while the saved list is empty, so after the first putValue or a
        // non-empty load, the stored copy is not read again.
        if (this.savedEntries.isEmpty()) {
            this.savedEntries.addAll(this.loadFromStorage());
        }

        return this.normalize(this.savedEntries);
    }

    public ArrayList<RankedItem> getTempNormalized() {
        return this.normalize(this.tempEntries);
    }

    public ArrayList<RankedItem> getAlternateNormalized() {
        return this.normalize(this.alternateEntries);
    }
}
