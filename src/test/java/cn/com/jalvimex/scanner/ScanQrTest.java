/*
 * A Robolectric test resolves the scanner deep link to ScanActivity and starts it with camera
 * permission. It pushes a decoded text straight into the callback the screen gave its
 * CameraPreview. It checks that the scan screen finishes and starts an intent resolving to
 * ScannerResultActivity, then starts that activity and reads the text it shows. Both controllers
 * are torn down in finally; result stays null if the test fails before it is built, hence the null
 * check.
 */
package cn.com.jalvimex.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.bertsir.zbar.Qr.CameraPreview;
import cn.bertsir.zbar.Qr.ScanCallback;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.com.jalvimex.scanner.ui.ScanActivity;
import cn.com.jalvimex.scanner.ui.ScannerResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Scanner job: a scanned plain-text code opens the scan result page showing the text. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    @Test
    public void aScannedTextOpensTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before setup, so the scan screen starts with access to
        // the camera already given.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // This https link to /native/native_scanner_activity, restricted to this package, must
        // resolve through the manifest to ScanActivity.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_scanner_activity"))
                .setPackage(app.getPackageName());
        assertEquals(ScanActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, open).setup();
        ActivityController<ScannerResultActivity> result = null;
        try {
            // The camera hands a decoded frame to the callback the screen registered.
            CameraPreview camera = scan.get().findViewById(R.id.cp);
            // The callback is read by reflection with access checks turned off; invoking it with a
            // ScanResult delivers a decoded frame without any camera.
            Field callback = CameraPreview.class.getDeclaredField("callback");
            callback.setAccessible(true);
            ((ScanCallback) callback.get(camera)).onScanResult(new ScanResult("WIFI:S:home;;"));

            // Having a result, the scan screen finishes itself.
            assertTrue(scan.get().isFinishing());
            // The started intent is resolved through the package manager, so any intent passes as
            // long as it lands on ScannerResultActivity.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(ScannerResultActivity.class.getName(),
                    app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
            result = Robolectric.buildActivity(ScannerResultActivity.class, next).setup();
            Activity page = result.get();
            // The result page must show the scanned string exactly as it was decoded.
            assertEquals("WIFI:S:home;;", ((TextView) page.findViewById(R.id.tv_text_result)).getText().toString());
        } finally {
            scan.pause().stop().destroy();
            if (result != null) result.pause().stop().destroy();
        }
    }
}
