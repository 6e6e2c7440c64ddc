/*
 * Casts any object to a raw OutcomeReceiver without checking it; a non-receiver throws
 * ClassCastException and null passes through.
 */
package app.outcome;

import android.os.OutcomeReceiver;

public final class ReceiverCast {

    public static OutcomeReceiver asReceiver(Object callback) {
        return (OutcomeReceiver) callback;
    }
}
