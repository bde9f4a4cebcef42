package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Sending feedback (M15): the text and the chosen kind go to the server, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(Activity activity, int id) {
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        activity.findViewById(id).performClick();
    }

    @Test
    public void feedbackTextIsSentWithItsKindAndThePageCloses() throws Exception {
        Activity page = MeServer.start("/native/native_feedback?type=2");
        assertFalse(page.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) page.findViewById(R.id.input_feedback)).setText(" 播放卡顿 ");
        assertEquals("6/500", ((TextView) page.findViewById(R.id.tv_input_limit)).getText().toString());
        tap(page, R.id.btn_submit);
        assertTrue(MeServer.await(page::isFinishing));
        String[] fields = URLDecoder.decode(server.body("/api/account/add_feedback"), StandardCharsets.UTF_8.name()).split("&");
        Arrays.sort(fields);
        assertEquals("[content=播放卡顿, type=2]", Arrays.toString(fields));
    }

    @Test
    public void blankFeedbackIsNotSent() {
        Activity page = MeServer.start("/native/native_feedback");
        ((EditText) page.findViewById(R.id.input_feedback)).setText("   ");
        tap(page, R.id.btn_submit);
        MeServer.settle();
        assertFalse(server.asked("/api/account/add_feedback"));
        assertFalse(page.isFinishing());
    }
}
