package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with a rendered frame.
 */
public interface FunctorOfVoidFromRenderTargetInfo {
    void invoke(RenderTargetInfo renderTargetInfo);
}
