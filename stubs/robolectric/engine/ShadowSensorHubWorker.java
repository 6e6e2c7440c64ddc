/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.SensorHub.Worker. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.SensorHub$Worker")
public class ShadowSensorHubWorker {
    @Implementation
    protected void updateData(int[] indices, float[] first, float[] second) {
        EngineJournal.record("SensorHub.Worker.updateData", java.util.Arrays.toString(indices),
                java.util.Arrays.toString(first), java.util.Arrays.toString(second));
    }

    @Implementation
    protected void processSensorData(int[] indices, float[] first, float[] second) {
        EngineJournal.record("SensorHub.Worker.processSensorData", java.util.Arrays.toString(indices),
                java.util.Arrays.toString(first), java.util.Arrays.toString(second));
    }
}
