/*
 * Keeps a process-wide registry of callbacks, with one static map per event kind, each keyed by a
 * caller-chosen id. Every add method goes through registerListener or registerRunnable, and every
 * emit method goes through dispatch or runRunnables, which call each callback in that one map. A
 * throwing callback is logged and the loop moves on. The string each public method passes in is
 * used only to label the log lines. A single session record is also held, replaced whole by
 * setSession and read by getSession. Nothing here synchronizes the maps or the session, so callers
 * must not register or emit from concurrent threads.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import priveTro.StringDecoder;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

public class EventHub {
    /**
     * Each map holds one event kind, from listener id to callback. Entries are only removed when
     * the same id is registered again, since no method here unregisters.
     */
    private static final HashMap<String, Consumer<String>> stringListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> nameListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> trackedStringListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> groupListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intListeners = new HashMap<>();
    private static final HashMap<String, Consumer<AdImpressionData>> eventObjectListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> levelListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> rankListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> timerListeners = new HashMap<>();
    /**
     * Holds no-argument callbacks, kept apart from timerListeners: addRunnableListener fills it
     * and fireRunnableEvents runs it, while emitTimerEvent never reads it.
     */
    private static final HashMap<String, Runnable> timerRunnables = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> counterListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> countListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> flagListeners = new HashMap<>();
    private static final HashMap<String, Consumer<PurchaseEvent>> purchaseListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> sessionListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> namedListeners = new HashMap<>();
    /**
     * Stays null until setSession is first called.
     */
    private static KeyValueRecord session = null;

    /**
     * The decoded first argument only labels the debug log line; lst gets each int passed to
     * emitLevelEvent.
     */
    public static void addLevelListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}), levelListeners, nm, lst);
    }

    public static void addCountListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), countListeners, nm, lst);
    }

    public static void addFlagListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), flagListeners, nm, lst);
    }

    /**
     * Listeners here receive the PurchaseEvent that emitPurchaseEvent builds from its five
     * arguments.
     */
    public static void addPurchaseListener(String nm, final Consumer<PurchaseEvent> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), purchaseListeners, nm, lst);
    }

    public static void addTimerListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), timerListeners, nm, lst);
    }

    public static void addSessionListener(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), sessionListeners, nm, lst);
    }

    public static void addNamedListener(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}), namedListeners, nm, lst);
    }

    public static void addNameListener(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), nameListeners, nm, lst);
    }

    public static void addStringListener(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), stringListeners, nm, lst);
    }

    /**
     * Feeds trackedStringListeners, which only emitTrackedStringEvent reads, so these handlers
     * never see emitStringEvent values.
     */
    public static void addStringHandler(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), trackedStringListeners, nm, lst);
    }

    public static void addGroupListener(String nm, final Consumer<String> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), groupListeners, nm, lst);
    }

    public static void addRankListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), rankListeners, nm, lst);
    }

    public static void addCounterListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), counterListeners, nm, lst);
    }

    // Replaces any listener already registered under the same id.
    private static <KeyValue> void registerListener(String name, HashMap<String, Consumer<KeyValue>> map, String id, Consumer<KeyValue> fn) {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}) + name + " " + id);
        // Registering id "x" twice leaves one entry, pointing at the second callback, so each id
        // is called at most once per emit.
        if (map.containsKey(id)) {
            map.remove(id);
        }
        map.put(id, fn);
    }

    public static void addIntListener(String nm, final Consumer<Integer> lst) {
        registerListener(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), intListeners, nm, lst);
    }

    public static void addEventObjectListener(String nm, final Consumer<AdImpressionData> lst) {
        registerListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), eventObjectListeners, nm, lst);
    }

    /**
     * Fills timerRunnables, which only fireRunnableEvents runs; emitTimerEvent does not touch it.
     */
    public static void addRunnableListener(String nm, final Runnable lst) {
        registerRunnable(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), timerRunnables, nm, lst);
    }

    /**
     * Applies the same replace-by-id rule as registerListener, for callbacks that take no value.
     */
    private static <KeyValue> void registerRunnable(String name, HashMap<String, Runnable> map, String id, Runnable fn) {
        AppLog.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38) + name + " " + id);
        if (map.containsKey(id)) {
            map.remove(id);
        }
        map.put(id, fn);
    }

    public static void emitStringEvent(final String s) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), stringListeners, s);
    }

    public static void emitNameEvent(final String name) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), nameListeners, name);
    }

    /**
     * Runs every stored Runnable once, with no argument, in HashMap order.
     */
    public static void fireRunnableEvents() {
        runRunnables(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), timerRunnables);
    }

    public static void emitRankEvent(final int i) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), rankListeners, i);
    }

    public static void emitTrackedStringEvent(final String s) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), trackedStringListeners, s);
    }

    public static void emitIntEvent(final int i) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), intListeners, i);
    }

    public static void emitGroupEvent(final String s) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), groupListeners, s);
    }

    public static void emitSessionEvent(final String s) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), sessionListeners, s);
    }

    public static void emitEventObject(final AdImpressionData dt) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), eventObjectListeners, dt);
    }

    public static void emitNamedEvent(final String s) {
        dispatch(StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}), namedListeners, s);
    }

    public static void emitLevelEvent(final int lv) {
        dispatch(StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}), levelListeners, lv);
    }

    public static void emitCountEvent(final int l) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), countListeners, l);
    }

    public static void emitFlagEvent(final int s) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), flagListeners, s);
    }

    public static void emitTimerEvent(final int i) {
        dispatch(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38), timerListeners, i);
    }

    public static void emitCounterEvent(final int i) {
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), counterListeners, i);
    }

    // Hands the value to every registered listener; a failing listener is logged and skipped.
    private static <KeyValue> void dispatch(final String name, final HashMap<String, Consumer<KeyValue>> map, final KeyValue value) {
        AppLog.debug(TAG, StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}) + name);
        // Callbacks run in HashMap iteration order, not in the order they were registered. If a
        // listener registers into this same map during the loop, the iterator throws
        // ConcurrentModificationException outside the try, and that reaches the emitter.
        for (final String key : map.keySet()) {
            final Consumer<KeyValue> fn = map.get(key);
            // A HashMap can hold null values, so a null registered under some id is skipped here
            // rather than called.
            if (fn == null) continue;
            // Only Exception is caught; an Error thrown by a listener stops the loop, and the
            // listeners after it are not called.
            try {
                fn.accept(value);
            } catch (Exception e) {
                AppLog.error(TAG, StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}) + name + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38) + e.getMessage());
            }
        }
    }

    /**
     * The arguments are stored under differently named fields: name becomes id, category becomes
     * value, and item becomes name. The value argument is the boxed Double and is passed on
     * unchanged, even when null.
     */
    public static void emitPurchaseEvent(final String name, final String category, final String item, final Double value, final String currency) {
        final PurchaseEvent purchase = new PurchaseEvent();
        // For example, ("buy", "shop", "gem", 0.99, "USD") gives id "buy", value "shop", name
        // "gem", amount 0.99 and currency "USD".
        purchase.id = name;
        purchase.value = category;
        purchase.name = item;
        purchase.amount = value;
        purchase.currency = currency;
        dispatch(StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}), purchaseListeners, purchase);
    }

    // True if at least one filter accepted the value.
    private static <KeyValue> boolean evaluateFilters(String name, HashMap<String, Function<KeyValue, Boolean>> map, KeyValue value) {
        AppLog.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38) + name);
        // Every filter runs, with no short-circuit. Filters that return false, then true, then
        // throw yield true, and the throw is logged.
        boolean res = false;
        for (String key : map.keySet()) {
            final Function<KeyValue, Boolean> fn = map.get(key);
            if (fn == null) continue;
            try {
                // If a filter returns a null Boolean, unboxing it throws NullPointerException,
                // which the catch logs, and that filter counts as not accepting.
                if (fn.apply(value)) res = true;
            } catch (Exception e) {
                AppLog.error(TAG, StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}) + name + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38) + e.getMessage());
            }
        }
        return res;
    }

    /**
     * Works like dispatch for no-argument callbacks: null entries are skipped, and an Exception is
     * logged without stopping the remaining runnables.
     */
    private static <KeyValue> void runRunnables(String name, HashMap<String, Runnable> map) {
        AppLog.debug(TAG, StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{}) + name);
        for (String key : map.keySet()) {
            final Runnable fn = map.get(key);
            if (fn == null) continue;
            try {
                fn.run();
            } catch (Exception e) {
                AppLog.error(TAG, StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}) + name + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38) + e.getMessage());
            }
        }
    }

    /**
     * Keeps filters by id with the same replace rule as registerListener, for use by
     * evaluateFilters.
     */
    private static <KeyValue> void registerFilter(String name, HashMap<String, Function<KeyValue, Boolean>> map, String id, Function<KeyValue, Boolean> fn) {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, (byte) -38, new byte[]{}) + name + " " + id);
        if (map.containsKey(id)) {
            map.remove(id);
        }
        map.put(id, fn);
    }

    /**
     * Hands back the stored record itself, or null if setSession has never run.
     */
    public static KeyValueRecord getSession() {
        return session;
    }

    /**
     * Each call builds a new record, so a reference taken earlier from getSession keeps its old
     * values. The cat argument is stored in the name field.
     */
    public static void setSession(String cat, String key, String value) {
        KeyValueRecord kv = new KeyValueRecord();
        kv.key = key;
        kv.value = value;
        kv.name = cat;
        session = kv;
    }

    /**
     * Static fields initialize in textual order, so TAG is set after the maps. No initializer
     * above it reads TAG.
     */
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) -38, new byte[]{}, new byte[]{});

}
