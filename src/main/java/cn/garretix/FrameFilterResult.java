package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): result of a frame filter.
 */
public class FrameFilterResult extends RefBase {
    protected FrameFilterResult(long cdata, RefBase ref) {
        super(cdata, ref);
    }
}
