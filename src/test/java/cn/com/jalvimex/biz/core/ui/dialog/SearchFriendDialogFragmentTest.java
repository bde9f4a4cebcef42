package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sharing to an in-app friend (biz job 4): the share sheet's 潮友 row opens the friend search, which lists
 * the accounts one follows and finds one by name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendDialogFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        // The row shows only with private letters on (the resource's im_letter, read at start-up).
        SettingBiz.get().setPrivateChatEnable(true);
    }

    @After
    public void tearDown() {
        SettingBiz.get().setPrivateChatEnable(false);
        server.stop();
    }

    @Test
    public void theShareSheetsFriendSearchListsAndFindsTheAccountsOneFollows() throws Exception {
        server.signIn("13800000002", "wang1234");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        UmengShareUtils.getInstance().startShare(host, UmengShareBean.getInstance().setTitle("T")
                .setTargetUrl("https://m.news.example/news.html?id=1001").setPlatform(SHARE_MEDIA.MORE));
        LauncherServer.await(() -> dialog(host, "ShareDialogFragment") != null);
        dialog(host, "ShareDialogFragment").findViewById(R.id.ll_module_core_me_chao_you).performClick();
        LauncherServer.await(() -> dialog(host, "SearchFriendDialogFragment") != null);
        View search = dialog(host, "SearchFriendDialogFragment");
        RecyclerView friends = search.findViewById(R.id.rv_friends_list);
        LauncherServer.await(() -> shown(friends, "新闻编辑部"));
        assertTrue(shown(friends, "新闻编辑部"));
        assertTrue(shown(friends, "钱塘观潮人"));

        // The box searches 500 ms after typing stops and drops its first such text (the empty one it opened with).
        Thread.sleep(600);
        ((EditText) search.findViewById(R.id.et_search_input)).setText("新闻");
        LauncherServer.await(() -> !shown(friends, "钱塘观潮人"));
        assertTrue(shown(friends, "新闻编辑部"));
        assertFalse(shown(friends, "钱塘观潮人"));
    }

    @Test
    public void aNameTypedRightAfterTheSearchOpensIsSearched() throws Exception {
        server.signIn("13800000002", "wang1234");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        UmengShareUtils.getInstance().startShare(host, UmengShareBean.getInstance().setTitle("T")
                .setTargetUrl("https://m.news.example/news.html?id=1001").setPlatform(SHARE_MEDIA.MORE));
        LauncherServer.await(() -> dialog(host, "ShareDialogFragment") != null);
        dialog(host, "ShareDialogFragment").findViewById(R.id.ll_module_core_me_chao_you).performClick();
        LauncherServer.await(() -> dialog(host, "SearchFriendDialogFragment") != null);
        View search = dialog(host, "SearchFriendDialogFragment");
        RecyclerView friends = search.findViewById(R.id.rv_friends_list);
        ShadowLooper.idleMainLooper();

        // Typed at once, within the box's 500 ms: this text, not the empty one it opened with, is searched.
        ((EditText) search.findViewById(R.id.et_search_input)).setText("新闻");
        LauncherServer.await(() -> shown(friends, "新闻编辑部") && !shown(friends, "钱塘观潮人"));
        assertTrue(shown(friends, "新闻编辑部"));
        assertFalse(shown(friends, "钱塘观潮人"));
    }

    /** The window of the host's dialog fragment with this tag, or null while none is shown. */
    private static View dialog(AppCompatActivity host, String tag) {
        DialogFragment f = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null ? null : f.getDialog().getWindow().getDecorView();
    }

    private static boolean shown(RecyclerView list, String name) {
        // The sheet's window is never laid out here: the list is laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return StandInServer.shows(list, name);
    }
}
