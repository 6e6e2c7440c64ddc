/*
 * Runs the host activity's startup steps in a fixed order. It initializes the platform, sets the
 * message handler on the static HostActivity.bridge, and then passes that same bridge to
 * PlatformBridge and CanvasRenderer. It records one tracking event through the AdConfigManager
 * singleton before the view setup and another after it. The queue and pop-up helper are created
 * only when missing, so running it again keeps the existing instances but still refreshes the
 * current content view.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;

class AppInitializer implements Runnable {
    final HostActivity host;

    AppInitializer(HostActivity activity) {
        host = activity;
    }

    @Override
    public void run() {
        host.initPlatform();
        // The handler is set on the bridge before the bridge is handed to
        // PlatformBridge.initialize and CanvasRenderer below.
        HostActivity.bridge.messageHandler = new ActivityHost(HostActivity.bridge);
        PlatformBridge.initialize(HostActivity.bridge);
        CanvasRenderer.setAppContext(HostActivity.bridge);
        AdConfigManager.getInstance().trackFormatted(
                host.getApplicationContext(),
                StringDecoder.decodePrefix((byte) -99, new byte[]{}, new byte[]{}),
                StringDecoder.decodePrefix((byte) -99, new byte[]{}, new byte[]{}));
        Logger.debug(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) -99),
                StringDecoder.decodeInfix(new byte[]{}, (byte) -99, new byte[]{}));
        // This is re-read on every run, unlike the queue and pop-up helper, which are kept once
        // they exist.
        host.currentContentView = HostActivity.currentContentView();
        // Create the queue and the pop-up helper only once
        if (host.queue == null) {
            host.queue = new iterativeCustomQueue(HostActivity.bridge, host.contentLayout);
        }
        if (host.popDatagram == null) {
            host.popDatagram = new raisePopDatagram(host.contentLayout);
        }
        AdConfigManager.getInstance().trackFormatted(
                host.getApplicationContext(),
                StringDecoder.decodePrefix((byte) -99, new byte[]{}, new byte[]{}),
                StringDecoder.decodePrefix((byte) -99, new byte[]{}, new byte[]{}));
    }
}
