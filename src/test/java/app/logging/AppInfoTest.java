/*
 * Checks that AppInfo.dispatchLog reaches a callback only once it is registered: the log sent with
 * no callback set is dropped, and @After clears the static callback so other tests start without
 * one.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AppInfoTest {

    @After
    public void clearCallback() {
        AppInfo.setLogCallback(null);
    }

    @Test
    public void dispatchedLogsReachTheRegisteredCallbackOnly() {
        AppInfo.dispatchLog("t", 3, "before");
        List<String> seen = new ArrayList<>();
        AppInfo.setLogCallback((tag, type, message) -> seen.add(tag + "/" + type + "/" + message));
        AppInfo.dispatchLog("t", 4, "after");
        assertEquals(List.of("t/4/after"), seen);
    }
}
