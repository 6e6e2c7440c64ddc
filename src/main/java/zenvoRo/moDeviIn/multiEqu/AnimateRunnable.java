/*
 * Runs one display pass over the controller map shared through creaAssignmentMu. It first clears
 * the fail count of each controller that has reached its retry limit and reloads it. It then
 * checks a chain of conditions from AdRefreshTimer and creaAssignmentMu, and any failed check ends
 * the pass early. In the RANKED and RANKED_ALTERNATE states it shows the first eligible controller
 * in rank order. In other states it shows the first controller whose canShow is true. A successful
 * show is followed by an event logged through reReflection.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.reReflection;

class AnimateRunnable implements Runnable {
    /**
     * Fixed at construction; when false the pass sets the static BannerAdBase.active flag before
     * showing, and when true it leaves that flag alone.
     */
    final boolean immediate;

    AnimateRunnable(final boolean immediate) {
        this.immediate = immediate;
    }

    @Override
    public void run() {
        for (final BannerAdBase adController : creaAssignmentMu.adControllers.values()) {
            // A controller at or past its limit starts a fresh retry cycle: with a limit of 3 and
            // a count of 3, the count becomes 0 and then reload runs.
            if (adController.getFailCount() >= adController.getRetryLimit()) {
                adController.setFailCount(0);
                adController.reload();
            }
        }
        Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 57, new byte[]{}));
        // When no refresh is due, the pass only reschedules through ProgressDriver and stops, so
        // nothing is shown.
        if (!AdRefreshTimer.shouldRefresh()) {
            ProgressDriver.reschedule();
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) 57, new byte[]{}));
            return;
        }
        // Set before the remaining checks, so the flag stays true even when one of the checks
        // below returns early.
        AdRefreshTimer.forceRefresh = true;
        if (!creaAssignmentMu.isTimeAllowed()) {
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
            return;
        }
        if (!creaAssignmentMu.isValidityOver()) {
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
            return;
        }
        // A pending refresh request also ends the pass before any controller is shown.
        if (AdRefreshTimer.refreshRequested) {
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
            return;
        }
        if (!this.immediate) {
            BannerAdBase.active = true;
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
        } else {
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
        }
        if (creaAssignmentMu.getAssignState() == AssignState.RANKED || creaAssignmentMu.getAssignState() == AssignState.RANKED_ALTERNATE) {
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
            final ArrayList<RankedItem> rankedItems = creaAssignmentMu.getRankedItems();
            if (!AdRefreshTimer.forceRefresh) {
                Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}) + AdRefreshTimer.forceRefresh);
                return;
            }
            Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}) + AdRefreshTimer.forceRefresh);
            // Show the first eligible controller in rank order
            for (int i = 0; i < rankedItems.size(); ++i) {
                final RankedItem rankedItem = rankedItems.get(i);
                Logger.debug(ProgressDriver.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57) + rankedItem.getName());
                try {
                    final BannerAdBase adController2 = creaAssignmentMu.adControllers.get(rankedItem.getName());
                    // A ranked name counts only if it maps to a controller in adControllers that
                    // is both showable and enabled; the break means at most one controller is
                    // shown per pass.
                    if (adController2 != null && adController2.canShow() && adController2.isEnabled()) {
                        Logger.debug(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57));
                        adController2.show();
                        rankedItem.recordHit();
                        reReflection.logEvent(StringDecoder.decode(new byte[]{}, (byte) 57, new byte[]{}), rankedItem.getName());
                        break;
                    }
                }
                catch (final Exception ex) {
                    // An exception for one ranked item is logged, and the loop moves on to the
                    // next item in rank order.
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 57), ex.getMessage());
                }
            }
        } else {
            // Outside the ranked states, the map's iteration order decides which showable
            // controller is used, and isEnabled is not consulted.
            for (final BannerAdBase adController3 : creaAssignmentMu.adControllers.values()) {
                if (adController3.canShow()) {
                    try {
                        Logger.debug(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}), adController3.getAdKey() + StringDecoder.decode(new byte[]{}, (byte) 57, new byte[]{}));
                        adController3.show();
                        reReflection.logEvent(StringDecoder.decode(new byte[]{}, (byte) 57, new byte[]{}), adController3.getAdKey());
                    }
                    catch (final NullPointerException ex2) {
                        Logger.error(ProgressDriver.LOG_TAG, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
                    }
                    catch (final NoClassDefFoundError noClassDefFoundError) {
                        Logger.error(ProgressDriver.LOG_TAG, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
                    }
                    // This break runs after a successful show and after either of the two caught
                    // errors, so only the first showable controller is ever tried; other exception
                    // types propagate out of run.
                    break;
                }
            }
        }
    }
}
