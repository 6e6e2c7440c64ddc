/*
 * Carries one build-number string to run later: run() logs it with a decoded label under
 * componentParameter's tag, then stores it through AppInfo.setBuildNumber.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.AppInfo;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;

class BuildNumberRunnable implements Runnable {
    final String value;

    BuildNumberRunnable(final String value) {
        this.value = value;
    }

    @Override
    public void run() {
        LogUtil.i(componentParameter.LOG_TAG,
                StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 124) + this.value);
        AppInfo.setBuildNumber(this.value);
    }
}
