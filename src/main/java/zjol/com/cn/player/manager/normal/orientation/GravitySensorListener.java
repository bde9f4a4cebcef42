/*
 * Turns accelerometer readings into a device tilt angle from 0 to 359 degrees and passes it to one
 * callback, but only while the system auto-rotate setting is on. Each sensor event reads that
 * setting, projects gravity onto the screen plane and converts it to degrees. When the device lies
 * too flat for the angle to mean anything, the callback gets UNKNOWN_ANGLE instead.
 */
package zjol.com.cn.player.manager.normal.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.provider.Settings;
import android.view.Surface;

import com.selrovel.core.utils.UIUtils;

/**
 * Gravity sensor listener, getting orientation angle between 0 - 360.
 */
public class GravitySensorListener implements SensorEventListener {
    /**
     * Sent to the callback when the device is too flat to give an angle, so receivers can reject
     * negative values.
     */
    public static final int UNKNOWN_ANGLE = -1;

    private static final int ROTATION_PORTRAIT = Surface.ROTATION_0;
    private static final int ROTATION_LANDSCAPE = Surface.ROTATION_90;
    private static final int ROTATION_REVERSE = Surface.ROTATION_180;

    public interface OrientationAngleChangeListener {
        void onAngleChanged(int angle);
    }

    OrientationAngleChangeListener angleListener;

    public GravitySensorListener(OrientationAngleChangeListener angleListener) {
        this.angleListener = angleListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int systemRotation;
        try {
            // The setting is read on every event, so switching auto-rotate takes effect at once; a
            // missing setting is treated as off.
            systemRotation = Settings.System.getInt(UIUtils.getApplication().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException snfe) {
            snfe.printStackTrace();
            systemRotation = 0;
        }

        // Only react when the system auto-rotation setting is on
        if (systemRotation != 1)
            return;

        // Negating the raw values makes x, y and z point along gravity rather than against it.
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // This is the squared in-plane length, compared below with z squared so no square root is
        // needed; the test passes once the screen is tilted about 26.6 degrees or more from flat.
        float magnitude = x * x + y * y;

        int angle = UNKNOWN_ANGLE;

        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            // atan2 gives -180 to 180 degrees, so the angle before normalizing lies in -90 to 270.
            // Example: an upright phone gives y ≈ -9.8 and x ≈ 0, so atan2(9.8, 0) is 90 and the
            // angle is 0.
            angle = 90 - Math.round((float) Math.atan2(-y, x) * oneEightyOverPi);
            // normalize to 0 - 359 range
            while (angle >= 360) {
                angle -= 360;
            }
            while (angle < 0) {
                angle += 360;
            }
        }

        // The angle passed here may still be UNKNOWN_ANGLE.
        if (angleListener != null) {
            angleListener.onAngleChanged(angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
