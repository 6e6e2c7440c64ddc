/*
 * A holder that cannot be instantiated, with only a private constructor and no members.
 */
package zenvoRo.passBenefitBit.bandReference;

public final class Constants {
    private Constants() {}
}
