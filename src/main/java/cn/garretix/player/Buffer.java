package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): bytes handed to the scene.
 */
public class Buffer {
    private final byte[] data;

    private Buffer(byte[] data) {
        this.data = data;
    }

    public static Buffer wrapByteArray(byte[] data) {
        return new Buffer(data);
    }
}
