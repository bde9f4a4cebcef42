/*
 * Shows one new-follower notification and lets the user follow or unfollow that person from the
 * row. bindView fills the avatar, nickname, time, description or tip, badges and follow button
 * from the bound user. A tap on the follow container sends a follow or an unfollow request,
 * depending on the current status, and logs an analytics event. Both request callbacks write the
 * returned status back onto the bound user, redraw the button through updateFollowButton, and
 * report the change to LocalFollowChangeManager.
 */
package cn.com.jalvimex.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 文件描述：关注的 粉丝
 */
public class FansNotifyViewHolder extends BaseRecyclerViewHolder<UserInfoBean> implements View.OnClickListener {
    private ImageView avatarView;
    private ImageView certView;
    private ImageView officialCertView;
    private TextView nicknameView;
    private TextView userDescView;
    private TextView timeView;
    private TextView addFollowText;
    private ImageView addFollowIcon;
    private LinearLayout followContainer;
    private View redDotView;
    private View tipView;

    public FansNotifyViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_item_fans_notification_layout, parent, false));
        initViews();
    }

    /**
     * Judged by the labels, 0 means not followed, 1 followed and 2 mutual. Any other value leaves
     * the text and icon as they were. It still marks the button selected, because only 0 counts as
     * unselected.
     */
    private void updateFollowButton(int follow_status) {
        switch (follow_status) {
            case 0:
                addFollowText.setText("关注");
                addFollowIcon.setVisibility(View.VISIBLE);
                addFollowIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                break;
            case 1:
                addFollowText.setText("已关注");
                addFollowIcon.setVisibility(View.VISIBLE);
                addFollowIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                break;
            case 2:
                addFollowText.setText("互相关注");
                // The mutual state shows text only, so the icon is hidden here. Cases 0 and 1 make
                // it visible again.
                addFollowIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        addFollowText.setSelected((follow_status != 0));
        followContainer.setSelected((follow_status != 0));
    }

    private void initViews() {
        redDotView = itemView.findViewById(R.id.view_red_dot);
        timeView = itemView.findViewById(R.id.tv_timeline);
        avatarView = itemView.findViewById(R.id.iv_portrait);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        userDescView = itemView.findViewById(R.id.tv_user_des);
        followContainer = itemView.findViewById(R.id.module_me_ll_follow_container);
        addFollowIcon = itemView.findViewById(R.id.module_me_iv_add_follow);
        addFollowText = itemView.findViewById(R.id.module_me_tv_add_follow);
        // Taps are taken by the container rather than the text or icon, so the whole button area
        // triggers onClick.
        followContainer.setOnClickListener(this);
        tipView = itemView.findViewById(R.id.tv_follow_tip);
        certView = itemView.findViewById(R.id.iv_cert);
        officialCertView = itemView.findViewById(R.id.module_me_official_cert);
    }

    /**
     * Sends a follow request for the bound account, tagged with the hosting activity from
     * ContextUtils. The callbacks run later and update mData, the button and the local change
     * record.
     */
    private void userFollow() {
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String erroText, int errorCode) {
                // Error code 53000 is not shown to the user: the status is reset to 0, the button
                // is redrawn and the reset is recorded locally. Every other error only shows its
                // message as a toast.
                if (errorCode == 53000) {
                    mData.setFollow_status(0);
                    updateFollowButton(mData.getFollow_status());
                    LocalFollowChangeManager.getInstance()
                            .addLocalFollowStatusChange(mData.getAccount_id(), mData.getFollow_status());
                } else {
                    ZBToast.showShortText(itemView.getContext(), erroText);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse bean) {
                // A null response changes nothing. Otherwise the server's status is stored instead
                // of an assumed 1, so a follow-back can come out as mutual (2).
                if (bean != null) {
                    mData.setFollow_status(bean.follow_status);
                    updateFollowButton(bean.follow_status);
                    ZBToast.showShortText(itemView.getContext(), UIUtils.getStringById(R.string.module_biz_follow_success));
                    LocalFollowChangeManager.getInstance()
                            .addLocalFollowStatusChange(mData.getAccount_id(), bean.follow_status);

                }
            }
        }).setTag(ContextUtils.getActivity(itemView.getContext()))
                .exe(mData.getAccount_id());
    }

    /**
     * The unfollow counterpart of userFollow, but with no special error code: every error is shown
     * as a toast.
     */
    private void userUnFollow() {
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String error, int errorCode) {
                ZBToast.showShortText(itemView.getContext(), error);
            }

            @Override
            public void onSuccess(UserFollowResponse bean) {
                if (bean != null) {
                    ZBToast.showShortText(itemView.getContext(), UIUtils.getStringById(R.string.module_biz_unfollow_success));
                    // As with following, the status returned by the server is stored rather than
                    // forcing 0.
                    mData.setFollow_status(bean.follow_status);
                    updateFollowButton(bean.follow_status);
                    LocalFollowChangeManager.getInstance()
                            .addLocalFollowStatusChange(mData.getAccount_id(), bean.follow_status);
                }
            }
        }).setTag(ContextUtils.getActivity(itemView.getContext()))
                .exe(mData.getAccount_id());
    }

    @Override
    public void bindView() {
        redDotView.setVisibility(mData.isUnread() ? View.VISIBLE : View.GONE);
        GlideApp.with(itemView.getContext())
                .load(mData.getImage_url())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(avatarView);
        timeView.setText(mData.getTime_line());
        nicknameView.setText(mData.getNick_name());
        // The follow button only appears when the user has an author link.
        followContainer.setVisibility(!TextUtils.isEmpty(mData.getAuthor_url()) ? View.VISIBLE : View.GONE);
        updateFollowButton(mData.getFollow_status());
        // An empty contacts name swaps the description for the tip view; the two are never visible
        // together.
        if (TextUtils.isEmpty(mData.getContacts_name())) {
            userDescView.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
            userDescView.setVisibility(View.VISIBLE);
            userDescView.setText(mData.getContacts_name());
        }

        // A zero id from UserBiz means no badge, so the view is hidden; otherwise the icon is set.
        // The official badge below follows the same rule.
        int certIconResId = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (certIconResId != 0) {
            certView.setVisibility(View.VISIBLE);
            certView.setImageResource(certIconResId);
        } else {
            certView.setVisibility(View.GONE);
        }

        int officialCertIconResId = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialCertIconResId != 0) {
            officialCertView.setVisibility(View.VISIBLE);
            officialCertView.setImageResource(officialCertIconResId);
        } else {
            officialCertView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!ClickTracker.isFastClick()) {
            // Built before the branch so both events carry the same data-source extra.
            String exposure_ids = new Analytics.AnalyticsExtBuilder().setDataSource("TM").toJsonString();
            // Only status 0 leads to following. A status of 1, 2 or any other value is treated as
            // already followed and triggers an unfollow. Each branch logs its own event code with
            // the account id and nickname.
            if (mData.getFollow_status() == 0) {
                userFollow();
                Analytics.createWithPageTypeAndEnd("A0014", "消息通知页", false)
                        .setLoc("点击关注")
                        .setBoardId(mData.getAccount_id())
                        .setCircleId(mData.getNick_name())
                        .setOpCode("C71")
                        .setExposureIds(exposure_ids)
                        .build()
                        .sendEvent();
            } else {
                userUnFollow();
                Analytics.createWithPageTypeAndEnd("A0114", "消息通知页", false)
                        .setLoc("点击取消关注")
                        .setBoardId(mData.getAccount_id())
                        .setCircleId(mData.getNick_name())
                        .setOpCode("C71")
                        .setExposureIds(exposure_ids)
                        .build()
                        .sendEvent();
            }
        }
    }
}
