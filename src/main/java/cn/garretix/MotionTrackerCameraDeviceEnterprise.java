/*
 * Native-backed camera device with motion tracking: frames enter through input and leave through
 * output, and the hit tests turn a point in the view into lists of 3D points.
 */
package cn.garretix;

import java.util.ArrayList;

public class MotionTrackerCameraDeviceEnterprise extends RefBase
{
    public static native boolean isAvailable();
    public native boolean start();
    public native void stop();
    public native void close();
    public native ArrayList<Vec3F> hitTestAgainstPointCloud(Vec2F pointInView);
    public native ArrayList<Vec3F> hitTestAgainstHorizontalPlane(Vec2F pointInView);
    public native InputFrameSink input();
    public native InputFrameSource output();
    public native ArrayList<Vec3F> getLocalPointsCloud();
    public native int bufferRequirement();

    protected MotionTrackerCameraDeviceEnterprise(long cdata, RefBase ref)
    {
        super(cdata, ref);
    }

    /**
     * Public constructor; its handle comes from the native _ctor, and no reference object is
     * passed.
     */
    public MotionTrackerCameraDeviceEnterprise()
    {
        super(_ctor(), null);
    }

    private static native long _ctor();
}
