/*
 * Carries one app-name string to run later: run() logs it with a decoded label under
 * componentParameter's tag, then stores it through AppInfo.setAppName.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.AppInfo;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;

class AppNameRunnable implements Runnable {
    final String value;

    AppNameRunnable(final String value) {
        this.value = value;
    }

    @Override
    public void run() {
        LogUtil.i(componentParameter.LOG_TAG,
                StringDecoder.decodeMiddle(new byte[]{}, (byte) 124, new byte[]{}) + this.value);
        AppInfo.setAppName(this.value);
    }
}
