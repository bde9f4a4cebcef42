/*
 * Feeds the message centre three pushes and checks how the list groups them by day. Two pushes are
 * from now, one second apart, and one is from 5 March 2020. rows() forces a measure and layout at
 * 1080 by 20000 so the RecyclerView binds every row at once, then keeps only children that hold a
 * push title. The adapter count is awaited above 3 because the list also holds items other than
 * the three messages.
 */
package cn.com.jalvimex.me.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The message centre's hot pushes (M14): the server's messages are listed, the first message of
 * a day carries the date, and the year shows only for past years.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHotPushActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The message rows on screen, in order (the refresh header and footer left out). */
    private static List<View> rows(RecyclerView list) {
        // A list that has not been laid out has no children to inspect; the tall exact height
        // leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.module_me_tv_hot_push_title) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void pushedMessagesAreListedByDay() {
        Calendar old = Calendar.getInstance();
        // Calendar months are zero-based, hence the MARCH constant. Seconds and milliseconds keep
        // their current values, which does not change the day.
        old.set(2020, Calendar.MARCH, 5, 9, 0);
        long now = System.currentTimeMillis();
        // created_at is in epoch milliseconds. The second push is 1000 ms older than the first, so
        // the two normally fall on the same day.
        server.reply("/api/push_notify/list", "{\"has_more\":false,\"push_message_list\":["
                + "{\"created_at\":" + now + ",\"title\":\"早报\",\"content\":\"今日要闻\"},"
                + "{\"created_at\":" + (now - 1000) + ",\"title\":\"快讯\",\"content\":\"突发\"},"
                + "{\"created_at\":" + old.getTimeInMillis() + ",\"title\":\"旧闻\",\"content\":\"往年\"}]}");
        Activity page = MeServer.start("/native/user_message_center");
        RecyclerView list = page.findViewById(R.id.message_view);
        assertTrue(MeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3));

        List<View> rows = rows(list);
        assertEquals(3, rows.size());
        View first = rows.get(0);
        assertEquals("早报", ((TextView) first.findViewById(R.id.module_me_tv_hot_push_title)).getText().toString());
        // The first message of today carries the date card but no year, because the year is the
        // current one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.module_me_card_hot_push_date).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.module_me_tv_hot_push_year).getVisibility());
        // The second message shares the first one's day, so its date card is hidden.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.module_me_card_hot_push_date).getVisibility());
        View past = rows.get(2);
        // A past year is shown with its suffix, and the day is zero-padded, so 5 shows as 05.
        assertEquals("2020年", ((TextView) past.findViewById(R.id.module_me_tv_hot_push_year)).getText().toString());
        assertEquals("05", ((TextView) past.findViewById(R.id.module_me_tv_hot_push_day)).getText().toString());
    }
}
