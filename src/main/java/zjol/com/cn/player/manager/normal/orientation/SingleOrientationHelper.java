/*
 * Watches the accelerometer from construction until stop() and maps tilt angles to one of four
 * ActivityInfo screen orientations. The OrientationListener is called only when that orientation
 * changes. The first known orientation is stored silently and unknown angles are ignored. The
 * listener can be set or replaced at any time after construction.
 */
package zjol.com.cn.player.manager.normal.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SingleOrientationHelper {
    private SensorManager sensorManager;
    private GravitySensorListener gravitySensorListener;
    private OrientationListener orientationListener;
    /**
     * -1 means no orientation has been seen yet; it holds back the first notification.
     */
    private int orientation = -1;

    public SingleOrientationHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        gravitySensorListener = new GravitySensorListener(new OrientationAngleChangeListener());

        // Registration starts in the constructor, so stop() must be called to release the sensor.
        sensorManager.registerListener(gravitySensorListener, sensorManager.getDefaultSensor
                (Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void stop() {
        if (sensorManager != null && gravitySensorListener != null) {
            sensorManager.unregisterListener(gravitySensorListener);
        }
    }

    class OrientationAngleChangeListener implements GravitySensorListener.OrientationAngleChangeListener {
        @Override
        public void onAngleChanged(int angle) {
            // Drops UNKNOWN_ANGLE readings, so a device lying flat keeps its last orientation.
            if (angle < 0) {
                return;
            }


            int tempOrientation;
            // Each band is 90 degrees wide. Example: 100 maps to reverse landscape and 180 to
            // reverse portrait. Exactly 45, and anything from 315 up, falls through to portrait.
            if (angle > 45 && angle < 135) {
                tempOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (angle >= 135 && angle < 225) {
                tempOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else if (angle >= 225 && angle < 315) {
                tempOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                tempOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }


            if (orientation == tempOrientation) {
                return;
            }

            // The first reading only initializes the state without notifying
            if (orientation == -1) {
                orientation = tempOrientation;
                return;
            }
            orientation = tempOrientation;
            if (orientationListener != null) {
                orientationListener.onOrientationChanged(orientation);
            }
        }
    }
}
