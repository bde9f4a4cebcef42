package cn.garretix.player;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): sets up a player on a GL view.
 */
public class EventHub {
    public static class AllInOneOption {
    }

    public static class AllInOneOutput {
        public Player player;
        public ApplicationEventSource applicationEventSource;
    }

    /** Joins a player to a GL view; without the engine there is none to join. */
    public static AllInOneOutput setupAllInOne(GLSurfaceView view, Context context, AllInOneOption option) {
        return null;
    }
}
