/*
 * Native-backed cloud localizer: create takes server and credential strings, and resolve passes an
 * input frame to native code, which reports through the given callback and scheduler.
 */
package cn.garretix;

public class CloudLocalizer extends RefBase
{
    public static native boolean isAvailable();
    public static native CloudLocalizer create(String server, String apiKey, String apiSecret, String appId);
    public native void resolve(InputFrame inputFrame, String message, Vec3F location, CallbackScheduler callbackScheduler, FunctorOfVoidFromCloudLocalizeResult callback);
    public native void close();

    protected CloudLocalizer(long cdata, RefBase ref)
    {
        super(cdata, ref);
    }
}
