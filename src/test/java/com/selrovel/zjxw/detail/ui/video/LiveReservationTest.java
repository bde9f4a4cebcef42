/*
 * Opens the live screen for article 1013 as a signed-in user on a StandInServer. It waits until
 * the trailer view is visible with the reserve text, taps reserve, and checks that the button text
 * changes and that the reservation API was called. setUp initialises the database loader before
 * the server exists.
 */
package com.selrovel.zjxw.detail.ui.video;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.video.activity.LiveNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live that has not started shows its trailer, whose button reserves a reminder. */
@RunWith(RobolectricTestRunner.class)
public class LiveReservationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The database is initialised before the server and the activity, which may read it while
        // building the screen.
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSignedInUserReservesALiveFromItsTrailer() throws Exception {
        // Signs in before the activity is built, so the reservation is made as this user. No
        // canned reply is set in this test, so the answers for id 1013 are left to StandInServer.
        server.signIn("13800000002", "wang1234");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_horizontal_live_detail?id=1013"))
                .setClass(RuntimeEnvironment.getApplication(), LiveNativeActivity.class);
        LiveNativeActivity activity = Robolectric.buildActivity(LiveNativeActivity.class, intent).setup().get();
        View trailer = activity.findViewById(R.id.module_detail_live_trailer);
        TextView reserve = activity.findViewById(R.id.module_detail_btn_reverse);
        // The trailer is polled until it is both visible and shows the reserve text, so the click
        // lands on a loaded trailer.
        DetailServer.await(() -> trailer.getVisibility() == View.VISIBLE && shows(trailer, "预约"));
        reserve.performClick();
        // The button text is awaited because it does not change at once on the click. The request
        // assert after it then checks that the reserve call was really made.
        DetailServer.await(() -> "已预约".contentEquals(reserve.getText()));
        assertEquals("已预约", reserve.getText().toString());
        assertTrue(server.requested("/api/account_reservation/reserve"));
    }
}
