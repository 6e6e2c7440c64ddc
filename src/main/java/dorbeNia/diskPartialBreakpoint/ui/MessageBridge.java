package dorbeNia.diskPartialBreakpoint.ui;

/** A text message with a count for the engine, handed over on the game thread by {@link PostMessageTask}. */
public class MessageBridge {
    static native void postMessage(String text, int count);

    public static void post(String text, int count) {
        PlatformBridge.postRunnable(new PostMessageTask(text, count));
    }
}
