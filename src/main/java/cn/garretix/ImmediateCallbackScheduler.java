package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): runs engine callbacks on the calling thread.
 */
public class ImmediateCallbackScheduler extends CallbackScheduler {
    private static final ImmediateCallbackScheduler DEFAULT = new ImmediateCallbackScheduler();

    public static ImmediateCallbackScheduler getDefault() {
        return DEFAULT;
    }
}
