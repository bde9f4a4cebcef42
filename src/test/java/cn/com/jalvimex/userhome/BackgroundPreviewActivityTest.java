/*
 * Robolectric tests run the background change of BackgroundPreviewActivity against a local
 * UserHomeServer, which answers the upload endpoint with a new image url. The first test clicks
 * change and picks the camera in ImageChoiceDialog. It supplies a small JPEG for the capture uri
 * and hands the camera and crop results back to the preview by hand. It then checks the upload,
 * the finish with RESULT_OK and the account's new background url. The second test picks the album
 * and checks that the picture selector activity starts. setUp and tearDown swap the global file
 * name map in and back out, and stop the server after each test.
 */
package cn.com.jalvimex.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.userhome.activity.BackgroundPreviewActivity;
import cn.com.jalvimex.userhome.widget.dialog.ImageChoiceDialog;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Changing the home-page background (U2): a photo taken with the camera is cropped, uploaded,
 * and becomes the account's background; the screen answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPreviewActivityTest {
    /**
     * The JVM's own map, kept so that the replacement can delegate to it and tearDown can put it
     * back.
     */
    private static final FileNameMap JVM_TYPES = URLConnection.getFileNameMap();
    private UserHomeServer server;

    @Before
    public void setUp() throws Exception {
        server = new UserHomeServer();
        // A canned JSON reply; its url is the value the account's background must end up with.
        server.reply("/api/account/update_bg_img", "{\"url\":\"https://m.news.example/bg/new.jpg\"}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Android's file name map takes a bare extension ("jpg"), as the upload asks; the JVM's wants ".jpg".
        URLConnection.setFileNameMap(name -> JVM_TYPES.getContentTypeFor("." + name));
    }

    @After
    public void tearDown() {
        // This restores the global map so later tests see the default again.
        URLConnection.setFileNameMap(JVM_TYPES);
        server.stop();
    }

    @Test
    public void aCroppedPhotoBecomesTheBackground() throws Exception {
        BackgroundPreviewActivity preview = server.start(Robolectric.buildActivity(BackgroundPreviewActivity.class));
        ShadowActivity shadow = Shadows.shadowOf(preview);
        preview.findViewById(R.id.btn_change).performClick();
        // Draining the looper commits the dialog, so it can be found by its class-name tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ImageChoiceDialog dialog = (ImageChoiceDialog) ((FragmentActivity) preview).getSupportFragmentManager()
                .findFragmentByTag(ImageChoiceDialog.class.getName());
        dialog.requireView().findViewById(R.id.btn_shot).performClick();

        // The shot button starts ACTION_IMAGE_CAPTURE for a result, carrying the photo uri in
        // EXTRA_OUTPUT.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40x30 bitmap compressed at JPEG quality 90 gives the upload real image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // From here on, reads of the photo uri return those bytes, as if the camera had written
        // them there.
        Shadows.shadowOf(preview.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The camera's RESULT_OK carries no data intent; the photo is reached through the uri
        // registered above.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        // The preview answers by starting a crop for a result, and the test runs CropImageActivity
        // with that same intent.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity cropper = server.start(Robolectric.buildActivity(CropImageActivity.class, crop));
        ArrayList<View> done = new ArrayList<>();
        // The cropper's confirm control is found by its 完成 label, since no id is used.
        cropper.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        // The cropper's own result code and intent are passed back to the preview, completing the
        // round trip the framework would normally make.
        shadow.receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());

        // The upload completes later, so the test waits until the preview is finishing.
        assertTrue(UserHomeServer.await(preview::isFinishing));
        // The recorded upload request must contain filename=, the marker of a file part in the
        // body.
        assertTrue(server.last("/api/account/update_bg_img").contains("filename="));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("https://m.news.example/bg/new.jpg", UserBiz.get().getAccount().getAccount_background_img());
    }

    /** Choosing the album opens the picture picker. */
    @Test
    public void choosingTheAlbumOpensThePicturePicker() throws Exception {
        cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetTaps();
        BackgroundPreviewActivity preview = server.start(Robolectric.buildActivity(BackgroundPreviewActivity.class));
        preview.findViewById(R.id.btn_change).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The picker ignores a call within 600 ms of its last one (kept for the JVM; the clock restarts with each test).
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zeroing the static lastClickTime and moving the clock on by 1 s puts this click 1000 ms
        // past the last one, beyond the 600 ms window.
        last.setLong(null, 0L);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        ((ImageChoiceDialog) ((FragmentActivity) preview).getSupportFragmentManager().findFragmentByTag(ImageChoiceDialog.class.getName()))
                .requireView().findViewById(R.id.btn_gallery).performClick();
        // The album button must start the picture selector's host activity, which is checked by
        // its class name as a string.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                Shadows.shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
