/*
 * Builds the authorization-page configuration for the NetEase quick-login SDK and wires its events
 * back to an OnLoginCallback. createUiConfig first makes two extra views: a bottom "other login"
 * text and a tip panel inflated from a layout and hidden at start. It then chains styling,
 * agreement links from APIManager, both custom views and three listeners into one UnifyUiConfig.
 * At runtime, the "other login" click notifies the callback and closes the page. The click
 * listener shows or hides the tip panel, and the privacy listener answers every disagree event
 * with true. Every color goes through resolveColor, which reads it against the application
 * context.
 */
package cn.com.jalvimex.quick_login.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.quick_login.R;
import cn.com.jalvimex.quick_login.callback.OnLoginCallback;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.selrovel.core.utils.UIUtils;

public class UIConfig {

    /**
     * The activity is used only to measure its width for the login button, so the page layout
     * follows that activity's current width. loginCallback may be null; the only place that uses
     * it checks for null first.
     */
    public static UnifyUiConfig createUiConfig(final Activity activity, final OnLoginCallback loginCallback) {
        // 自定义授权页面样式例子
        //底部其他登录方式
        TextView tvCustom = new TextView(UIUtils.getApplication());
        tvCustom.setText("其他登录方式");
        tvCustom.setTextSize(14);
        tvCustom.setTextColor(resolveColor(R.color.color_main));
        // RelativeLayout params are needed because the SDK places custom views in a
        // RelativeLayout-style parent. Here the text is centered horizontally and pinned 73dp
        // above the bottom edge.
        ViewGroup.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) tvLayoutParams).bottomMargin = UIUtils.dp2px(73);
        ((RelativeLayout.LayoutParams) tvLayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout.LayoutParams) tvLayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvCustom.setLayoutParams(tvLayoutParams);
        //提示
        View viewLayout = LayoutInflater.from(UIUtils.getApplication()).inflate(R.layout.module_quick_login_pop_agreement, null);
        // Pins the tip panel to the top-left, 24dp in and 276dp down, which puts it near the
        // privacy row set further down at offset 299.
        RelativeLayout.LayoutParams tipsLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tipsLayoutParams.setMargins(UIUtils.dp2px(24), UIUtils.dp2px(276), 0, 0);
        // Starts hidden. Only the click listener below makes it visible, and the same listener
        // hides it again.
        viewLayout.setVisibility(View.GONE);
        viewLayout.setLayoutParams(tipsLayoutParams);

        // The login button width is the activity width minus dp2px(40), run back through px2dp, so
        // the button spans the screen less a 40dp margin. The protocol texts join as start text,
        // user agreement, "、", privacy policy, then the operator's terms last.
        return new UnifyUiConfig.Builder()
                .setStatusBarColor(resolveColor(R.color.color_ffffff))
                .setStatusBarDarkColor(true)
                // 导航栏
                .setNavigationIconDrawable(ContextCompat.getDrawable(UIUtils.getApplication(), R.drawable.module_quick_top_bar_back_dark))
                .setNavigationBackIconWidth(30)
                .setNavigationBackIconHeight(30)
                .setNavigationIconGravity(Gravity.LEFT)
                .setNavigationIconMargin(7)
                .setNavigationBackgroundColor(resolveColor(R.color.color_ffffff))
                .setNavigationHeight(44)
                .setNavigationTitle("一键登录")
                .setNavigationTitleColor(resolveColor(R.color.color_333333))
                .setNavTitleSize(17)
                // logo
                .setLogoIconDrawable(ContextCompat.getDrawable(UIUtils.getApplication(), R.drawable.module_quick_login_ic_logo))
                .setLogoWidth(88)
                .setLogoHeight(122)
                .setLogoTopYOffset(64)
                // 电话
                .setMaskNumberColor(resolveColor(R.color.color_333333))
                .setMaskNumberSize(26)
                .setMaskNumberTopYOffset(193)
                // 品牌
                .setSloganSize(12)
                .setSloganColor(resolveColor(R.color.color_999999))
                .setSloganTopYOffset(235)
                //协议
                .setPrivacyTextColor(resolveColor(R.color.color_969696))
                .setPrivacyProtocolColor(resolveColor(R.color.color_main))
                .setPrivacySize(12)
                .setPrivacyTopYOffset(299)
                .setPrivacyTextMarginLeft(2)
                .setPrivacyMarginLeft(20)
                .setPrivacyMarginRight(20)

                //复选框
                .setPrivacyState(false)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(false)
                .setPrivacyCheckBoxWidth(17)
                .setPrivacyCheckBoxHeight(17)
                .setCheckedImageDrawable(ContextCompat.getDrawable(UIUtils.getApplication(), R.mipmap.module_core_ic_checked))
                .setUnCheckedImageDrawable(ContextCompat.getDrawable(UIUtils.getApplication(), R.drawable.module_biz_ic_unchecked))
                //复选框文案
                .setPrivacyTextStart("已阅读并同意")
                .setPrivacyTextStartSize(12f)
                .setPrivacyLineSpacing(0, 1)
                .setHidePrivacySmh(true)
                .setProtocolConnect("和")
                .setUserProtocolConnect("、")
                .setOperatorPrivacyAtLast(true)
                .setProtocolText("用户协议")
                .setProtocolLink(APIManager.getAgreementUrl())
                .setProtocol2Text("隐私政策")
                .setProtocol2Link(APIManager.getLicenseUrl())
                .setPrivacyTextEnd("")

                //登录按钮
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextSize(16)
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnWidth((int) UIUtils.px2dp(UIUtils.getActivityWidth(activity) - UIUtils.dp2px(40)))
                .setLoginBtnHeight(46)
                .setLoginBtnBackgroundDrawable(ContextCompat.getDrawable(UIUtils.getApplication(), R.drawable.module_quick_login_bg))
                .setLoginBtnTopYOffset(350)
                //其他方式按钮
                .addCustomView(tvCustom, "module_quick_login_tv_other", 0, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, Activity activity, View view) {
                        // The callback is told about the switch before the page is closed, so it
                        // can start another login flow while the SDK page is still on screen. The
                        // argument true marks that the choice was made from the authorization
                        // page.
                        if (loginCallback != null) loginCallback.onOtherLogin(true);
                        // Closes the SDK page even when no callback is registered. Without this,
                        // the user would stay on the one-click page.
                        QuickLogin.getInstance().quitActivity();
                    }
                })
                .addCustomView(viewLayout, "module_quick_login_tip", 0, null)
                .setClickEventListener(new ClickEventListener() {
                    @Override
                    public void onClick(int id, int result) {
                        // Hides the tip for event id 2 with result 1, and for event id 3 with any
                        // result.
                        if ((id == 2 && result == 1) || id == 3) {
                            viewLayout.setVisibility(View.GONE);
                        } else if (id == 4 && result == 0) {
                            // Shows the tip only for event id 4 with result 0. Any other id and
                            // result pair leaves its visibility unchanged.
                            viewLayout.setVisibility(View.VISIBLE);
                        }
                    }
                })

                .setLoginListener(new LoginListener() {
                    @Override
                    public boolean onDisagreePrivacy(TextView textView, Button button) {
                        // Returns true for every disagree event, without touching the given text
                        // view or button.
                        return true;
                    }
                }).build(UIUtils.getApplication());

    }

    private static int resolveColor(int colorResId) {
        // Reads against the application context, so the result does not depend on which activity
        // builds the config.
        return ContextCompat.getColor(UIUtils.getApplication(), colorResId);
    }
}
