/*
 * Has no members; its private constructor prevents creating any instance.
 */
package zenvoRo.passBenefitBit.bandReference.resources;

public final class ResourceUtils {
    private ResourceUtils() {
    }
}
