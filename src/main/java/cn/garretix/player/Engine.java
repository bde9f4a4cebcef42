package cn.garretix.player;

import android.app.Activity;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): engine start-up and its SDK key check.
 */
public class Engine {
    /**
     * Starts the engine with the vendor's SDK key. The key check stays in force: with no engine library no key
     * is accepted, so this always fails.
     */
    public static boolean initialize(Activity activity, String key) {
        return false;
    }
}
