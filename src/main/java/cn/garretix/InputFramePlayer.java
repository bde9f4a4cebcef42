/*
 * Native-backed player: start takes a file path, totalTime and isCompleted report on playback, and
 * output exposes the InputFrameSource it feeds.
 */
package cn.garretix;

public class InputFramePlayer extends RefBase
{
    public static native InputFramePlayer create();
    public native boolean start(String filePath);
    public native void stop();
    public native double totalTime();
    public native boolean isCompleted();
    public native int initalScreenRotation();
    public native InputFrameSource output();

    protected InputFramePlayer(long cdata, RefBase ref)
    {
        super(cdata, ref);
    }
}
