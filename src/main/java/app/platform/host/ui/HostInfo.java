package app.platform.host.ui;

/**
 * The host's side of an engine query. Nothing is cached on the Java side, so there is nothing to
 * read again; the engine gets its answer from the query itself.
 */
public class HostInfo {
    public static void refresh() {
    }
}
