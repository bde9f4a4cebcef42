/*
 * Hosts TabMeFragment in a plain FragmentActivity while a StandInServer answers. Signed-in tests
 * sign in first and wait for the account's name in the header. From there they check the daily
 * sign-in, open the following list in its own activity, and pick from the migrate sheet, which the
 * tab shows as a child DialogFragment. The guest test skips signing in and expects the logged-out
 * header. All screens are closed and the server stopped after each test.
 */
package cn.com.jalvimex.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.activity.user.UserFollowFansActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Me tab (M3): a signed-in user sees their account, signs in for the day (M9), opens the
 * accounts they follow (M13) and moves their works in from the migrate sheet; a guest sees the
 * sign-in header.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMeFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        MeServer.closeScreens();
        server.stop();
    }

    private static View show() {
        // A bare FragmentActivity serves as the host, so only the tab's own layout and logic are
        // exercised.
        FragmentActivity host = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        TabMeFragment tab = new TabMeFragment();
        // commitNow adds the fragment at once, so getView is not null when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    private static View signedIn(StandInServer server) throws Exception {
        // The sign-in happens before the tab is shown, so the tab's first load already sees the
        // account.
        server.signIn("13800000002", "wang1234");
        View tab = show();
        TextView name = tab.findViewById(R.id.tv_name_login);
        // The header name comes from the server after showing, so it is polled for before any
        // signed-in test goes on.
        assertTrue(MeServer.await(() -> "西湖边的小王".contentEquals(name.getText())));
        return tab;
    }

    @Test
    public void aSignedInUserSeesTheirAccountAndSignsInForTheDay() throws Exception {
        View tab = signedIn(server);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.group_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.group_logout).getVisibility());
        TextView sign = outsideLists(tab, R.id.tv_sign);
        TextView score = outsideLists(tab, R.id.tv_score);
        assertTrue(MeServer.await(() -> "签到".contentEquals(sign.getText())));
        // Worked example: the score reads "0积分" before the tap, and after signing in it must read
        // "5积分" while the button reads "已签到".
        assertEquals("0积分", score.getText().toString());
        sign.performClick();
        assertTrue(MeServer.await(() -> "5积分".contentEquals(score.getText())));
        assertEquals("已签到", sign.getText().toString());
    }

    /** The tab's own view with id, not one of the same id in a row of its lists (the sign days). */
    private static TextView outsideLists(View v, int id) {
        // The search is depth first in child order and returns the first match. It returns null
        // when nothing matches, and the cast throws if the matching view is not a TextView.
        if (v.getId() == id) return (TextView) v;
        // RecyclerView subtrees are skipped, so a list row with the same id can never be returned.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFollowingCountOpensTheAccountsFollowed() throws Exception {
        View tab = signedIn(server);
        tab.findViewById(R.id.ll_number_following).performClick();
        // The fragment's view context is the host activity, whose shadow holds the intent started
        // by the click.
        Intent opened = shadowOf((FragmentActivity) tab.getContext()).getNextStartedActivity();
        assertEquals(UserFollowFansActivity.class.getName(), opened.getComponent().getClassName());
        UserFollowFansActivity follows = MeServer.track(Robolectric.buildActivity(UserFollowFansActivity.class, opened)).setup().get();
        View root = follows.getWindow().getDecorView();
        // Measure and layout run again on every poll, because rows added after data arrives are
        // only placed by a new layout.
        assertTrue(MeServer.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return StandInServer.shows(root, "新闻编辑部");
        }));
        assertTrue(StandInServer.shows(root, "钱塘观潮人"));
    }

    @Test
    public void theMigrateSheetMovesTheWorksPickedAlone() throws Exception {
        View tab = signedIn(server);
        // FragmentManager.findFragment gets the fragment that owns the view, and the sheet lives
        // in its child fragment manager.
        FragmentManager children = FragmentManager.findFragment(tab).getChildFragmentManager();
        assertTrue(MeServer.await(() -> children.findFragmentByTag("AccountMigrateDialog") != null));
        View sheet = ((DialogFragment) children.findFragmentByTag("AccountMigrateDialog")).getDialog().getWindow().getDecorView();
        RecyclerView picks = sheet.findViewById(R.id.module_me_migrate_list);
        // The title is clicked inside the row showing "作品", so only that item is picked before
        // confirming.
        StandInServer.rowShowing(picks, "作品").findViewById(R.id.module_me_dialog_item_migrate_title).performClick();
        sheet.findViewById(R.id.module_me_migrate_confirm).performClick();
        // The submit request, the newest dialog and its progress text may appear at different
        // times, so all three are awaited together.
        assertTrue(MeServer.await(() -> server.requested("/api/migrate/submit") && ShadowDialog.getLatestDialog() != null
                && StandInServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "迁移正在进行中")));
    }

    @Test
    public void aGuestSeesTheSignInHeader() {
        View tab = show();
        // The guest header is checked only after the account detail request has been made and
        // pending work has run.
        assertTrue(MeServer.await(() -> server.requested("/api/account/account_detail")));
        MeServer.settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.group_logout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.group_login).getVisibility());
    }
}
