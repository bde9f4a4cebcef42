package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with no value.
 */
public interface FunctorOfVoid {
    void invoke();
}
