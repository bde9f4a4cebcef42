/*
 * Binds one recommended account or topic to a list card, and turns taps on its follow button into
 * either a follow request or a jump to the item's home page. bindView fills the avatar, badges,
 * medal, name and reason from mData, then setFollowStatus maps mData's follow_status onto the
 * button. The callbacks in followUser and followTopic write the new status back into the same
 * mData and redraw through setFollowStatus. They also record the change in a local follow-change
 * manager, so the card and other screens agree without a reload.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * The inherited mData holds the bound bean; the methods below, other than the constructor and
 * initView, read it, and the click and network paths change it.
 */
public class RecommendFashionHolder extends BaseRecyclerViewHolder<RecommendPersonBean> implements View.OnClickListener {

    /**
     * Views are looked up once in initView and reused on every rebind, since the holder is
     * recycled across list positions.
     */
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvReason;
    private LinearLayout mLlFollow;
    private ImageView mIvStatus;
    private TextView mTvStatus;

    /**
     * Badge views that bindView shows or hides for each item; each is set to GONE when absent so a
     * recycled card does not keep the previous item's badge.
     */
    private ImageView mIvOfficialCert;
    private ImageView mIvCert;
    private ImageView mIvMedal;

    public RecommendFashionHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_recommend_item);
        // Turns off clipping on the parent so item content can draw past its own bounds.
        parent.setClipChildren(false);
        initView();
    }


    private void initView() {
        mIvAvatar = (ImageView) itemView.findViewById(R.id.module_biz_iv_person_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.module_biz_tv_recommend_name);
        mTvReason = (TextView) itemView.findViewById(R.id.module_biz_tv_recommend_reason);
        mLlFollow = (LinearLayout) itemView.findViewById(R.id.module_biz_ll_add_follow);
        mTvStatus = (TextView) itemView.findViewById(R.id.module_biz_tv_follow_status);
        mIvStatus = (ImageView) itemView.findViewById(R.id.module_biz_iv_follow_status);
        mIvOfficialCert = (ImageView) itemView.findViewById(R.id.module_biz_iv_official_cert);
        mIvCert = (ImageView) itemView.findViewById(R.id.module_biz_iv_cert);
        mIvMedal = itemView.findViewById(R.id.iv_medal);

        // Only the follow container is clickable here; onClick chooses between following and
        // navigating from the current follow_status.
        mLlFollow.setOnClickListener(this);
    }


    @Override
    public void bindView() {
        // Before data is set nothing is bound, and the views keep whatever they showed last.
        if (mData == null) {
            return;
        }

        GlideApp.with(mIvAvatar)
                .load(mData.getHead_url())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(mIvAvatar);

        // A resource id of 0 means there is no icon for this combination of cert and quality type,
        // so the view is hidden.
        int certImage = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (0 != certImage) {
            mIvCert.setVisibility(View.VISIBLE);
            mIvCert.setImageResource(certImage);
        } else {
            mIvCert.setVisibility(View.GONE);
        }

        int officialCertImage = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (0 != officialCertImage) {
            mIvOfficialCert.setVisibility(View.VISIBLE);
            mIvOfficialCert.setImageResource(officialCertImage);
        } else {
            mIvOfficialCert.setVisibility(View.GONE);
        }

        //勋章
        String firstMedalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(mData.getHead_url());
        // The medal lookup is keyed by the head URL; an empty result hides the medal view.
        if (TextUtils.isEmpty(firstMedalUrl)) {
            mIvMedal.setVisibility(View.GONE);
        } else {
            mIvMedal.setVisibility(View.VISIBLE);
            // WebpDrawableTransformation applies FitCenter to animated WebP frames too, so
            // animated medals are scaled like static ones.
            GlideApp.with(mIvMedal)
                    .load(firstMedalUrl)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                    .into(mIvMedal);
        }

        mTvName.setText(mData.getNick_name());
        mTvReason.setText(mData.getReason());

        // Runs last so the follow button reflects the freshly bound status.
        setFollowStatus();
    }

    /**
     * Maps follow_status to the button. 0 shows the add-follow icon and plain text, unselected. 2
     * shows the mutual-follow text with no icon. Any other nonzero value shows the followed text
     * with a gray icon. The selected flag on the container and text switches their styling. Called
     * from bindView and again from each network callback after mData changes.
     */
    private void setFollowStatus() {

        // The button is hidden on the logged-in user's own card; for a guest the id comparison is
        // skipped and the button shows.
        if (UserBiz.get().isLoginUser() && TextUtils.equals(mData.getId(), UserBiz.get().getAccountID())) {
            mLlFollow.setVisibility(View.GONE);
        } else {
            mLlFollow.setVisibility(View.VISIBLE);
        }

        if (mData.getFollow_status() != 0) {
            mLlFollow.setSelected(true);
            if (mData.getFollow_status() == 2) {
                mTvStatus.setText("互相关注");
                mIvStatus.setVisibility(View.GONE);
            } else {
                mTvStatus.setText("已关注");
                mIvStatus.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                mIvStatus.setVisibility(View.VISIBLE);
            }
            mTvStatus.setSelected(true);
        } else {
            mLlFollow.setSelected(false);
            mIvStatus.setImageResource(R.mipmap.module_biz_ic_add_follow_white);
            mTvStatus.setText("关注");
            mIvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setSelected(false);
        }

    }

    /**
     * Logs the card tap that leads to the other account's page; shared by both navigation paths.
     */
    private void analysis() {
        Analytics.createWithPageTypeAndEnd("200008", "潮客频道", false)
                .setEventDesc("点击潮友卡片进入对方个人主页")
                .setUserId(mData.getId())
                .setAccountName(mData.getNick_name())
                .setModuleCode("C71")
                .build().reset();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps and taps that arrive before data is bound.
        if (ClickTracker.isFastClick()
                || null == mData) {
            return;
        }
        // Status 0 means not followed yet, so the tap follows: type 3 items go through the topic
        // endpoint, all others through the user endpoint. Once followed, the same button opens the
        // home page instead.
        if (mData.getFollow_status() == 0) {
            if (mData.getType() != 3) {
                followUser();
            } else {
                followTopic();
            }
            // This event is logged as soon as the request is sent, whatever its outcome.
            Analytics.createWithPageTypeAndEnd("A0014", "首页", false)
                    .setEventDesc("点击关注")
                    .setUserId(mData.getId())
                    .setAccountName(mData.getNick_name())
                    .setModuleCode("C71")
                    .build().reset();
        } else {
            if (mData.getType() != 3) {
                goUserPage();
            } else {
                goTopicPage();
            }
        }
    }

    /**
     * 关注用户
     */
    private void followUser() {
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {

            @Override
            public void onError(String errorMsg, int errorCode) {

                // Error code 53000 is handled by resetting the card to unfollowed and recording
                // status 0 locally, without a message; any other error is shown as a toast.
                if (errorCode == 53000) {
                    mData.setFollow_status(0);
                    setFollowStatus();
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), 0);
                } else {
                    ZBToast.showShortText(ContextUtils.getActivity(mLlFollow.getContext()), errorMsg);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse response) {
                // The status comes from the response, so a follow can land on 1 or on 2, and
                // setFollowStatus picks the matching label.
                if (response != null) {
                    ZBToast.showShortText(ContextUtils.getActivity(mLlFollow.getContext()), UIUtils.getStringById(R.string.module_biz_follow_success));
                    mData.setFollow_status(response.follow_status);
                    setFollowStatus();
                    //存储本地的修改
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), response.follow_status);


                }
            }
        }).setTag(itemView).exe(mData.getId());
    }

    /**
     * 关注话题
     */
    private void followTopic() {
        // The topic call returns no body, so success always sets status 1 locally and records the
        // topic as followed.
        new FollowTopicTask(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                mData.setFollow_status(1);
                setFollowStatus();
                //存储本地的修改
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), true);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // Error code 56100 is treated like success and marks the topic followed; other
                // errors leave the card unchanged with no message.
                if (errorCode == 56100) {
                    mData.setFollow_status(1);
                    setFollowStatus();
                    //存储本地的修改
                    LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), true);
                }
            }

            @Override
            public void onCancel() {

            }

        }).setTag(itemView).exe(mData.getId(), true);
    }


    /**
     * goTopicPage and goUserPage both open home_page_url through the application context and log
     * the same card-tap event.
     */
    private void goTopicPage() {
        Nav.with(UIUtils.getApplication()).to(mData.getHome_page_url());
        analysis();

    }

    private void goUserPage() {
        Nav.with(UIUtils.getApplication()).to(mData.getHome_page_url());
        analysis();
    }
}
