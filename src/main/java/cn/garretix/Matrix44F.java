package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): a 4x4 matrix.
 */
public class Matrix44F {
}
