/*
 * Startup runnable that marks reReflection as started and reads memory information. It then
 * replaces the shared context with the current host activity and gives that context to the
 * relevant controllers.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.reReflection;
import zenvoRo.passBenefitBit.bandReference.monitor.MemoryLogger;

public class StartupTask implements Runnable {
    @Override
    public void run() {
        reReflection.setStarted(true);
        // The memory read has its own try block, so any failure, including an array with fewer
        // than two entries, is only logged, and the context binding below still runs.
        try {
            final String[] memoryInfo = MemoryLogger.readMemoryInfo(creaAssignmentMu.context);
            final String availableMemory = memoryInfo[1];
            if (availableMemory.indexOf(StringDecoder.decode(new byte[]{}, (byte) -45, new byte[]{})) != -1) {
                final Float n = Float.valueOf(availableMemory.replace(StringDecoder.decode(new byte[]{}, (byte) -45, new byte[]{}), ""));
            }
        }
        catch (final Exception ex) {
            Logger.error(StringDecoder.decode((byte) -45, new byte[]{}, new byte[]{}), ex.getMessage());
        }
        // The context is replaced before the loop, so every controller bound below receives the
        // same new value; the cast requires PlatformBridge.getCurrent to return a HostActivity.
        creaAssignmentMu.context = (HostActivity) PlatformBridge.getCurrent();
        for (final BannerAdBase adController : creaAssignmentMu.adControllers.values()) {
            // Disabled controllers are skipped unless the assign state is FORCED, in which case
            // every controller receives all three context calls in this order.
            if (adController.isEnabled() || creaAssignmentMu.getAssignState() == AssignState.FORCED) {
                adController.bindContext(creaAssignmentMu.context);
                adController.updateContext(creaAssignmentMu.context);
                adController.applyContext(creaAssignmentMu.context);
            }
        }
    }
}
