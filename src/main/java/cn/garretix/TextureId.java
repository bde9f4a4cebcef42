package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): an OpenGL texture name.
 */
public class TextureId {
    private final int value;

    private TextureId(int value) {
        this.value = value;
    }

    public static TextureId fromInt(int value) {
        return new TextureId(value);
    }
}
