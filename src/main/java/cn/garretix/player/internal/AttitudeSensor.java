/*
 * Wraps one Android rotation sensor, preferring the game rotation vector and falling back to the
 * standard rotation vector. open registers a listener that turns each sensor event into a unit
 * quaternion (w, x, y, z) plus the event timestamp and passes it to the given callback. The
 * returned handle unregisters that listener when closed.
 */
package cn.garretix.player.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AttitudeSensor {
    private SensorManager manager_;
    private Sensor sensor_;

    public AttitudeSensor(Context appContext) {
        manager_ = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        // If neither sensor type exists, sensor_ stays null, isSupported reports false and open
        // returns null.
        if ((sensor_ = manager_.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)) == null)
            sensor_ = manager_.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public boolean isSupported() {
        return sensor_ != null;
    }

    public interface IClosable {
        void close();
    }

    public interface IOnUpdated {
        void invoke(float w, float x, float y, float z, long ts);
    }

    public static class NativeOnUpdated implements IOnUpdated {
        @Override
        public native void invoke(float w, float x, float y, float z, long ts);

        public long ptr;
    }

    public IClosable open(int sampling_period, final IOnUpdated onUpdated) {
        // Callers must check for null, which also comes back when registration fails.
        if (sensor_ == null) return null;
        final SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Only the first three values are read; the clamp below keeps sqrt from a negative
                // argument, which would give NaN, when rounding makes the squared sum slightly
                // exceed 1.
                float[] values = event.values;
                // Scalar part of the unit quaternion, derived from its vector part
                float w = (float) Math.sqrt(Math.max(0.0f, 1 - (values[0] * values[0] + values[1] * values[1] + values[2] * values[2])));
                onUpdated.invoke(w, values[0], values[1], values[2], event.timestamp);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // On failure no handle exists, so the listener is dropped without being unregistered.
        if (!manager_.registerListener(listener, sensor_, sampling_period)) return null;
        return new IClosable() {
            @Override
            public void close() {
                // Removes this listener only, leaving other listeners on the manager registered.
                manager_.unregisterListener(listener);
            }
        };
    }
}
