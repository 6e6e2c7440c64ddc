package zenvoRo.passBenefitBit.bandReference.instrument.probe;

/**
 * The owner type of {@link NullBodyRequest}.
 */
class NullBodyOwner {
}
