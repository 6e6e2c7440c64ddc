/*
 * Adapts TenjinTracker.trackPurchase to a Consumer, passing each PurchaseEvent straight through
 * unchanged.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import java.util.function.Consumer;

// PurchaseEvent -> voidのラッパー
class EventObjectForwarder implements Consumer<PurchaseEvent> {
    @Override
    public void accept(PurchaseEvent event) {
        TenjinTracker.trackPurchase(event);
    }
}
