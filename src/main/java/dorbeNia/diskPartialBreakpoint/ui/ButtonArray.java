package dorbeNia.diskPartialBreakpoint.ui;

/** The engine's audio-focus entry: 0 gained, 1 lost, 2 lost for a while, 3 may duck. */
class ButtonArray {
    static native void resetButtons(int focusCode);
}
