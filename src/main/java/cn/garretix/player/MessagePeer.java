package cn.garretix.player;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): one end of the app-scene message channel.
 */
public class MessagePeer {
    private final String name;

    public MessagePeer(String name) {
        this.name = name;
    }

    /** Sends to the scene; with no scene loaded nothing receives it. */
    public void post(Message message) {
    }

    public void connectWithUIDispatch(GLSurfaceView view, String peerName, FunctorOfVoidFromStringAndMessage callback) {
    }
}
