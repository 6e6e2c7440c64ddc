package dorbeNia.diskPartialBreakpoint.ui;

/**
 * Lookup done by native code
 */
public class rawDirectory
{
    public static native int itemProgrammingConsole(String namespace);
}
