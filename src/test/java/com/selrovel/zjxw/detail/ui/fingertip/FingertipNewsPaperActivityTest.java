/*
 * Opens the fingertip paper screen with a view intent carrying a paper URL and checks it against
 * the local server. One test shows that a reply with detail makes sharing visible, and another
 * that a null detail hides it. Two more tests pick day 1 in the calendar dialog and expect a
 * detail request and page load for that date, the second after the activity is recreated with the
 * dialog open. The `dayCell` and `restoredDayCell` helpers find that day's grid cell through the
 * dialog's pager or its restored child fragments.
 */
package com.selrovel.zjxw.detail.ui.fingertip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.fingertip.activity.FingertipNewsPaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The fingertip paper of a day: its page loads, the day's detail is fetched, and sharing shows only for a paper that exists. */
@RunWith(RobolectricTestRunner.class)
public class FingertipNewsPaperActivityTest {
    /**
     * The `pub_date` in this URL is expected back unchanged in the detail request, and its day of
     * month, 15, is expected on the calendar label.
     */
    private static final String URL = "https://m.news.example/paper/finger?pub_date=20261215";
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FingertipNewsPaperActivity open() {
        // An explicit class on a view intent bypasses `Nav` routing while still giving the
        // activity the page URL as intent data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL))
                .setClass(RuntimeEnvironment.getApplication(), FingertipNewsPaperActivity.class);
        return Robolectric.buildActivity(FingertipNewsPaperActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheDaysPaperAndOffersSharingIt() throws Exception {
        server.reply("/api/finger_paper/detail", "{\"template\":\"<p>t</p>\",\"detail\":{\"pub_date\":20261215,\"share_title\":\"S\"}}");
        FingertipNewsPaperActivity activity = open();
        View share = activity.findViewById(R.id.module_detail_iv_share);
        // The share icon's state depends on the asynchronous reply, so the test waits for it to
        // become visible.
        DetailServer.await(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(server.request("/api/finger_paper/detail").contains("pub_date=20261215"));
        // The web view loads the intent's URL exactly as given.
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.module_detail_web_view)).getLastLoadedUrl());
        assertEquals("15", ((TextView) activity.findViewById(R.id.module_detail_tv_calendar)).getText().toString());
    }

    @Test
    public void aDayWithoutAPaperHidesSharing() throws Exception {
        // An empty template and a null detail stand for a day without a paper.
        server.reply("/api/finger_paper/detail", "{\"template\":\"\",\"detail\":null}");
        FingertipNewsPaperActivity activity = open();
        // Waiting for the request first keeps the check for GONE from passing on the icon's state
        // before the reply is handled.
        DetailServer.await(() -> server.request("/api/finger_paper/detail") != null);
        View share = activity.findViewById(R.id.module_detail_iv_share);
        DetailServer.await(() -> share.getVisibility() == View.GONE);
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void pickingADayInTheCalendarLoadsThatDaysPaper() throws Exception {
        // One month back, days 2 and 1 lie in the same month. The activity opens on day 2, so day
        // 1 is a different day in the month that `dayCell` searches.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 2);
        String second = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(day.getTime());
        day.set(Calendar.DAY_OF_MONTH, 1);
        String first = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(day.getTime());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper/finger?pub_date=" + second))
                .setClass(RuntimeEnvironment.getApplication(), FingertipNewsPaperActivity.class);
        FingertipNewsPaperActivity activity = Robolectric.buildActivity(FingertipNewsPaperActivity.class, intent).setup().get();
        // The click shows the calendar dialog that the helpers find by the tag
        // `CalendarDialogFragment`.
        activity.findViewById(R.id.module_detail_iv_calendar).performClick();
        // A one-element array lets the lambda hand back the found cell, because a lambda can only
        // capture effectively final locals.
        View[] dayOne = new View[1];
        // The dialog and its month grid are created asynchronously, so the cell is polled until it
        // exists.
        DetailServer.await(() -> (dayOne[0] = dayCell(activity, "1")) != null);
        dayOne[0].performClick();
        // The prefix match requires `pub_date` to be the first recorded parameter, since requests
        // are stored as the path, a space, the query, "&" and the body.
        DetailServer.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/api/finger_paper/detail pub_date=" + first)));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/api/finger_paper/detail pub_date=" + first)));
        // After the pick, the web view loads the paper URL rebuilt with the chosen date.
        assertEquals("https://m.news.example/paper/finger?pub_date=" + first,
                shadowOf((WebView) activity.findViewById(R.id.module_detail_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aDayPickedInTheCalendarKeptOverARecreateLoadsThatDaysPaper() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 2);
        String second = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(day.getTime());
        day.set(Calendar.DAY_OF_MONTH, 1);
        String first = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(day.getTime());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper/finger?pub_date=" + second))
                .setClass(RuntimeEnvironment.getApplication(), FingertipNewsPaperActivity.class);
        // The controller is kept so the same activity can be recreated after the dialog is open.
        ActivityController<FingertipNewsPaperActivity> controller = Robolectric.buildActivity(FingertipNewsPaperActivity.class, intent).setup();
        controller.get().findViewById(R.id.module_detail_iv_calendar).performClick();
        // The dialog must be showing before the recreate so that it comes back with the activity's
        // saved state.
        DetailServer.await(() -> dayCell(controller.get(), "1") != null);
        // After the recreate, the cell is looked up among the dialog's restored child fragments
        // through `restoredDayCell`.
        FingertipNewsPaperActivity activity = controller.recreate().get();
        View[] dayOne = new View[1];
        DetailServer.await(() -> (dayOne[0] = restoredDayCell(activity, "1")) != null);
        dayOne[0].performClick();
        DetailServer.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/api/finger_paper/detail pub_date=" + first)));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/api/finger_paper/detail pub_date=" + first)));
    }

    /** The day cell of the shown month in a calendar dialog restored with its month pages. */
    private static View restoredDayCell(FragmentActivity activity, String text) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment");
        // A missing dialog gives an empty list, so the method returns null and the await keeps
        // polling.
        for (Fragment month : dialog == null ? new java.util.ArrayList<Fragment>() : dialog.getChildFragmentManager().getFragments()) {
            // `FragmentStatePagerAdapter` marks only its current page as menu-visible, so this
            // picks the month that is shown. A page without a view yields no grid.
            RecyclerView grid = month.isMenuVisible() && month.getView() != null ? month.getView().findViewById(R.id.module_detail_rv_calendar) : null;
            for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
                if (DetailServer.shows(grid.getChildAt(i), text)) return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** The grid cell showing day text in the calendar dialog's current month, or null. */
    private static View dayCell(FragmentActivity activity, String text) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment");
        // Both are null until the dialog is attached and its view is created, and the caller polls
        // on null.
        if (dialog == null || dialog.getView() == null) return null;
        ViewPager pager = dialog.getView().findViewById(R.id.module_detail_vp_calendar);
        // The cast expects the calendar pager's adapter to be a `FragmentStatePagerAdapter`. The
        // page for the current item is looked up through `getItem`, and its view may still be
        // null.
        View month = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        if (month == null) return null;
        RecyclerView grid = month.findViewById(R.id.module_detail_rv_calendar);
        // Only laid-out children are searched, so a cell that is not yet bound is not found on
        // this pass.
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            if (DetailServer.shows(grid.getChildAt(i), text)) return grid.getChildAt(i);
        }
        return null;
    }
}
