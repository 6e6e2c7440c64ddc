/*
 * Pairs an impression payload with the network name that AdImpressionConsumer dispatches on.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

// 広告標準化データ構造体
public class AdImpressionData {
    public Object payload;
    public String adNetwork;
}
