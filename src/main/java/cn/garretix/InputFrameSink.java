package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): the input end of a frame stream.
 */
public class InputFrameSink {
}
