/*
 * Shows the user's invitation code, a QR code and an invite count. It also offers copying, sharing
 * and a top-bar entry for entering someone else's code. initArgs reads the account from UserBiz
 * and builds shareUrl, which both the QR code and the shared link use, so it runs before
 * refreshViews. The menu entry is visible only while the account has no ref_user_code. A local
 * "invite_code_input_success" broadcast hides the entry once a code has been entered. The receiver
 * for it is registered in onCreate and unregistered in onDestroy.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.util.QRCodeUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class InvitationActivity extends DailyActivity implements View.OnClickListener, MakeLogin {
    /**
     * Set by registerInviteReceiver and released in onDestroy.
     */
    private BroadcastReceiver inviteReceiver;
    private TextView shareInfoView, inviteCodeView, menuView;
    private ImageView qrCodeView;

    private String nickName; // 分享者用户昵称
    private String refCode; // 当前用户邀请码
    private int invitationNumber; // 当前用户邀请人数
    private String imageUrl; // 当前用户分享时打开的落地页所用到的头像 Icon 地址
    private String refUserCode; // 若该值为空则表示当前用户未填写邀请码
    private String shareUrl; // 二维码转换的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_invitation);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initArgs();
        initView();
        // refreshViews needs both the fields from initArgs and the views from initView, hence this
        // order.
        refreshViews();
        registerInviteReceiver();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        View view = BIZTopBarFactory.createDualTextWhiteTopBar(
                parent, this, getString(R.string.me_invite), getString(R.string.me_invitation_input)).getView();
        // Kept so that setMenuVisible can later show or hide this entry.
        menuView = (TextView) view.findViewById(R.id.tv_menu);
        menuView.setOnClickListener(v -> openInviteCodePage(v));
        return view;
    }

    private void refreshViews() {
        // The QR image is 300 by 300 and encodes the same link that sharing sends.
        qrCodeView.setImageBitmap(QRCodeUtils.createQRCode(shareUrl, 300, 300));
        inviteCodeView.setText(refCode);
        shareInfoView.setText(String.format(getString(R.string.me_invitation_share_info), invitationNumber));
    }

    private void openInviteCodePage(View view) {
        if (ClickTracker.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "邀请好友页");
        // Passes this page's name as the page_type extra to the invite-code route.
        Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_invitation_code));

        Analytics.createWithPageTypeAndEnd("700091", "邀请好友页", false).build().sendEvent();
    }

    private void registerInviteReceiver() {
        inviteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // TextUtils.equals also copes with a null action without throwing.
                if (TextUtils.equals(action, "invite_code_input_success")) {
                    setMenuVisible(false);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("invite_code_input_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(inviteReceiver, filter);
    }

    private void setMenuVisible(boolean visible) {
        // Does nothing until menuView is assigned in onCreateTopBar, so callers need not check
        // whether the top bar exists.
        if (menuView == null) return;
        menuView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initArgs() {
        AccountBean account = UserBiz.get().getAccount();
        // Without an account, all fields keep their defaults (null strings and a count of 0), and
        // the menu visibility is left unchanged.
        if (account == null) return;
        refUserCode = account.getRef_user_code();
        nickName = account.getNick_name();
        refCode = account.getRef_code();
        invitationNumber = account.getInvitation_number();
        imageUrl = account.getImage_url();
        // appendQueryParameter encodes each value. For example, a code of AB12 yields
        // invite_code=AB12 next to inviter and img on the API scheme and host.
        Uri.Builder uri = new Uri.Builder()
                .scheme(APIManager.scheme())
                .authority(APIManager.host())
                .path(getString(R.string.router_path_invite_html))
                .appendQueryParameter("inviter", nickName)
                .appendQueryParameter("invite_code", refCode)
                .appendQueryParameter("img", imageUrl);
        shareUrl = uri.toString();

        setMenuVisible(TextUtils.isEmpty(refUserCode));
    }

    private void initView() {
        qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        inviteCodeView = (TextView) findViewById(R.id.tv_invite_code);
        shareInfoView = (TextView) findViewById(R.id.tv_invite_share_info);
        findViewById(R.id.btn_invite_copy).setOnClickListener(this);
        findViewById(R.id.btn_invite_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btn_invite_copy) {
            // Copies what the view shows, so an empty code copies nothing and shows no toast.
            String code = inviteCodeView.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("invitation code", code));
                ZBToast.showShortText(this, getString(R.string.me_invitation_copy_complete));
            }
        } else if (id == R.id.btn_invite_share) {
            //分享
            ShareAnalytic shareAnalytic = new ShareAnalytic();
            shareAnalytic.pageType = "邀请好友页";
            String appName = this.getString(R.string.app_name);

            // The shared link is shareUrl, titled with the app name. The text is filled in from a
            // template that uses the app name.
            UmengShareUtils.getInstance()
                    .startShare(this, UmengShareBean.getInstance()
                            .setAnalytic(shareAnalytic)
                            .setTitle(appName)
                            .setTextContent(String.format("下载%s,填写邀请码拿积分", appName))
                            .setTargetUrl(shareUrl)
                            .setShowChatIM(false));
            Analytics.createWithPageTypeAndEnd("800018", "邀请好友页", false).build().sendEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(inviteReceiver);
    }
}
