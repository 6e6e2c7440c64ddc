package dorbeNia.diskPartialBreakpoint.io;

/**
 * The time limit of a {@link Sink}'s operations; the sinks of this package set none.
 */
public class Timeout {
    public static final Timeout NONE = new Timeout();
}
