/*
 * Covers three parts. MeldaVikLiveActivity, with camera and storage permissions granted and its
 * preview surface's creation fired by hand, finishes with the licence-missing result and no data.
 * JSLiveInterface.nativeCallJS loads a javascript onLiveError URL with the string for that error
 * code, and loads nothing for RESULT_OK. CommonUtil.parseParamsXml rejects a headLow of 45 and
 * accepts a file with only timeOut.
 */
package com.meldavik.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.SurfaceHolder;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.meldavik.phoneface.ui.config.CameraFaceConfig;
import com.meldavik.phoneface.ui.view.CameraSurfaceView;
import com.meldavik.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FaceLiveTest {

    @Test
    public void checkStopsAtTheLicenceWhenNoneIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before setup, so startup does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MeldaVikLiveActivity> controller = Robolectric.buildActivity(MeldaVikLiveActivity.class).setup();
        MeldaVikLiveActivity activity = controller.get();

        CameraSurfaceView view = activity.findViewById(R.id.cameraPreview);
        // Each callback registered on the fake surface holder gets surfaceCreated by hand, which
        // is what drives the camera start into the licence check.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(BaseLiveActivity.RESULT_CODE_LICENSE_NOT_EXIST, shadow.getResultCode());
        // Only the result code is set; no result intent comes with it.
        assertNull(shadow.getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorCodesReachThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);

        JSLiveInterface.nativeCallJS(webView, null, BaseLiveActivity.RESULT_CODE_LICENSE_NOT_EXIST);
        // The expected URL embeds the licence-missing string, in single quotes, as the argument to
        // onLiveError.
        assertEquals("javascript:onLiveError('" + activity.getString(R.string.text_license_not_exist) + "')",
                shadowOf(webView).getLastLoadedUrl());

        WebView other = new WebView(activity);
        // A fresh WebView is used, so a null last URL shows that RESULT_OK loaded nothing.
        JSLiveInterface.nativeCallJS(other, null, Activity.RESULT_OK);
        assertNull(shadowOf(other).getLastLoadedUrl());
    }

    @Test
    public void aNodDownDegreeOutOfRangeIsRefused() {
        // Only actionOrder and a headLow of 45 are given, and parsing returns false.
        assertFalse(CommonUtil.parseParamsXml("<param><actionOrder>*</actionOrder><headLow>45</headLow></param>", new CameraFaceConfig()));
    }

    @Test
    public void parametersWithoutAnActionOrderAreRead() {
        CameraFaceConfig config = new CameraFaceConfig();
        assertTrue(CommonUtil.parseParamsXml("<param><timeOut>20</timeOut></param>", config));
        // With no actionOrder element, the config ends up with exactly one check action.
        assertEquals(1, config.getCheckActionList().size());
    }
}
