/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package kotlinx.serialization.json.internal;

public final class KnVXgssiE_2 {

}
