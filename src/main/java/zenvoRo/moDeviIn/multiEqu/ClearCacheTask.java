/*
 * Empties the shared AdRegistry.loadCounts map when it exists, then calls
 * StartupController.postNotice; the notice is posted even when the map is null.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class ClearCacheTask implements Runnable {

    @Override
    public void run() {
        Logger.debug(StartupController.getLogTag(), StringDecoder.decode(new byte[]{}, (byte) 0xB3, new byte[]{}));
        Map<String, Integer> map = AdRegistry.loadCounts;
        if (map != null) {
            map.clear();
        }
        StartupController.postNotice();
    }
}
