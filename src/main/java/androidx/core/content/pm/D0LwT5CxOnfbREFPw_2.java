/*
 * Declares a final class with one static method that takes no input and has an empty body.
 */
package androidx.core.content.pm;

public final class D0LwT5CxOnfbREFPw_2 {

    public static void uaxtG() {
    }
}
