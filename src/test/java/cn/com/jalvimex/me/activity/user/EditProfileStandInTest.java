package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing one's profile against the stand-in server (M4): a new sex is saved, its answer read as the
 * page's task reads it (a string), so the page and the stored account take it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileStandInTest {
    private StandInServer standIn;

    @After
    public void tearDown() {
        MeServer.closeScreens();
        standIn.stop();
    }

    @Test
    public void aNewSexIsSaved() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000002", "wang1234");
        Activity page = MeServer.start("/native/native_user_modify");
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.btn_female).performClick();
        assertTrue(MeServer.await(() -> page.findViewById(R.id.btn_female).isSelected()));
        assertTrue(standIn.requested("/api/account/update_info/sex"));
        assertEquals("女", UserBiz.get().getAccount().getSex());
    }
}
