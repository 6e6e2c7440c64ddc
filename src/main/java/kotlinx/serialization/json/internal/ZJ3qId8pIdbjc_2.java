/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package kotlinx.serialization.json.internal;

public final class ZJ3qId8pIdbjc_2 {

}
