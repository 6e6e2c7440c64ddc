/*
 * A listener that reacts to a finished remote config load by starting the ad operator at most once
 * and applying the remote retry count to banners.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.ConfigLoadListener;

    public class StateCheckTask implements ConfigLoadListener {

        @Override
        public void onConfigLoaded() {
            Logger.debug(AdOperator.getLogTag(), StringDecoder.decodeFirst(new byte[]{}, new byte[]{}, (byte) -77));
            Logger.debug(AdOperator.getLogTag(), StringDecoder.decodeSecond((byte) -77, new byte[]{}, new byte[]{}) + AdOperator.enabledFlag + StringDecoder.decodeFirst(new byte[]{}, new byte[]{}, (byte) -77) + RobustnessController.initialized + StringDecoder.decodeSecond((byte) -77, new byte[]{}, new byte[]{}) + CacheChecker.startupStarted + StringDecoder.decodeFirst(new byte[]{}, new byte[]{}, (byte) -77) + ProgressDriver.pending);
            // Initialization runs only when no other startup path has begun, meaning the operator
            // flag, robustness init, cache startup and pending progress are all false. Setting
            // enabledFlag afterwards stops later loads from running it again.
            if (!AdOperator.enabledFlag && !RobustnessController.initialized && !CacheChecker.startupStarted && !ProgressDriver.pending) {
                AdOperator.initOnce();
                AdOperator.enabledFlag = true;
            }

            int rc = RemoteConfig.getRetryCount();
            // A retry count of zero or less leaves the current BannerAdBase maximum unchanged.
            if (rc > 0) {
                BannerAdBase.setMaxRetries(rc);
            }
        }

    }
