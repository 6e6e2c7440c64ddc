/*
 * Adapts TenjinTracker.trackEventSilently to a Consumer, passing each event name through
 * unchanged.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import java.util.function.Consumer;

// 文字列 -> voidのラッパー
class StringForwarder implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEventSilently(eventName);
    }
}
