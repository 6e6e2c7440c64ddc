/*
 * Serves as both ActionCallback and StateListener. Each of its three callbacks makes two calls
 * with the same decoded action string: first EventBridge.blockExiGet with an empty second
 * argument, then reReflection.handleAction.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import app.services.tracking.StateListener;
import zenvoRo.passBenefitBit.bandReference.ActionCallback;
import zenvoRo.passBenefitBit.bandReference.reReflection;

/**
 * 按键回调实现：每个动作都转发给 {@link EventBridge} 与 {@link reReflection}。
 */
class ReflectionBypass implements ActionCallback, StateListener {

    @Override
    public void onConfirm() {
        // The two calls decode the string separately but with identical arguments, so both
        // receivers get the same action. EventBridge is called first.
        EventBridge.blockExiGet(StringDecoder.decodeKeyFirst((byte) -123, new byte[]{}, new byte[]{}), "");
        reReflection.handleAction(StringDecoder.decodeKeyFirst((byte) -123, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel() {
        // Same pattern as onConfirm, but the action string is decoded with decodeKeyLast.
        EventBridge.blockExiGet(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123), "");
        reReflection.handleAction(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123));
    }

    @Override
    public void rankGameCommand() {
        // Same pattern, with the action string decoded by decodeKeyMiddle.
        EventBridge.blockExiGet(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), "");
        reReflection.handleAction(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}));
    }
}
