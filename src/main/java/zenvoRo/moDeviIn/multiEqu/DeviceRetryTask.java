/*
 * Sorts AdManager's handlers after a window. A handler still open or ready asks the owner to
 * schedule the same window again. A closed, not-ready handler is marked to skip loading and given
 * the window start. The reschedule count is the static AppSessionManager.retryCount, shared across
 * runs.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class DeviceRetryTask implements Runnable {
  final AppSessionManager owner;
  final long startMs;
  final long endMs;

  DeviceRetryTask(AppSessionManager manager, long start, long end) {
    owner = manager;
    startMs = start;
    endMs = end;
  }

  @Override
  public void run() {
    Logger.debug(
        AppSessionManager.TAG, StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -11));

    boolean rescheduled = false;
    for (BannerAdBase ad : AdManager.adHandlers.values()) {
      if (!ad.isClosed() || ad.isReady6()) {
        Logger.debug(
            AppSessionManager.TAG,
            StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -11) + ad.getAdKey());
        // At most one reschedule per run, and none once the shared count reaches 30; e.g. with the
        // count at 29, one run raises it to 30 and later runs only log.
        if (!rescheduled && AppSessionManager.retryCount < 30) {
          owner.scheduleWindow(startMs, endMs);
          AppSessionManager.retryCount++;
          rescheduled = true;
        }
      } else {
        ad.setSkipLoad(true);
        Logger.debug(
            AppSessionManager.TAG,
            StringDecoder.decode((byte) -11, new byte[] {}, new byte[] {})
                + ad.getAdKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {}, (byte) -11));
        ad.setWindowStart(startMs);
      }
    }
  }
}
