/*
 * Java face of a native accelerometer: every operation is a native method, and the public
 * constructor obtains its handle from the native _ctor.
 */
package cn.garretix;

public class Accelerometer extends RefBase
{
    public native boolean isAvailable();
    public native boolean open();
    public native void close();
    public native AccelerometerResult getCurrentResult();

    protected Accelerometer(long cdata, RefBase ref)
    {
        super(cdata, ref);
    }

    public Accelerometer()
    {
        super(_ctor(), null);
    }

    private static native long _ctor();
}
