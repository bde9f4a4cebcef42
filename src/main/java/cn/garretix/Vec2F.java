package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): a 2D vector.
 */
public class Vec2F {
}
