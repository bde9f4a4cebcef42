/*
 * Exercises the tip-off publish form against a MeServer. fill opens the form by its route, types
 * the content, name and phone, moves the clock and clicks submit. The tests then either decrypt
 * and compare the body MeServer recorded for PATH, or check that nothing was posted. The third
 * test skips the form and drives ReporterHelpPublishViewModel directly, with a video whose
 * upload-token request fails.
 */
package zjol.com.cn.news.reporterhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.EditText;

import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;
import com.selrovel.core.model.ScanEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpPublishViewModel;

/**
 * Submitting a tip-off (N12): the form opened by its route posts type, title, text and contact
 * to /api/report/publish and the page closes; a phone that isn't 11 characters, or a media file
 * that failed to upload, stops the submission.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterHelpPublishTest {
    private static final String PATH = "/api/report/publish";
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shared by the first two tests. Only the phone differs, so their outcomes turn on its length:
     * 11 characters against 7.
     */
    private static Activity fill(String phone) {
        Activity page = MeServer.start("/native/native_reporter_help_publish?type=2&title=%E8%B7%AF%E7%81%AF%E4%B8%8D%E4%BA%AE");
        ((EditText) page.findViewById(R.id.module_news_et_content)).setText("小区门口的路灯坏了三天");
        ((EditText) page.findViewById(R.id.module_news_et_name)).setText("张三");
        ((EditText) page.findViewById(R.id.module_news_et_phone)).setText(phone);
        // Wall-clock time is set 10 000 ms ahead of uptime before the click. The taps in
        // VerticalLiveActivityTest and VideoCardShareTest do the same before each click.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.module_news_tv_submit).performClick();
        return page;
    }

    @Test
    public void theFormIsPostedAndThePageCloses() throws Exception {
        Activity page = fill("13800000000");
        // The body is read only once the page is finishing, which the test takes as the post
        // having gone out.
        assertTrue(MeServer.await(page::isFinishing));
        // URL-decoding first and then cutting the leading "data=" leaves only the Base64
        // ciphertext.
        String data = URLDecoder.decode(server.body(PATH), StandardCharsets.UTF_8.name()).substring("data=".length());
        // The form goes out AES-encrypted with MD5(session id + suffix), as the stand-in server reads it.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // MD5 yields a 16-byte digest, which is used directly as an AES-128 key.
        byte[] key = MessageDigest.getInstance("MD5").digest("s1PUBLISH_SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // The decrypted bytes are UTF-8 JSON. Gson reads them into an untyped Map, so JSON numbers
        // come back as Double.
        Map<?, ?> form = new Gson().fromJson(new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8), Map.class);
        // That is why the route's type=2 is compared as 2.0.
        assertEquals(2.0, form.get("biz_type"));
        // The title comes from the route's percent-encoded title parameter, sent decoded.
        assertEquals("路灯不亮", form.get("title"));
        assertEquals("小区门口的路灯坏了三天", form.get("content"));
        assertEquals("张三", form.get("contact_name"));
        assertEquals("13800000000", form.get("contact_phone"));
    }

    @Test
    public void aPhoneOfAnotherLengthIsNotSent() {
        Activity page = fill("1380000");
        // After settle, neither a request to PATH nor a finishing page is expected.
        MeServer.settle();
        assertFalse(server.asked(PATH));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aFailedUploadStopsTheSubmission() {
        // The upload-token endpoint answers with error code 10001, so the single video cannot be
        // uploaded.
        server.fail("/api/video/uploadToken", 10001, "busy");
        ReporterHelpPublishViewModel model = new ReporterHelpPublishViewModel();
        model.setTitle("路灯不亮");
        ScanEntity video = new ScanEntity();
        video.setUri(Uri.parse("file:///sdcard/a.mp4"));
        video.setMimeType("video/mp4");
        // The list wraps the one video, so the failure count expected below is 1.
        model.setMediaEntities(new ArrayList<>(Collections.singletonList(video)));
        model.uploadMedia(RuntimeEnvironment.getApplication());
        // The publish result's second element carries the message, which leads with the number of
        // files that failed.
        assertTrue(MeServer.await(() -> model.getPublishResult().getValue() != null));
        assertEquals("1个文件上传失败", model.getPublishResult().getValue().getSecond());
        // A failed upload must stop the flow before the publish request.
        assertFalse(server.asked(PATH));
    }
}
