/*
 * Implements LogCallback by wrapping each onLog tag, level and message in a Runnable handed to
 * componentParameter.runIfActive, which passes them to caClasMo.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.LogCallback;

class NativeLogCallback implements LogCallback {
    @Override
    public void onLog(final String tag, final Integer level, final String message) {

        componentParameter.runIfActive(new Runnable() {
            @Override
            public void run() {
                componentParameter.caClasMo(tag, level, message);
            }
        });
    }
}
