package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): a rendered frame.
 */
public class RenderTargetInfo {
    public int textureId;
    public int width;
    public int height;
}
