/*
 * Turns raw accelerometer readings into shake callbacks. listen() registers a new instance with
 * the system sensor service at UI rate. The framework then calls onSensorChanged, which converts
 * each reading to a g-force and calls the ShakeListener at most once per second. The caller must
 * keep the returned instance and pass it to stop() to unregister it.
 */
package ng.jiji.app.receivers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake of the device (an acceleration well above gravity) and tells the listener.
 */
public class AccelerometerListener implements SensorEventListener {

    public interface ShakeListener {
        void onShake();
    }

    /** How the last hint was dismissed (HintsPresenter.DismissHintReason ordinal). */
    public static volatile int hintDismissType;

    private static final float SHAKE_THRESHOLD_G = 2.2f;
    private static final long MIN_SHAKE_INTERVAL_MS = 1000;

    private final ShakeListener listener;
    private long lastShakeTime;

    private AccelerometerListener(ShakeListener listener) {
        this.listener = listener;
    }

    /** Starts listening; null when the device has no accelerometer. */
    public static AccelerometerListener listen(Context context, ShakeListener listener) {
        // A missing sensor service and a missing accelerometer both give null, so callers must
        // null-check the result before calling stop().
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return null;
        }
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return null;
        }
        final AccelerometerListener accelerometerListener = new AccelerometerListener(listener);
        sensorManager.registerListener(accelerometerListener, sensor, SensorManager.SENSOR_DELAY_UI);
        return accelerometerListener;
    }

    public void stop(Context context) {
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing each axis by standard gravity gives g units, so a device at rest totals about 1
        // g. Example: axes of 0, 0 and 24.5 m/s² give about 2.5 g, which is above 2.2 and counts
        // as a shake.
        final float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        final float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        final float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        final double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_G) {
            final long now = System.currentTimeMillis();
            // Only shakes more than 1000 ms after the last reported one count, so one motion
            // spanning many readings calls onShake once; lastShakeTime starts at 0, so the first
            // shake passes.
            if (now - lastShakeTime > MIN_SHAKE_INTERVAL_MS) {
                lastShakeTime = now;
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
