/*
 * Empty package-private class with no fields or methods.
 */
package zenvoRo.passBenefitBit.bandReference.download;

class Placeholder {
}
