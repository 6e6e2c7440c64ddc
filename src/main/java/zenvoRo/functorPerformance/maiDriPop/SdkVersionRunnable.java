/*
 * Carries one SDK-version string to run later: run() stores it through AppInfo.setSdkVersion
 * first, then logs it with a decoded label under componentParameter's tag.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.AppInfo;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;

class SdkVersionRunnable implements Runnable {
    final String value;

    SdkVersionRunnable(final String value) {
        this.value = value;
    }

    @Override
    public void run() {
        AppInfo.setSdkVersion(this.value);
        LogUtil.i(componentParameter.LOG_TAG,
                StringDecoder.decodeMiddle(new byte[]{}, (byte) 124, new byte[]{}) + this.value);
    }
}
