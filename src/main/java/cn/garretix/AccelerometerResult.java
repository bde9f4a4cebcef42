package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): a reading of the accelerometer.
 */
public class AccelerometerResult {
}
