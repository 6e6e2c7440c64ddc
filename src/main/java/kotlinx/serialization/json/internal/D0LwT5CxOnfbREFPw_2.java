/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package kotlinx.serialization.json.internal;

public final class D0LwT5CxOnfbREFPw_2 {

}
