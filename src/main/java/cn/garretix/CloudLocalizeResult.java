/*
 * Read-only view of a native cloud localization result: every getter is native, and the list
 * getters return localized map IDs, poses and deltaT values beside the single-value getters.
 */
package cn.garretix;

import java.util.ArrayList;

public class CloudLocalizeResult extends FrameFilterResult
{
    public native int getLocalizeStatus();
    public native String getExtraInfo();
    public native String getLocalizedMapID();
    public native Matrix44F getPose();
    public native Matrix44F getDeltaT();
    public native ArrayList<String> getAllLocalizedMapID();
    public native ArrayList<Matrix44F> getAllPose();
    public native ArrayList<Matrix44F> getAllDeltaT();

    protected CloudLocalizeResult(long cdata, RefBase ref)
    {
        super(cdata, ref);
    }
}
