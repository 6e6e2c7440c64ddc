/*
 * Runnable that refreshes at most one controller. It picks the first controller, in map order,
 * that is non-null, supports the orientation declared in the manifest, and that the manager
 * reports as refreshable.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.invokeStac.manipulatorBinaryOverloaded;

class OnRefreshTask implements Runnable {
    final AdRefreshManager manager;

    OnRefreshTask(final AdRefreshManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.debug(AdRefreshManager.TAG, StringDecoder.decode(new byte[]{}, (byte) 78, new byte[]{}));
        for (final BannerAdBase adController : creaAssignmentMu.adControllers.values()) {
            // The orientation is checked again for each controller, but every controller goes
            // through the same branch; the boolean passed to refresh is true in landscape and
            // false in portrait.
            if (manipulatorBinaryOverloaded.isManifestLandscape()) {
                if (adController != null && adController.isLandscapeAvailable() && this.manager.canRefresh(adController)) {
                    this.manager.refresh(adController, true);
                    break;
                }
            } else if (adController != null && adController.isPortraitAvailable() && this.manager.canRefresh(adController)) {
                this.manager.refresh(adController, false);
                break;
            }
        }
    }
}
