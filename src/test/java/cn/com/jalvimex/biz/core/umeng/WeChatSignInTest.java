package cn.com.jalvimex.biz.core.umeng;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Biz job 22: WeChat sign-in from the login page. WeChat's authorisation is the vendor's; here the
 * social SDK refuses it, so the page reports failure, sends no sign-in and the user stays a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {

    @Test
    public void aRefusedWeChatAuthorisationLeavesTheUserSignedOut() throws Exception {
        MeServer server = new MeServer();
        UserBiz.get().logout();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        try {
            Activity login = MeServer.start("/native/login_validate_code");
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            login.findViewById(R.id.module_me_allow_agreement).performClick();
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            login.findViewById(R.id.btn_login_weixin).performClick();
            MeServer.settle();

            // The toast text is shown in the device language.
            String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
            assertTrue(toast, toast.equals("登录失败") || toast.equals("Login failed"));
            assertFalse(server.asked("/api/account/auth_login"));
            assertFalse(UserBiz.get().isLoginUser());
        } finally {
            server.stop();
            UserBiz.get().logout();
        }
    }
}
