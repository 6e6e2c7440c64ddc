/*
 * Callback interface that receives two string values in one call.
 */
package zenvoRo.passBenefitBit.bandReference;

public interface PairCallback {
    void onResult(String imgHeightOrPath, String imgWidthOrBase64);
}
