package dorbeNia.diskPartialBreakpoint.ui;

/**
 * A sink for commands and runnables
 */
public interface CommandSink
{
    void post(Runnable runnable);

    void sendCommand(String command, String data);
}
