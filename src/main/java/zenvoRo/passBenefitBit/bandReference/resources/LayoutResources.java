/*
 * Holds one mutable static int, layoutId, in a class that cannot be instantiated.
 */
package zenvoRo.passBenefitBit.bandReference.resources;

public final class LayoutResources {

    public static int layoutId = 2131099886;

    private LayoutResources() {

    }
}
