/*
 * Turns score notifications and login results into on-screen feedback. handleScoreNotify acts only
 * on a non-null notification marked as popup. If the notification carries an image URL, it opens
 * the invitation-code route from the top activity with show_dialog and image_url extras. Otherwise
 * it shows a long toast with the task text plus an earned-points line. showPointDialog reads the
 * notification inside a login result and shows a short day-count toast when the login-day count is
 * positive. Failing that, it delegates to handleScoreNotify, but only for a first login.
 */
package cn.com.jalvimex.biz.core.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

public class ZBUtils {

    /**
     * 分数推送文案提示.将文本在Toast中显示
     *
     * @param scoreNotify 推送内容
     */
    public static void handleScoreNotify(ScoreNotify scoreNotify) {
        if (scoreNotify == null) {
            return;
        }
        if (!scoreNotify.isPopup()) {
            return;
        }
        //邀请码弹框通过路由跳转Activity
        if (!TextUtils.isEmpty(scoreNotify.getImage_url())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_dialog", true);
            bundle.putString("image_url", scoreNotify.getImage_url());
            Nav.with(UIUtils.getTopActivity()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_invitation_code));
        } else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                builder.append(scoreNotify.getTask());
            }
            if (scoreNotify.getObtained() > 0) {
                // For example, task text "Sign in" with 5 obtained gives "Sign in", a newline,
                // then "+5" and a suffix character. Zero or negative points add nothing, and with
                // no task either the builder stays empty but is still passed to the toast.
                builder.append("\n").append('+').append(scoreNotify.getObtained()).append("\u5206");
            }
            ZBToast.show(UIUtils.getApplication(), builder, Toast.LENGTH_LONG);
        }
    }

    /**
     * 弹出积分文案提示
     * 签到天数大于0时，显示连续登录信息
     *
     * @param loginBean 登录信息
     */
    public static void showPointDialog(ZBLoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        ScoreNotify score_notify = loginBean.getScore_notify();
        if (score_notify == null) {
            return;
        }
        if (score_notify.isPopup()) {
            if (loginBean.getLogin_days() > 0) {
                // For example, 3 login days and 10 obtained points build a string where 3 and
                // "+10" sit between fixed characters. This branch ignores the task text and image
                // URL entirely.
                String text = "\u8fde\u7eed\u767b\u5f55\u7b2c" + loginBean.getLogin_days() + "\u5929 +"
                        + score_notify.getObtained() + "\u5206";
                ZBToast.show(UIUtils.getApplication(), text, Toast.LENGTH_SHORT);

            } else if (loginBean.getAccount().isFirst_login()) {
                // Popup is already known to be true here, so the result depends on
                // handleScoreNotify's image-URL check.
                handleScoreNotify(loginBean.getScore_notify());
            }
        }
    }
}
