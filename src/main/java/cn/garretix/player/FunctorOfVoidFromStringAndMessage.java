package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with a scene message.
 */
public interface FunctorOfVoidFromStringAndMessage {
    void invoke(String msgType, Message message);
}
