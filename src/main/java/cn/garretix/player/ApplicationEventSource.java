package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): app pause and resume events for the player.
 */
public class ApplicationEventSource {
    public void onPause() {
    }

    public void onResume() {
    }
}
