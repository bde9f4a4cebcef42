/*
 * Opens the feedback list through MeServer's route lookup and checks that the new-feedback button
 * asks for FeedbackActivity. The started intent is only read from the shadow and never launched.
 * tearDown stops the server, which destroys the list screen. It then empties FeedbackCache,
 * because the list screen leaves items there that later tests would otherwise see.
 */
package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.util.FeedbackCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback and help (M15): the new-feedback button opens the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The list screen leaves its items in this process-wide cache when it closes.
        FeedbackCache.getInstance().clear();
    }

    @Test
    public void newFeedbackOpensTheFeedbackForm() {
        Activity page = MeServer.start("/native/native_user_feedback_list");
        // The clock is moved ahead before the click, as in the other screen tests.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.btn_new_feedback).performClick();
        // Robolectric only records the intent here; the form itself is not started.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }
}
