package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): screen recorder of the rendered scene; never available here.
 */
public class Recorder {
    /** Recording needs the engine's native library, which is not here. */
    public static boolean isAvailable() {
        return false;
    }

    public static Recorder create(RecorderConfiguration configuration, CallbackScheduler scheduler,
                                  FunctorOfVoidFromRecordStatusAndString callback) {
        return new Recorder();
    }

    public void start() {
    }

    public void stop() {
    }

    public void updateFrame(TextureId textureId, int width, int height) {
    }
}
