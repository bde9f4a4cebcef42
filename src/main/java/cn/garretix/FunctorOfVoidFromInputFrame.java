package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with a camera frame.
 */
public interface FunctorOfVoidFromInputFrame {
    void invoke(InputFrame inputFrame);
}
