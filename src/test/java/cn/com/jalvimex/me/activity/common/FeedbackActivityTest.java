/*
 * Drives the feedback form against MeServer, which records every request body so the tests can
 * decode the form fields posted to /api/account/add_feedback. setUp builds a fresh server and
 * installs a file name map that puts a dot before the extension it gets. tearDown stops the
 * server, which also destroys every screen started through it. It then destroys the picture
 * picker's provider singleton and puts back the JVM's own map, so no state leaks into the next
 * test. Each tap moves the wall clock ten seconds past uptime, clicks, and then runs the main
 * looper for half a second so queued replies are handled before the assertions.
 */
package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.dialog.FeedBackDialog;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sending feedback (M15): the text and the chosen kind go to the server, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Read once when the class loads, before setUp replaces it, so the wrapper can delegate to it
     * and tearDown can restore it.
     */
    private static final FileNameMap JVM_TYPES = URLConnection.getFileNameMap();
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        // Android's file name map takes a bare extension ("jpg"), as the upload asks; the JVM's wants ".jpg".
        URLConnection.setFileNameMap(name -> JVM_TYPES.getContentTypeFor("." + name));
    }

    @After
    public void tearDown() {
        server.stop();
        SelectorProviders.getInstance().destroy();
        URLConnection.setFileNameMap(JVM_TYPES);
    }

    private static void tap(View view) {
        // Sets the wall clock well ahead of uptime before every click, so two taps in a row are
        // never seconds or less apart by that clock.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        view.performClick();
        MeServer.settle();
    }

    @Test
    public void feedbackTextIsSentWithItsKindAndThePageCloses() throws Exception {
        Activity page = MeServer.start("/native/native_feedback?type=2");
        // Submit stays disabled while the input is empty.
        assertFalse(page.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) page.findViewById(R.id.input_feedback)).setText(" 播放卡顿 ");
        // The counter reads 6 for the text above: two spaces plus four characters. It counts the
        // raw input, yet the content sent below is trimmed.
        assertEquals("6/500", ((TextView) page.findViewById(R.id.tv_input_limit)).getText().toString());
        tap(page.findViewById(R.id.btn_submit));
        assertTrue(MeServer.await(page::isFinishing));
        // The body is form-encoded. Decoding, splitting on & and sorting makes the check
        // independent of field order; type=2 comes from the route's ?type=2 query.
        String[] fields = URLDecoder.decode(server.body("/api/account/add_feedback"), StandardCharsets.UTF_8.name()).split("&");
        Arrays.sort(fields);
        assertEquals("[content=播放卡顿, type=2]", Arrays.toString(fields));
    }

    @Test
    public void blankFeedbackIsNotSent() {
        Activity page = MeServer.start("/native/native_feedback");
        ((EditText) page.findViewById(R.id.input_feedback)).setText("   ");
        tap(page.findViewById(R.id.btn_submit));
        // Text made only of spaces must neither reach the server nor close the page.
        assertFalse(server.asked("/api/account/add_feedback"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void picturesPickedFromTheAddTileAreUploadedAndSentWithTheFeedback() throws Exception {
        // Every upload is answered with id 7, so two pictures should end up as image_ids=7,7.
        server.reply("/api/secretFile/upload", "{\"id\":\"7\"}");
        Activity page = MeServer.start("/native/native_feedback");
        ((EditText) page.findViewById(R.id.input_feedback)).setText("截图");
        MeServer.settle();
        // The recycler's first child is the add tile; tapping it opens FeedBackDialog.
        tap(((RecyclerView) page.findViewById(R.id.recycler)).getChildAt(0));
        // The picker ignores a call within 600 ms of its last one (kept for the JVM; the clock restarts with each test).
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zeroing the static last-click time makes the picker's next call count as far from any
        // earlier one.
        last.setLong(null, 0L);
        // The dialog is looked up by its class name used as the fragment tag; its ll_image row
        // opens the picker.
        tap(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag(FeedBackDialog.class.getName())
                .requireView().findViewById(R.id.ll_image));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Writes two real 40x30 JPEG files to the cache directory, so each upload has bytes and an
        // image type to send.
        for (int i = 0; i < 2; i++) {
            File file = new File(page.getCacheDir(), i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(LocalMedia.generateLocalMedia(file.toURI().toString(), "image/jpeg"));
        }
        // What the picker hands back on 已完成.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(page.findViewById(R.id.btn_submit));
        assertTrue(MeServer.await(page::isFinishing));
        // One upload request is expected per picked picture.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/secretFile/upload ")).count());
        assertTrue(URLDecoder.decode(server.body("/api/account/add_feedback"), StandardCharsets.UTF_8.name()).contains("image_ids=7,7"));
    }
}
