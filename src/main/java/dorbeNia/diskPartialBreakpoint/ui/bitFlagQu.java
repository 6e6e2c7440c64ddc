package dorbeNia.diskPartialBreakpoint.ui;

/**
 * Engine calls made on the game thread: a library name ({@link LibraryLoadTask}) and a styled text run
 * ({@link StyleRunnable}, through the one instance).
 */
public class bitFlagQu {
    static final bitFlagQu instance = new bitFlagQu();

    static native void librEqu(String name);

    native void applyStyle(String text, int start, boolean bold, boolean italic, String fontName, String color);

    public static void postLibrary(String name) {
        PlatformBridge.postRunnable(new LibraryLoadTask(instance, name));
    }

    public static void postStyle(String text, int start, boolean bold, boolean italic, String fontName, String color) {
        PlatformBridge.postRunnable(new StyleRunnable(text, start, bold, italic, fontName, color));
    }
}
