package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): settings of a screen recording.
 */
public class RecorderConfiguration {
    private String outputFile;
    private int videoOrientation;

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }
}
