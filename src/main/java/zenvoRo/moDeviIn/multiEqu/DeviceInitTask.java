/*
 * Installs ad and session callbacks on BannerAdBase, and creates the shared UI host in AdManager
 * if none is set yet. It then stores a string comparison result in RobustnessCheck.verified and
 * passes the host through a fixed series of setup and load calls on each handler in
 * AdManager.adHandlers. RobustnessCheck.initialized is set only after the loop finishes; an
 * exception anywhere ends the run and is logged.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.instAssert;

/** Task that passes the UI host to all registered ad handlers. */
class DeviceInitTask implements Runnable {
  @Override
  public void run() {
    try {
      BannerAdBase.setAdCallback(new DisableFeatureCallback(this));

      // The host is created once and reused by later runs, so every handler receives the same
      // instance.
      if (AdManager.uiHost == null) {
        AdManager.uiHost = (HostActivity) PlatformBridge.createUiHost();
      }

      BannerAdBase.setSessionHandler(new RobustnessCallbackAdapter(this));
      RobustnessCheck.verified =
          StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})
              .equals(instAssert.stlRegisterRobust(
                  StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})));

      // Logging has its own try, so a failure here is logged and the handler loop still runs.
      try {
        Logger.debug(
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}),
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {})
                + RobustnessCheck.verified);
      } catch (Exception e) {
        Logger.error(
            StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}), e.getMessage());
      }

      for (BannerAdBase ad : AdManager.adHandlers.values()) {
        // A disabled handler is skipped unless the mode is FORCED, in which case it gets the full
        // sequence too.
        if (!ad.isEnabled() && AdManager.getMode() != AssignState.FORCED) {
          continue;
        }

        ad.showAd3(AdManager.uiHost);
        ad.show2(AdManager.uiHost);
        ad.showAd2(AdManager.uiHost);

        ad.attachActivity(AdManager.uiHost);

        ad.prepareActivity(AdManager.uiHost);
        ad.loadAd2(AdManager.uiHost);

        ad.initialize(AdManager.uiHost);
        ad.load(AdManager.uiHost);
      }

      RobustnessCheck.initialized = true;

    } catch (Exception e) {
      Logger.error(
          StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}), e.getMessage());
    }
  }
}
