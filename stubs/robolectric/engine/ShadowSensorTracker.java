/* Engine stand-in: answers the native method of dorbeNia.diskPartialBreakpoint.ui.SensorTracker. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.SensorTracker")
public class ShadowSensorTracker {
    @Implementation
    protected static void bitFunctionExplicit(float x, float y, float z, long timestamp) {
        EngineJournal.record("SensorTracker.bitFunctionExplicit", x, y, z, timestamp);
    }
}
