package dorbeNia.diskPartialBreakpoint.ui;

public final class Helpers
{

    /**
     * Private constructor because this class should not be instantiated.
     */
    private Helpers()
    {
    }

}
