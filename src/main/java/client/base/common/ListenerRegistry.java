/*
 * Keeps a lock-guarded static list of PairCallback listeners and hands each key and value to all
 * of them.
 */
package client.base.common;

import java.util.ArrayList;
import java.util.List;

import zenvoRo.passBenefitBit.bandReference.PairCallback;

/** The listeners that hear each key and value of the remote configuration when it arrives (LoadMonitor). */
public class ListenerRegistry {
    private static final List<PairCallback> listeners = new ArrayList<>();

    public static synchronized void addListener(PairCallback listener) {
        // Uses equals, so registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static synchronized void removeListener(PairCallback listener) {
        listeners.remove(listener);
    }

    public static void dispatch(String key, String value) {
        List<PairCallback> copy;
        synchronized (ListenerRegistry.class) {
            // Copies the list under the lock so callbacks run outside it, and a listener that adds
            // or removes listeners mid-dispatch does not disturb the loop.
            copy = new ArrayList<>(listeners);
        }
        for (PairCallback listener : copy) listener.onResult(key, value);
    }
}
