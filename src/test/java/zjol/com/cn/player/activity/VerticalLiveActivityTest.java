/*
 * Opens the vertical live room through its Nav route. The first test checks the detail request
 * carries the link's id, using a PlayerServer. The second test, signed in to a StandInServer, taps
 * the like, comment and share controls through the window. The zh-rCN-w360dp-h760dp qualifiers set
 * the locale and a 360×760 dp screen, which gives the views the sizes tap() uses for its centre
 * point. Fields are set only by the second test, and tearDown null-checks both.
 */
package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.share.ShareDialogFragment;
import cn.com.jalvimex.comment.dialog.ShortVideoCommentDialogFragment;
import cn.com.jalvimex.me.MeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import zjol.com.cn.player.PlayerServer;
import zjol.com.cn.player.R;

/**
 * P3: a vertical live link opens the vertical live room, which loads the live article by the
 * link's id; its title shows and its comment, share and like controls take a finger's tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h760dp")
public class VerticalLiveActivityTest {
    private StandInServer standIn;
    private ActivityController<VerticalLiveActivity> room;

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
        if (standIn != null) standIn.stop();
    }

    @Test
    public void liveLinkOpensTheRoom_whichLoadsTheLiveById() throws Exception {
        PlayerServer server = new PlayerServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/player_vertical_live?id=77&from_channel=c3");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VerticalLiveActivity.class.getName(), started.getComponent().getClassName());

        // This controller is not kept, so tearDown's null checks skip it. Only the server is
        // stopped here.
        Robolectric.buildActivity(VerticalLiveActivity.class, started).setup();
        String request = server.awaitRequest("/api/article/detail");
        assertNotNull(request);
        // The request string is the failure message, so a mismatch shows the full path and query.
        assertTrue(request, request.contains("id=77"));
        server.stop();
    }

    @Test
    public void theRoomShowsItsTitleAndItsControlsTakeTaps() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000001", "news2026");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/player_vertical_live?id=1005");
        room = Robolectric.buildActivity(VerticalLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        VerticalLiveActivity live = room.get();
        TextView title = live.findViewById(R.id.module_player_tv_live_title);
        // The title is polled until the detail reply has been shown.
        assertTrue(MeServer.await(() -> "直播：2026城市马拉松".contentEquals(title.getText())));
        tap(live.findViewById(R.id.iv_not_prise));
        // A like request must reach the server before the counter is read.
        assertTrue(MeServer.await(() -> standIn.requested("/api/favorite/like")));
        // One tap on a room with no likes shows a count of "1".
        assertEquals("1", ((TextView) live.findViewById(R.id.tv_zan)).getText().toString());
        tap(live.findViewById(R.id.ll_comment));
        assertTrue(MeServer.await(() -> shown(live, ShortVideoCommentDialogFragment.class)));
        ((ShortVideoCommentDialogFragment) live.getSupportFragmentManager().findFragmentByTag("ShortVideoCommentDialogFragment")).dismissAllowingStateLoss();
        tap(live.findViewById(R.id.ll_share));
        assertTrue(MeServer.await(() -> shown(live, ShareDialogFragment.class)));
    }

    /**
     * Reports whether any attached fragment is an instance of the given type, so a subclass also
     * counts.
     */
    private static boolean shown(VerticalLiveActivity live, Class<? extends Fragment> type) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return true;
        }
        return false;
    }

    /** A finger's tap at the view's centre, given to the window as the screen gives it. */
    private static void tap(View view) {
        // Moves the wall clock as the other click helpers in these tests do, before each tap.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (0, 100) that is 360 wide and 40 high gives
        // x 180 and y 120.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Sending the event to the root makes it travel down the hierarchy as a real touch would,
        // so a view covering the target would receive it instead.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the same down time. The UP comes 50 ms later at the same point, so the
        // view treats it as a tap and not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click to the main looper on ACTION_UP, so idling is what actually runs
        // the click.
        ShadowLooper.idleMainLooper();
    }
}
