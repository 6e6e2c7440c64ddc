/*
 * Receives dialog button events, and onDismiss is optional, doing nothing by default.
 */
package zenvoRo.passBenefitBit.bandReference;

public interface DialogCallback {
    void onConfirm();
    void onCancel();
    default void onDismiss() {}
}
