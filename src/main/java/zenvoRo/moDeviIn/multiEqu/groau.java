package zenvoRo.moDeviIn.multiEqu;

/**
 * Holds only a private static string with its own qualified class name.
 */
public class groau {
    private static String className = "zenvoRo.moDeviIn.multiEqu.groau";
}
