/*
 * Runs a fixed sequence of startup steps against one HostActivity: escapeImmediateTarget, then
 * operatorGenericPr.init, then creaAssignmentMu's activity-created and activity-resumed hooks,
 * each followed by an AdConfigManager tracking call. The first two steps each have their own catch
 * of Throwable, so a failure is logged, reported through EventBridge, and the sequence continues.
 * The last four calls have no such guard, so an exception there propagates out of run and skips
 * the calls after it.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import priveTro.StringDecoder;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.common.crypto.LogUtil;
import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;
import zenvoRo.moDeviIn.multiEqu.operatorGenericPr;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;

/**
 * Runs the activity's remaining initialization steps, logging failures of the first two.
 */
public class StartupTask2 implements Runnable {
    final HostActivity activity;

    public StartupTask2(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Catching Throwable rather than Exception means errors, not only exceptions, also
            // fall through to the next step.
            activity.escapeImmediateTarget();
        } catch (Throwable e) {
            LogUtil.error(StringDecoder.decodeKeyFirst((byte) 0xE2, new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}) + e.getMessage());
            EventBridge.blockExiGet(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE2),
                StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}) + e.getMessage());
        }
        
        try {
            LogUtil.debug(StringDecoder.decodeKeyFirst((byte) 0xE2, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 0xE2, new byte[]{}, new byte[]{}));
            operatorGenericPr.init(activity);
        } catch (Throwable e) {
            LogUtil.error(StringDecoder.decodeKeyFirst((byte) 0xE2, new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}) + e.getMessage());
            EventBridge.blockExiGet(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE2),
                StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}) + e.getMessage());
        }
        
        LogUtil.debug(StringDecoder.decodeKeyFirst((byte) 0xE2, new byte[]{}, new byte[]{}),
            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE2));
        creaAssignmentMu.onActivityCreated(activity);
        AdConfigManager.getInstance().trackFormatted(activity.getApplicationContext(), 
            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE2),
            StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}));
        
        // The resumed hook runs after the created hook and its tracking call, keeping the usual
        // lifecycle order.
        creaAssignmentMu.onActivityResumed(activity);
        AdConfigManager.getInstance().trackFormatted(activity.getApplicationContext(), 
            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE2),
            StringDecoder.decode(new byte[]{}, (byte) 0xE2, new byte[]{}));
    }
}
