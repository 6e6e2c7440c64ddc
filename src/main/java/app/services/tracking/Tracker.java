package app.services.tracking;

/** Holds the one listener of the user's choices; its state names that listener ("" for none). */
public class Tracker {
    private static StateListener listener;

    public static synchronized void setListener(StateListener l) {
        listener = l;
    }

    public static synchronized StateListener getListener() {
        return listener;
    }

    public static synchronized String currentState() {
        return listener == null ? "" : listener.getClass().getSimpleName();
    }
}
