package cn.com.jalvimex.me.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My points (M9): the balance and the points about to expire come from the server; a failed
 * sign-in query hides only the sign row.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        UserBiz.get().setAccount(new Gson().fromJson("{\"nick_name\":\"小明\",\"score_level\":4}", AccountBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePointsPageShowsTheBalanceAndWhatExpires() {
        server.reply("/api/account_score/my_score_detail", "{\"score_mall_switch\":false,\"score_detail\":"
                + "{\"total_score\":120,\"expired_score\":30,\"expired_score_tip\":\"月底过期\",\"expired_score_date\":\"12-31\"},\"score_list\":[]}");
        server.fail("/api/account_sign/query", 500, "busy");
        Activity page = MeServer.start("/native/native_center_score");
        TextView balance = page.findViewById(R.id.module_me_my_score_available_score);
        assertTrue(MeServer.await(() -> "120".contentEquals(balance.getText())));
        assertEquals("小明", ((TextView) page.findViewById(R.id.module_me_my_score_nickname)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.module_me_my_score_expire).getVisibility());
        assertEquals("30", ((TextView) page.findViewById(R.id.module_me_my_score_expire_soon_score)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.module_me_my_score_mall).getVisibility());
        assertTrue(MeServer.await(() -> page.findViewById(R.id.module_me_my_score_sign_container).getVisibility() == View.GONE));
    }
}
