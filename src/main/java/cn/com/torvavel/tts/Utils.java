package cn.com.torvavel.tts;

import java.io.File;

/**
 * File and message helpers of the speech input.
 */
public final class Utils {

    private Utils() {
    }

    /** Creates the directory and its parents; true if it exists afterwards. */
    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The text shown when the speech engine fails in a stage ("start", ...) with a code. */
    public static String getErrorMessage(int code, String stage) {
        return "语音识别失败(" + stage + ":" + code + ")";
    }
}
