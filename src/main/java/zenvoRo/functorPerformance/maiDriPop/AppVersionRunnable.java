/*
 * Carries one app-version string to run later: run() stores it through AppInfo.setAppVersion
 * first, then logs it with a decoded label under componentParameter's tag.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.AppInfo;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;

class AppVersionRunnable implements Runnable {
    final String value;

    AppVersionRunnable(final String value) {
        this.value = value;
    }

    @Override
    public void run() {
        AppInfo.setAppVersion(this.value);
        LogUtil.i(componentParameter.LOG_TAG,
                StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 125) + this.value);
    }
}
