package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): base of the engine objects, holding their native handle.
 */
public class RefBase {
    protected final long cdata;
    protected final RefBase ref;

    protected RefBase(long cdata, RefBase ref) {
        this.cdata = cdata;
        this.ref = ref;
    }
}
