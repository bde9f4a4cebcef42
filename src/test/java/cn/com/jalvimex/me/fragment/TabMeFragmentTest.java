package cn.com.jalvimex.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Me tab (M3): a signed-in user sees the account the server returns; a guest sees the
 * sign-in header.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMeFragmentTest {
    private static final String DETAIL = "{\"account\":{\"nick_name\":\"小明\",\"chao_id\":\"C42\",\"score_level\":3,"
            + "\"total_score\":88,\"virtual_type\":0,\"cert_type\":0}}";
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        server.reply("/api/account/account_detail", DETAIL);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View show() {
        FragmentActivity host = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        TabMeFragment tab = new TabMeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void aSignedInUserSeesTheirAccount() {
        View tab = show();
        TextView name = tab.findViewById(R.id.tv_name_login);
        assertTrue(MeServer.await(() -> "小明".contentEquals(name.getText())));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.group_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.group_logout).getVisibility());
        assertEquals("LV.3", ((TextView) tab.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void aGuestSeesTheSignInHeader() {
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s9\",\"account_id\":\"g1\",\"anonymous\":true}", SessionBean.class));
        View tab = show();
        assertTrue(MeServer.await(() -> server.asked("/api/account/account_detail")));
        MeServer.settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.group_logout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.group_login).getVisibility());
    }
}
