package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): typed bytes in a message body.
 */
public class BufferVariant {
    private final Buffer buffer;
    private final int type;

    public BufferVariant(Buffer buffer, int type) {
        this.buffer = buffer;
        this.type = type;
    }
}
