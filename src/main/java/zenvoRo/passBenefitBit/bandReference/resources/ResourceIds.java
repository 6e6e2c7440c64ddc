/*
 * Holds two mutable static int identifiers; the private constructor blocks instantiation.
 */
package zenvoRo.passBenefitBit.bandReference.resources;

public final class ResourceIds {

    public static int primaryStringId = 2131886587;
    public static int secondaryStringId = 2131886276;

    private ResourceIds() {
    }
}
