/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package kotlin.internal.jdk8;

public final class ZJ3qId8pIdbjc_2 {

}
