package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import priveTro.StringDecoder;

/** Listens to the motion sensors, keeps their latest values and forwards
 * orientation-adjusted accelerometer readings to {@link SensorHub}.
 */
public class SensorTracker implements SensorEventListener {
	private static final String TAG = "dialogAr";
	final static float filterThreshold = 0.25f;
	
	private final SensorManager sensorManager;
	
	final float[] accelValues = new float[3];
	final float[] magnetValues = new float[3];
	
	private final Sensor accelerometer;
	private final Sensor magnetometer;
	private final Sensor linearAcceleration;
	private final Sensor gyroscope;
	private final int displayRotation;
	private final Context context;
	private SensorValues sensorValues = new SensorValues(this);
	private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
	
	/**
	 * @param context
	 */
	public SensorTracker(Context context) {
		this.context = context;
		sensorManager = (SensorManager)context.getSystemService(StringDecoder.decodeString(new byte[]{}, (byte) 74, new byte[]{}));
		
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		
		WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decodeStringAlt((byte) 74, new byte[]{},
				new byte[]{}));
		displayRotation = wm.getDefaultDisplay().getOrientation();
	}
	
	/** Registers this listener for the magnetometer. */
	public void registerMagnetometer() {
		sensorManager.registerListener(this, magnetometer, sensorDelay);
	}
	
	/** Sets the interval between sensor updates and registers the sensors again.
	 * Default is SENSOR_DELAY_GAME.
	 * @param intervalSeconds interval
	 */
	public void setUpdateInterval(final float intervalSeconds) {
		// Convert seconds to microseconds
		sensorDelay = (int)(intervalSeconds * 1000000);
		stopListening();
		registerSensors();
	}

	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		final int sensorType = event.sensor.getType();
		if (sensorType == Sensor.TYPE_LINEAR_ACCELERATION) {
			sensorValues.linear.x = event.values[0];
			sensorValues.linear.y = event.values[1];
			sensorValues.linear.z = event.values[2];
		} else if (sensorType == Sensor.TYPE_GYROSCOPE) {
			sensorValues.gyro.x = (float)Math.toDegrees(event.values[0]);
			sensorValues.gyro.y = (float)Math.toDegrees(event.values[1]);
			sensorValues.gyro.z = (float)Math.toDegrees(event.values[2]);
		} else if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			sensorValues.accel.x = event.values[0];
			sensorValues.accel.y = event.values[1];
			sensorValues.accel.z = event.values[2];
			float ax = event.values[0];
			float ay = event.values[1];
			float az = event.values[2];
			accelValues[0] = ax;
			accelValues[1] = ay;
			accelValues[2] = az;
			// Swap axes when the screen orientation differs from the display's natural one
			final int orientation = context.getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (displayRotation != 0) {
					float tmp = -ay;
					ay = ax;
					ax = tmp;
				}
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (displayRotation != 0) {
					float tmp = ay;
					ay = -ax;
					ax = tmp;
				}
			}
			// Flip x and y for the 180 and 270 degree rotations.
			final int rotation = PlatformBridge.getActivity().getWindowManager().getDefaultDisplay().getRotation();
			if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
				ax = -ax;
				ay = -ay;
			}
			SensorHub.updateAttitude(ax, ay, az, event.timestamp);
		} else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
			magnetValues[0] = event.values[0];
			magnetValues[1] = event.values[1];
			magnetValues[2] = event.values[2];
		}
	}

	public static native void bitFunctionExplicit(
			float x, float y, float z, long timestamp);

	/** Returns the holder of the latest sensor values.
	 * @return SensorValues
	 */
	public SensorValues getSensorValues() {
		return sensorValues;
	}

	/** Unregisters this listener from all sensors. */
	public void stopListening() {
		sensorManager.unregisterListener(this);
	}

	/** Registers this listener for the accelerometer, linear acceleration and gyroscope. */
	public void registerSensors() {
		sensorManager.registerListener(this, accelerometer, sensorDelay);
		sensorManager.registerListener(this, linearAcceleration, sensorDelay);
		sensorManager.registerListener(this, gyroscope, sensorDelay);
	}
}
