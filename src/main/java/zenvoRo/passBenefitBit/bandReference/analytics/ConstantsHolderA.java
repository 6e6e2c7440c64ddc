/*
 * Declares an empty final class with no fields or methods.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

public final class ConstantsHolderA {}
