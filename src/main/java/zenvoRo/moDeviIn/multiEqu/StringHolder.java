/*
 * Holds one private static text field that has no accessors.
 */
package zenvoRo.moDeviIn.multiEqu;

public class StringHolder {
    private static String text = "";
}
