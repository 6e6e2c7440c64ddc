/*
 * Turns accelerometer readings into a tilt angle and posts it to a Handler as message 888. On each
 * sensor event it negates the three axis values and computes the angle in degrees when the device
 * is upright enough. It sends the angle (or -1) as arg1, and as arg2 sends 1 by default or 0 after
 * setReversed(true).
 */
package zenvoRo.passBenefitBit.bandReference.invokeStac;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class AccelerometerListener implements SensorEventListener {
    private static final int DEFAULT_STATE = 0;
    private static final int LANDSCAPE_STATE = 1;
    private static final int PORTRAIT_STATE = 2;
    private static final String TAG = "";
    public static final int UNKNOWN_STATE = -1;
    private Handler handler;
    private boolean reversed;

    public AccelerometerListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int screenRotation;
        float x = -sensorEvent.values[0];
        float y = -sensorEvent.values[1];
        float z = -sensorEvent.values[2];
        // Tilt angle in degrees (0..359), or -1 when the device lies too flat to tell.
        if ((4.0f * ((x * x) + (y * y))) >= (z * z)) {
            // atan2 gives radians, 57.29578 converts to degrees, and subtracting from 90 measures
            // from the vertical; e.g. x=0, y=-9.8 gives atan2(9.8, 0) = 90 degrees, so 0.
            screenRotation = 90 - Math.round(((float) Math.atan2((double) (-y), (double) x)) * 57.29578f);
            // Both loops wrap the result into 0..359; e.g. -30 becomes 330.
            while (screenRotation >= 360) {
                screenRotation -= 360;
            }
            while (screenRotation < 0) {
                screenRotation += 360;
            }
        } else {
            screenRotation = -1;
        }
        if (this.handler != null) {
            // OrientationHandler acts only when arg2 is 0, which happens only while reversed is
            // true.
            this.handler.obtainMessage(888, screenRotation, !this.reversed ? 1 : 0).sendToTarget();
        }
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
