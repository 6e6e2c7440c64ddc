/*
 * Picks one ad handler to act on and stops at the first match. It first resets handlers that
 * reached their retry limit. Unless quiet or forced, it then checks RobustnessCheck timing, and
 * some RemoteConfig flag combinations end the run. RANKED modes visit handlers in the order of
 * AdManager.getVideoAds(); other modes use adHandlers iteration order. A match is shown at once
 * when interstitials are enabled, registers a callback in alt mode, or else reloads a loaded ad.
 * With no match, a fallback event is recorded and EventHub runnables fire, unless quiet.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;

/**
 * Task that shows or reloads the next eligible ad handler, depending on the current mode and
 * the remote settings.
 */
class DeviceSwitchTask implements Runnable {
  /**
   * When quiet is true, the timing check and the fallback event are skipped, and a successful
   * reload also reports the name to CacheMonitor.
   */
  final boolean quiet;
  /**
   * Forced only bypasses the timing check.
   */
  final boolean forced;
  /**
   * Alt picks the gap check and the callback path, in place of the push-window check and the
   * reload path.
   */
  final boolean alt;

  DeviceSwitchTask(boolean isQuiet, boolean isForced, boolean isAlt) {
    quiet = isQuiet;
    forced = isForced;
    alt = isAlt;
  }

  @Override
  public void run() {
    for (BannerAdBase ad : AdManager.adHandlers.values()) {
      // Runs before any check, whatever the flags: a handler at or past its limit gets buffer
      // level 0 and a scheduled show.
      if (ad.getRetryCount() >= ad.getRetryLimit()) {
        Logger.error(
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}),
            ad.getAdKey() + StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -23));
        ad.setBufferLevel(0);
        ad.scheduleShow();
      }
    }

    BannerAdBase.destroyed2 = false;

    // If the check fails, the run ends before any event is recorded.
    if (!quiet && !forced) {
      if (alt) {
        if (!RobustnessCheck.isGapElapsed()) {
          return;
        }
      } else {
        if (!RobustnessCheck.isPushWindowOpen()) {
          return;
        }
      }
    }

    EventBridge.recordEvent(
        StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -23), null);

    // Example: compression on, interstitials off, alt false and canPush(quiet) true returns here
    // without selecting a handler.
    if ((RemoteConfig.isCompressionEnabled() || RemoteConfig.isVibrateEnabled())
        && !RemoteConfig.isInterstitialEnabled()
        && !alt
        && RobustnessCheck.canPush(quiet)) {
      return;
    }

    if (AdManager.getMode() == AssignState.RANKED || AdManager.getMode() == AssignState.RANKED_ALTERNATE) {
      Logger.debug(
          RobustnessCheck.getTag(),
          StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}));

      ArrayList<RankedItem> list = AdManager.getVideoAds();
      // A name with no handler gives null and is passed over. An exception on one item is logged,
      // and the loop moves to the next item.
      for (int i = 0; i < list.size(); i++) {
        RankedItem item = list.get(i);
        Logger.debug(
            RobustnessCheck.getTag(),
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}) + item.getName());
        try {
          BannerAdBase ad = AdManager.adHandlers.get(item.getName());
          // The interstitial flag is checked before alt, so while it is enabled the alt path is
          // never reached.
          if (RemoteConfig.isInterstitialEnabled()) {
            if (ad != null && ad.isEnabled()) {
              ad.showImmediately();
              item.recordHit();
              AdManager.incrementAttempts();
              return;
            }
          } else if (alt) {
            if (ad != null && ad.shouldRefresh() && ad.isEnabled()) {
              Logger.debug(
                  RobustnessCheck.getTag(),
                  StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})
                      + item.getName()
                      + StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})
                      + ad.isEnabled());
              EventBridge.recordEvent(
                  StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}),
                  ad.getAdKey());
              Logger.debug(
                  RobustnessCheck.getTag(),
                  StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -23)
                      + item.getName()
                      + StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})
                      + ad.isEnabled());
              ad.registerCallback();
              item.recordHit();
              AdManager.incrementAttempts();
              // When verified is false, BannerAdBase state is also reset after registering.
              if (!RobustnessCheck.verified) {
                BannerAdBase.resetState();
              }
              return;
            }
          } else {
            if (ad != null && ad.isAdLoaded() && ad.isEnabled()) {
              EventBridge.recordEvent(
                  StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}),
                  ad.getAdKey());
              ad.scheduleReload();
              // The timeout is zeroed after the reload is scheduled.
              ad.setTimeoutSeconds(0.0);
              item.recordHit();
              AdManager.incrementAttempts();
              if (!RobustnessCheck.verified) {
                BannerAdBase.recordTimestamp();
              }
              if (quiet) {
                CacheMonitor.reportMessage(item.getName());
              }
              return;
            }
          }
        } catch (Exception e) {
          Logger.error(RobustnessCheck.getTag(), e.getMessage());
        }
      }

      if (RemoteConfig.isPushEnabled()) {
        BannerAdBase.setDisplayState(0);
      }
      // An empty ranked list returns after the optional display-state reset, so no fallback event
      // fires. The non-ranked branch has no such check.
      if (list.size() == 0) {
        return;
      }

      Logger.debug(
          RobustnessCheck.getTag(),
          StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}));

      if (!quiet) {
        EventBridge.recordEvent(
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}), null);
        EventHub.fireRunnableEvents();
      }
    } else {
      // Unlike the ranked branch, there is no isEnabled check here. With interstitials enabled,
      // the first handler in iteration order is shown at once.
      for (BannerAdBase ad : AdManager.adHandlers.values()) {
        if (RemoteConfig.isInterstitialEnabled()) {
          Logger.debug(
              RobustnessCheck.getTag(),
              StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {})
                  + ad.getAdKey());
          ad.showImmediately();
          AdManager.incrementAttempts();
          return;
        }

        if (alt) {
          if (ad.shouldRefresh()) {
            Logger.debug(
                RobustnessCheck.getTag(),
                StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -23) + ad.getAdKey());
            ad.registerCallback();
            AdManager.incrementAttempts();
            EventBridge.recordEvent(
                StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}), ad.getAdKey());
            if (!RobustnessCheck.verified) {
              BannerAdBase.resetState();
            }
            return;
          }
        } else {
          if (ad.isAdLoaded()) {
            Logger.debug(
                RobustnessCheck.getTag(),
                StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}) + ad.getAdKey());
            EventBridge.recordEvent(
                StringDecoder.decode((byte) -23, new byte[] {}, new byte[] {}), ad.getAdKey());
            ad.scheduleReload();
            ad.setTimeoutSeconds(0.0);
            AdManager.incrementAttempts();
            if (!RobustnessCheck.verified) {
              BannerAdBase.recordTimestamp();
            }
            if (quiet) {
              CacheMonitor.reportMessage(ad.getAdKey());
            }
            return;
          }
        }
      }

      if (RemoteConfig.isPushEnabled()) {
        BannerAdBase.setDisplayState(0);
      }
      Logger.debug(
          RobustnessCheck.getTag(),
          StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}));

      if (!quiet) {
        EventBridge.recordEvent(
            StringDecoder.decode(new byte[] {}, (byte) -23, new byte[] {}), null);
        EventHub.fireRunnableEvents();
      }
    }
  }
}
