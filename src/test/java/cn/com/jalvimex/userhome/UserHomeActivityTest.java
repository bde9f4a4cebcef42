/*
 * Robolectric tests run UserHomeActivity against a local UserHomeServer; setUp gives it canned
 * replies for the works list, account counts and follow endpoints. The tests reach the home
 * through Nav or a deep link intent, then use UserHomeServer.await until the server-fed views fill
 * before checking them. A test that needs other data replaces a reply before starting the
 * activity, and tearDown stops the server after each test.
 */
package cn.com.jalvimex.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.userhome.activity.BackgroundPreviewActivity;
import cn.com.jalvimex.userhome.activity.UserHomeActivity;
import cn.com.jalvimex.userhome.fragment.UserHomeFragment;
import cn.com.jalvimex.userhome.fragment.UserReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user home (U1): another screen's "open user home" reaches it, and it shows the user's
 * profile and works from the server; following them turns the button into 已关注. A link with
 * position=1 opens on the report tab, which lists the user's reports. On one's own home the header
 * offers edit instead of follow, and leads to the background preview (U2).
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    /**
     * The works reply is for account u2, author 小红, with follow_status 0 and a single work w1 of
     * doc_type 2.
     */
    private static final String WORKS = "{\"account_id\":\"u2\",\"author\":\"小红\",\"author_url\":\"https://m.news.example/native/native_user_page?id=u2\","
            + "\"follow_status\":0,\"has_more\":false,\"elements\":[{\"id\":\"w1\",\"doc_title\":\"作品一\",\"doc_type\":2,\"account_id\":\"u2\"}]}";
    private UserHomeServer server;

    @Before
    public void setUp() throws Exception {
        server = new UserHomeServer();
        server.reply("/api/user_video/list", WORKS);
        // The counts come back as strings; fans_count_general 5 is the value tv_number_fans must
        // show.
        server.reply("/api/account/config_item", "{\"short_video_count_general\":\"1\",\"fans_count_general\":\"5\"}");
        // The follow endpoint answers follow_status 1, which must turn the follow label into 已关注.
        server.reply("/api/user_follow/follow", "{\"follow_status\":1}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openingAUsersHomeShowsTheirProfileAndWorks() {
        Activity from = server.start(Robolectric.buildActivity(Activity.class));
        // Nav gets the user-page route plus ?id=u2 and must resolve it to UserHomeActivity.
        Nav.with(from).to(from.getString(R.string.router_path_native_user_page) + "?id=u2");
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), opened.getComponent().getClassName());

        Activity home = server.start(Robolectric.buildActivity(UserHomeActivity.class, opened));
        TextView name = home.findViewById(R.id.tv_user_name);
        // Name, works and counts all come from the server, so each check polls with await instead
        // of asserting once.
        assertTrue(UserHomeServer.await(() -> "小红".contentEquals(name.getText())));
        // The works request must carry the id from the link as account_id.
        assertTrue(server.last("/api/user_video/list").contains("account_id=u2"));
        RecyclerView works = home.findViewById(R.id.recycler);
        assertTrue(UserHomeServer.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 0));
        assertTrue(UserHomeServer.await(() -> "5".contentEquals(((TextView) home.findViewById(R.id.tv_number_fans)).getText())));

        home.findViewById(R.id.module_user_home_ll_follow).performClick();
        TextView follow = home.findViewById(R.id.module_user_home_tv_follow);
        assertTrue(UserHomeServer.await(() -> "已关注".contentEquals(follow.getText())));
    }

    @Test
    public void positionOneOpensTheReportTabWithTheUsersReports() {
        // The report list reply, with one report r1, is registered before start so the first
        // request receives it.
        server.reply("/api/report/report_personal_list", "{\"has_more\":false,\"report_list\":[{\"id\":\"r1\",\"title\":\"路灯坏了\",\"sort_number\":7}]}");
        // A /native/user_page link with position=1 must open the home on its second tab, index 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/user_page?id=u2&position=1"));
        Activity home = server.start(Robolectric.buildActivity(UserHomeActivity.class, link));
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertTrue(UserHomeServer.await(() -> pager.getCurrentItem() == 1));
        assertTrue(UserHomeServer.await(() -> server.last("/api/report/report_personal_list") != null));
        assertTrue(server.last("/api/report/report_personal_list").contains("account_id=u2"));
        // The report tab lives in the child fragment manager of the activity's first fragment; the
        // stream picks out the UserReportFragment, and get() throws if there is none.
        Fragment tab = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserReportFragment).findFirst().get();
        RecyclerView reports = tab.requireView().findViewById(R.id.recycler);
        assertTrue(UserHomeServer.await(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() > 0));
    }

    @Test
    public void onesOwnHomeOffersEditAndOpensTheBackgroundPreview() {
        // Every u2 in the reply becomes a1, so the works reply and the link both name account a1,
        // the case this test treats as one's own home.
        server.reply("/api/user_video/list", WORKS.replace("u2", "a1"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_user_page?id=a1"));
        Activity home = server.start(Robolectric.buildActivity(UserHomeActivity.class, link));
        assertTrue(UserHomeServer.await(() -> "小红".contentEquals(((TextView) home.findViewById(R.id.tv_user_name)).getText())));
        // On one's own home the edit block shows and the follow block is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.module_user_home_ll_edit_info).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.module_user_home_ll_follow).getVisibility());

        home.findViewById(R.id.iv_header).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(BackgroundPreviewActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aRecreatedHomeHoldsOneUserHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/user_page?id=u2"));
        // The controller is kept so the same activity can be recreated below.
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, link);
        server.start(controller);
        assertTrue(UserHomeServer.await(() -> "小红".contentEquals(((TextView) controller.get().findViewById(R.id.tv_user_name)).getText())));

        // On recreate the fragment manager restores its fragments; if the activity also added
        // UserHomeFragment again, the count would be 2 and the container would hold two children.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).count());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.container)).getChildCount());
    }
}
