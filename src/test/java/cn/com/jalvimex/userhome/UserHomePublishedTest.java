/*
 * Opens a user's home screen from a deep link with StandInServer answering its requests, then
 * waits until the works tab lists more than one row. It finds the published flag inside the row
 * that shows the expected post text, clicks it, and waits for the detail dialog to show the
 * adopting article's text. The helpers below find the tab fragment, the flag and the dialog by
 * walking fragment managers and views. Each wait goes through UserHomeServer.await, which idles
 * the main looper between checks.
 */
package cn.com.jalvimex.userhome;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.ui.dialog.UserHomePublishedDetailDialog;
import cn.com.jalvimex.userhome.activity.UserHomeActivity;
import cn.com.jalvimex.userhome.fragment.UserWorksFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A user's post that news adopted shows its published flag on their home, and the flag lists the adopting article
 * (for a Chinese reader: an English one sees the rows without the user bar that holds the flag).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class UserHomePublishedTest {
    private StandInServer standIn;
    private ActivityController<UserHomeActivity> screen;

    @After
    public void tearDown() {
        // The controller is null when building the activity threw, and then there is no screen to
        // destroy.
        if (screen != null) screen.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void theAdoptedPostsFlagListsTheArticleThatPublishedIt() throws Exception {
        standIn = new StandInServer();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/user_page?id=102"));
        screen = Robolectric.buildActivity(UserHomeActivity.class, link).setup();
        FragmentActivity home = screen.get();
        // The works tab is a child fragment that exists only after the screen's own fragment has
        // attached and the tab's view has been made, so the test waits for it rather than reading
        // it straight after setup.
        assertTrue(UserHomeServer.await(() -> works(home) != null));
        RecyclerView works = works(home).requireView().findViewById(R.id.recycler);
        assertTrue(UserHomeServer.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1));
        AtomicReference<View> flag = new AtomicReference<>();
        assertTrue(UserHomeServer.await(() -> {
            // No frame pass runs here, so on each try the list is measured and laid out by hand at
            // 1080 wide and 5000 tall; without this no rows are attached and getChildCount stays
            // at zero.
            works.measure(0, 0);
            works.layout(0, 0, 1080, 5000);
            // Stops at the first attached row that shows the post text. A row whose flag is hidden
            // yields null, and the search moves on.
            for (int i = 0; i < works.getChildCount() && flag.get() == null; i++) {
                if (StandInServer.shows(works.getChildAt(i), "周末沿着运河骑了四十公里")) flag.set(shownFlag(works.getChildAt(i)));
            }
            return flag.get() != null;
        }));
        // Moves the clock ten seconds past the current uptime just before the click.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        flag.get().performClick();
        // The dialog is looked up in the activity's top-level fragment manager, and its view must
        // exist before its text can be checked.
        assertTrue(UserHomeServer.await(() -> dialog(home) != null && dialog(home).getView() != null
                && StandInServer.shows(dialog(home).getView(), "发布于推荐：西湖景区冬季游览线路发布")));
    }

    /** The published flag that the row shows: the one whose parents up to the row are all visible. */
    private static View shownFlag(View view) {
        // An invisible or gone view ends that branch, which is how a flag under a hidden parent is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.module_list_published_flag) return view;
        if (view instanceof ViewGroup) {
            // Searches depth first in child order, so the first visible flag met is the one
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownFlag(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment works(FragmentActivity home) {
        // Takes the first top-level fragment as the host of the tabs, and returns the first
        // UserWorksFragment in its child manager that already has a view, else null.
        return home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserWorksFragment && f.getView() != null).findFirst().orElse(null);
    }

    private static Fragment dialog(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserHomePublishedDetailDialog) return f;
        }
        return null;
    }
}
