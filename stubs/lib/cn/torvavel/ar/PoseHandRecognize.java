package cn.torvavel.ar;

/**
 * Stand-in for the native hand-pose recogniser of the AR screen (a device model no served package
 * provides): it finds no hand in any frame, so no gesture is reported.
 */
public class PoseHandRecognize {

    /** The recognition result as JSON for a JPEG frame; here always one without a hand. */
    public static String recognizeHand(byte[] jpeg) {
        return "{\"result\":null}";
    }
}
