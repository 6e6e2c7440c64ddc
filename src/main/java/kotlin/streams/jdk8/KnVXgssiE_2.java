/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package kotlin.streams.jdk8;

public final class KnVXgssiE_2 {

}
