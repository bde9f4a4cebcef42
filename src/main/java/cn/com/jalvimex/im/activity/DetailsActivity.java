/*
 * Shows a contact's profile (avatar, nickname, remark) and lets the user edit the remark, toggle
 * the blacklist and the message option, and open the contact's home page. initData reads the
 * "chatId" extra and decides whether the contact is the logged-in user. It then asks
 * FriendProfilePresenter to load the profile, with this activity set as its layout, and
 * showProfile fills the views and wires the listeners. Remark edits go through the presenter and,
 * on success, are broadcast through TUICore. For the logged-in user the blacklist, message option
 * and chat button rows are hidden and left without listeners.
 */
package cn.com.jalvimex.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.com.torvavel.tencent.tuicore.TUICore;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.bean.ContactItemBean;
import cn.com.jalvimex.im.databinding.ActivityDetailsBinding;
import cn.com.jalvimex.im.interfaces.IFriendProfileLayout;
import cn.com.jalvimex.im.presenter.FriendProfilePresenter;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.jalvimex.im.tencent.tuicore.component.popupcard.PopupInputCard;
import cn.torvavel.news.analytics.Analytics;

import com.tencent.imsdk.v2.V2TIMManager;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 资料相关界面
 */
public class DetailsActivity extends DailyActivity implements IFriendProfileLayout {
    private ActivityDetailsBinding binding;

    private ContactItemBean contactItem;
    private FriendProfilePresenter presenter;
    /**
     * Contact id from the intent, replaced by the id of the profile being shown. The remark,
     * blacklist and message option calls all use it.
     */
    private String chatId = "";
    /**
     * True when chatId equals the IM SDK's login user. It decides which rows are shown and whether
     * showProfile installs the toggles.
     */
    private boolean isSelf;

    /**
     * Updates the shown remark at once, then saves it. A null or empty input is sent as "", so the
     * save always receives a non-null string.
     */
    private void applyRemark(String remark) {
        binding.remark.setContent(remark);
        updateRemark(TextUtils.isEmpty(remark) ? "" : remark);
    }

    /**
     * Opens an input card prefilled with the current remark and anchored below the remark row. Its
     * positive action passes the entered text to applyRemark.
     */
    private void showRemarkEditor(View v) {
        PopupInputCard modifyRemarkDialog = new PopupInputCard(this);
        modifyRemarkDialog.setContent(binding.remark.getContent());
        modifyRemarkDialog.setTitle("修改备注");
        modifyRemarkDialog.setOnPositive(this::applyRemark);
        modifyRemarkDialog.show(binding.remark, Gravity.BOTTOM);
    }

    /**
     * Fast repeated clicks are ignored through ClickTracker. Otherwise the contact id is passed as
     * "id" to the native user page route.
     */
    private void openUserProfile(ContactItemBean contactItem, View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", contactItem.getId());
        Nav.with(v.getContext())
                .setExtras(bundle)
                .to(
                        getString(R.string.router_path_native_user_page)
                );
    }


    /**
     * chatId is split on commas, so "a,b" becomes ["a", "b"] and a single id "u1" becomes ["u1"].
     * Checking adds the ids to the blacklist and unchecking removes them.
     */
    private void onBlackListToggled(CompoundButton buttonView, boolean isChecked) {
        String[] chatIdArray = chatId.split(",");
        ArrayList<String> chatIdList = new ArrayList<>(Arrays.asList(chatIdArray));
        if (isChecked) {
            presenter.setBlackList(chatIdList, true);
        } else {
            presenter.removeFromBlackList(chatIdList);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Also rerun from onNewIntent, so each call rebuilds the presenter and reloads the profile for
     * the current intent's chatId.
     */
    private void initData() {
        chatId = getIntent().getStringExtra("chatId");
        presenter = new FriendProfilePresenter();
        presenter.setLayout(this);
        isSelf = TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), chatId);
        presenter.loadProfile(chatId, isSelf);
        binding.blackList.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.msgRevOpt.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.chatButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    }

    /**
     * A checked switch calls setBlackList with true and an unchecked one with false, for the given
     * id list.
     */
    private void onNotDisturbToggled(ArrayList<String> id, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.setBlackList(id, true);
        } else {
            presenter.setBlackList(id, false);
        }
    }

    /**
     * On success the cached contact gets the new remark, and a TUICore friend-info event carries
     * friendId and friendRemark to listeners. A failure only shows a long toast and leaves the
     * edited text on screen. contactItem is set by showProfile, which also installs the remark row
     * listener, so it exists by the time this runs.
     */
    private void updateRemark(String remark) {
        presenter.fetchRemark(chatId, remark, new IUIKitCallback<String>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ZBToast.showLongText(UIUtils.getApplication(), "修改备注失败");
            }

            @Override
            public void onSuccess(String data) {
                contactItem.setRemark(remark);
                Map<String, Object> param = new HashMap<>();
                param.put("friendId", chatId);
                param.put("friendRemark", remark);
                TUICore.notifyEvent("eventFriendInfoChanged", "eventFriendRemarkChanged", param);
            }
        });
    }


    /**
     * The initial switch state comes from checkIsFriend: true checks the switch, while false or an
     * error unchecks it. The listener is set as soon as the request starts, not after the answer.
     */
    private void setupNotDisturb() {
        ArrayList<String> id = new ArrayList<>();
        id.add(chatId);
        presenter.checkIsFriend(id, new IUIKitCallback<Boolean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                binding.msgRevOpt.setChecked(false);
            }

            @Override
            public void onSuccess(Boolean isFriend) {
                binding.msgRevOpt.setChecked(isFriend);
            }
        });

        binding.msgRevOpt.setCheckListener((buttonView, isChecked) -> onNotDisturbToggled(id, buttonView, isChecked));
    }

    @Override
    public void showProfile(ContactItemBean contact) {
        // Skips all work once the activity is finishing or destroyed, so a late profile neither
        // touches views nor starts image loads.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        chatId = contact.getId();
        // Records a page-entry analytics event for each profile shown.
        Analytics.createWithPageTypeAndEnd("200008", "私信好友详细资料页", false)
                .setEventName("进入私信好友个人主页")
                .setTargetId(contact.getId())
                .setTargetName(contact.getNickName())
                .build()
                .sendEvent();
        contactItem = contact;

        GlideApp.with(binding.friendIcon)
                .load(contactItem.getAvatarUrl())
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(binding.friendIcon);
        binding.friendNickName.setText(contactItem.getNickName());
        binding.remark.setContent(contactItem.getRemark());
        binding.remark.setOnClickListener(this::showRemarkEditor);
        binding.taHomeButton.setOnClickListener(v -> openUserProfile(contact, v));
        // For the logged-in user the method stops here, so the hidden rows get no state and no
        // listeners.
        if (isSelf) {
            return;
        }
        binding.blackList.setChecked(contactItem.isBlackList());
        binding.blackList.setCheckListener(this::onBlackListToggled);
        setupNotDisturb();

        // The chat button only finishes this screen.
        binding.chatButton.setOnClickListener(this::onCloseClick);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "详细资料").getView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initData reads the new chatId rather than the one
        // this activity was started with.
        setIntent(intent);
        initData();
    }
}
