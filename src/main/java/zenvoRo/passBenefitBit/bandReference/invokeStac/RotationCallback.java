/*
 * Callback with a single no-argument method for rotation changes.
 */
package zenvoRo.passBenefitBit.bandReference.invokeStac;

public interface RotationCallback {
    void onRotationChanged();
}
