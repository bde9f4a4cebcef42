/*
 * Binds a recommended user or topic into a rounded, colour-tinted card in a recycler list, and
 * handles taps on the card and on its follow button. The constructor keeps the proposal that owns
 * the card and the fragment the list sits in, then caches the child views. bindView fills those
 * views from mData, and setFollowStatus redraws the follow button whenever the follow state
 * changes. A card tap opens the item's home page, while a follow-button tap picks followUser,
 * unfollowUser or followTopic by type and current status. Each follow action starts a network
 * task, updates mData and a shared local follow-change manager in its callback, and records an
 * analytics event carrying the proposal id.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.PH;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Pair;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.AnalyticsExtKt;

/**
 * The holder itself listens to the follow button through onClick, while the whole card uses the
 * separate onItemClick method reference set in bindView.
 */
public class RecommendUserWithImageColorItemHolder extends BaseRecyclerViewHolder<RecommendPersonBean> implements View.OnClickListener {

    private ImageView avatarView;      // 头像
    private ImageView avatarShadowView; // 头像阴影
    private LinearLayout certInfoContainer; //认证信息的父容器
    private ImageView certIconView; //认证信息的图标
    private TextView certInfoText;  //认证信息
    private TextView nickNameText;  // 昵称
    private LinearLayout followButton;  // 关注按钮
    private TextView followStatusText;  // 关注状态文本
    private ImageView followStatusIcon;  // 关注状态图标
    private TextView recommendReasonText;  // 推荐理由
    private View backgroundView;  // 背景视图

    /**
     * The proposal that owns this card; its id, and for card taps its ref type and title, are read
     * into every analytics extra, so it must be non-null before any click is handled.
     */
    private ProposalRecommendBean proposalBean;

    /**
     * Found once from the parent at construction; goUserPage passes it to getChannelInfo to fill
     * the channel name and id of the click event.
     */
    private Fragment fragment;

    public RecommendUserWithImageColorItemHolder(@NonNull ViewGroup parent, ProposalRecommendBean proposalBean) {
        // The layout is inflated by the super call, so initView can only run after it, when
        // itemView exists.
        super(parent, R.layout.module_list_recommend_user_with_image_color_item);
        this.proposalBean = proposalBean;
        fragment = BaseFragment.findAttachFragmentByView(parent);
        initView();


    }

    private void initView() {
        avatarView = itemView.findViewById(R.id.module_list_recommend_user_avatar);
        avatarShadowView = itemView.findViewById(R.id.module_list_recommend_user_avatar_shadow);
        certInfoContainer = itemView.findViewById(R.id.module_list_recommend_user_cert_info_container);
        certIconView = itemView.findViewById(R.id.module_list_iv_cert);
        certInfoText = itemView.findViewById(R.id.module_list_recommend_user_cert_info);
        nickNameText = itemView.findViewById(R.id.module_list_recommend_user_name);
        followButton = itemView.findViewById(R.id.module_list_ll_follow);
        followStatusText = itemView.findViewById(R.id.module_list_tv_follow_status);
        followStatusIcon = itemView.findViewById(R.id.module_list_iv_follow_status);
        recommendReasonText = itemView.findViewById(R.id.module_list_tv_recommend_reason);
        backgroundView = itemView.findViewById(R.id.module_list_recommend_user_bg);

        // Only the follow button is wired here, once per holder; the card's click listener is set
        // in bindView on every bind.
        followButton.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // With no data the views keep whatever a previous bind left in them.
        if (null == mData) {
            return;
        }

        // 设置背景圆角
        backgroundView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's width and height when it is asked for, so the 10dp
                // rounding follows size changes; setClipToOutline below makes the background
                // colour actually clipped to it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), UIUtils.dp2px(10.0F));
            }
        });
        backgroundView.setClipToOutline(true);
        // 设置背景颜色
        try {
            // An empty colour, or one Color.parseColor rejects (for example "#12", which throws
            // IllegalArgumentException and is caught below), leaves the background and shadow tint
            // as a previous bind set them, since recycled views are not reset.
            if (!TextUtils.isEmpty(mData.getBg_color())) {
                backgroundView.setBackgroundColor(Color.parseColor(mData.getBg_color()));
                // The shadow image is tinted with the card colour so it blends into the
                // background.
                avatarShadowView.setColorFilter(Color.parseColor(mData.getBg_color()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The avatar is centre-cropped, then rounded with a 32dp radius and zero margin using
        // corner type OTHER_BOTTOM_RIGHT; the same placeholder shows while loading and on failure.
        GlideApp.with(avatarView)
                .load(mData.getHead_url())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCornersTransformation(UIUtils.dp2px(32.0F), 0, RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT))
                        .placeholder(PH.placeholder())
                )
                .error(PH.placeholder())
                .into(avatarView);

        int qualityType = mData.getQuality_type();
        // Any one condition is enough; for example empty cert information, quality type 0, cert
        // type 1 and official status 1 still gives true, and the official branch below is chosen.
        boolean hasCertInfo = !TextUtils.isEmpty(mData.getCert_information()) || qualityType != 0 || (mData.getCert_type() != 2 && mData.getOfficial_cert_status() == 1); //是否有认证信息
        if (hasCertInfo) {
            certInfoContainer.setVisibility(View.VISIBLE);
            // With the cert row visible the reason gets one line; without it the reason may use
            // two lines.
            recommendReasonText.setMaxLines(1);

            int iconResId;
            String certText;
            // 优先展示认证简介，其次官方认证信息，最后按品质类型展示固定文案
            if (!TextUtils.isEmpty(mData.getCert_information())) {
                iconResId = R.mipmap.module_list_ic_cert;
                certText = mData.getCert_information();
            } else if (mData.getCert_type() != 2 && mData.getOfficial_cert_status() == 1) {
                iconResId = R.mipmap.module_list_ic_cert_official;
                certText = mData.getOfficial_cert_info();
            } else if (qualityType == 1) {
                iconResId = R.mipmap.module_list_ic_cert_active;
                certText = "活跃潮客";
            } else {
                iconResId = R.mipmap.module_list_ic_cert_quality;
                certText = "品质潮客";
            }
            certIconView.setImageResource(iconResId);
            certInfoText.setText(certText);

        } else {
            recommendReasonText.setMaxLines(2);
            certInfoContainer.setVisibility(View.GONE);
        }
        nickNameText.setText(mData.getNick_name());
        recommendReasonText.setText(mData.getReason());
        // The follow button is redrawn on each bind because a recycled holder may have shown
        // another item's state.
        setFollowStatus();
        // The method reference reads mData when tapped, so the listener always acts on the
        // currently bound item.
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // Fast repeat taps are dropped before navigation; both branches below navigate to the same
        // home page URL, and only the user branch sends an analytics event.
        if (ClickTracker.isFastClick()) {
            return;
        }
        //type=3 为话题，跳转到话题页
        if (mData.getType() != 3) {
            // 跳转到用户个人主页
            goUserPage();
        } else {
            //跳转到话题页
            goTopicPage();
        }
    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (null != mData) {
            if (mData.getType() != 3) {
                // For users, status 0 follows and every other status, such as 1 or the mutual
                // value 2, unfollows; topics always go to followTopic, which picks the direction
                // from the status itself.
                if (mData.getFollow_status() == 0) {
                    followUser();
                } else {
                    unfollowUser();
                }
            } else {
                followTopic();
            }
        }
    }

    private void followTopic() {
        // The bound bean is captured so a callback that arrives after the holder was rebound still
        // updates the bean it was started for, and redraws only while that bean is still shown.
        final RecommendPersonBean bean = mData;
        new FollowTopicTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errorCode) {
                // 错误码 56100 按已关注处理
                if (errorCode == 56100) {
                    // The topic is marked followed both on the bean and in the shared topic change
                    // manager, without a toast.
                    bean.setFollow_status(1);
                    if (bean == mData) {
                        setFollowStatus();
                    }
                    LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(bean.getId(), true);
                } else {
                    ZBToast.showShortText(itemView.getContext(), errMsg);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                // Success flips the status: 0 becomes 1 and any other value becomes 0; the toast
                // and the recorded change follow the new value.
                bean.setFollow_status(bean.getFollow_status() == 0 ? 1 : 0);
                if (bean == mData) {
                    setFollowStatus();
                }
                ZBToast.showShortText(followButton.getContext(), bean.getFollow_status() == 1 ? itemView.getContext().getString(R.string.module_biz_follow_success) : itemView.getContext().getString(R.string.module_biz_unfollow_success));
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(bean.getId(), bean.getFollow_status() == 1);
            }
        }).exe(mData.getId(), mData.getFollow_status() == 0);

        // The extra carries the data source, the proposal id as operation id and style 91, and is
        // shared in form with the user follow and unfollow events.
        String mExtra = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(proposalBean.getId())
                .setStyle(91)
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName(mData.getFollow_status() == 0 ? "点击关注" : "点击取消关注")
                .setPageType("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(mExtra)
                .build()
                .reset();
    }


    private void goTopicPage() {
        // Topics open their home page URL with no analytics event.
        Nav.with(itemView.getContext()).to(mData.getHome_page_url());
    }


    private void followUser() {
        // Unlike followTopic, these callbacks read mData when they run and always redraw the
        // button.
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errMsg, int errorCode) {
                // 错误码 53000 按未关注处理
                if (errorCode == 53000) {
                    // This error code sets the status to 0, redraws the button and records 0 in
                    // the shared user change manager, with no toast.
                    mData.setFollow_status(0);
                    setFollowStatus();
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), 0);
                } else {
                    ZBToast.showShortText(followButton.getContext(), errMsg);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse userFollowResponse) {
                // A null response leaves the status and button unchanged and shows no toast;
                // otherwise the server's status is stored, so a mutual follow (2) renders
                // differently from a plain follow.
                if (null != userFollowResponse) {
                    // 更新关注按钮状态
                    mData.setFollow_status(userFollowResponse.follow_status);
                    setFollowStatus();
                    ZBToast.showShortText(followButton.getContext(), UIUtils.getStringById(R.string.module_biz_follow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), userFollowResponse.follow_status);
                }
            }
        }).setTag(itemView).exe(mData.getId());


        String mExtra = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(proposalBean.getId())
                .setStyle(91)
                .toJsonString();
        // The event name is fixed to the follow event, since this method only runs when the status
        // was 0.
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击关注")
                .setPageType("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(mExtra)
                .build()
                .reset();
    }

    private void goUserPage() {
        // Navigation happens first; the channel pair then supplies its first value as the channel
        // id and its second as the channel name.
        Nav.with(itemView.getContext()).to(mData.getHome_page_url());
        Pair<String, String> pair = AnalyticsExtKt.getChannelInfo(fragment);

        // This extra describes the proposal itself by id, ref type and title, and the event is
        // finished with sendEvent rather than the reset used by the follow events.
        String mExtra = new Analytics.AnalyticsExtBuilder()
                .setOpId(proposalBean.getId())
                .setOpType(proposalBean.getRef_type())
                .setOpTitle(proposalBean.getTitle())
                .toJsonString();

        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setChannelName(pair.getSecond())
                .setChannelId(pair.getFirst())
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(mExtra)
                .build()
                .sendEvent();

    }

    private void unfollowUser() {
        // Every error only shows its message, and no error code changes the status; success stores
        // the status the server returns.
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errMsg, int errorCode) {
                ZBToast.showShortText(itemView.getContext(), errMsg);
            }

            @Override
            public void onSuccess(UserFollowResponse userFollowResponse) {
                if (null != userFollowResponse) {
                    // 更新关注按钮状态
                    mData.setFollow_status(userFollowResponse.follow_status);
                    setFollowStatus();
                    ZBToast.showShortText(itemView.getContext(), itemView.getContext().getString(R.string.module_biz_unfollow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), userFollowResponse.follow_status);
                }
            }
        }).setTag(itemView).exe(mData.getId());


        String mExtra = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(proposalBean.getId())
                .setStyle(91)
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击取消关注")
                .setPageType("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(mExtra)
                .build()
                .reset();
    }

    /**
     * 根据关注状态设置界面样式
     */
    private void setFollowStatus() {
        // 根据是否为自己调整关注按钮可见性
        if ((UserBiz.get().isLoginUser() && TextUtils.equals(mData.getId(), UserBiz.get().getAccountID())) || TextUtils.isEmpty(mData.getHome_page_url())) {
            // The button is hidden with INVISIBLE rather than GONE so its space is kept, both when
            // the card shows the logged-in account itself and when there is no home page URL.
            followButton.setVisibility(View.INVISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            // Status 0 shows the add-follow style with dark text; 2 shows the mutual label with no
            // icon; any other non-zero value, such as 1, shows the followed icon and label, both
            // in white text.
            if (mData.getFollow_status() != 0) {
                followButton.setBackgroundResource(R.drawable.module_list_bg_followed_white);
                followStatusText.setTextColor(ContextCompat.getColor(followStatusText.getContext(), R.color.color_ffffff));

                if (mData.getFollow_status() == 2) {
                    followStatusIcon.setVisibility(View.GONE);
                    followStatusText.setText("互相关注");
                } else {
                    // The icon is made visible again here and in the unfollowed branch because a
                    // recycled holder may have hidden it for a mutual follow.
                    followStatusIcon.setVisibility(View.VISIBLE);
                    followStatusIcon.setImageResource(R.mipmap.module_biz_ic_followed_white);
                    followStatusText.setText("已关注");
                }

            } else {
                followStatusIcon.setVisibility(View.VISIBLE);
                followButton.setBackgroundResource(R.drawable.module_list_bg_add_follow_white);
                followStatusIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_black);
                followStatusText.setTextColor(ContextCompat.getColor(followStatusText.getContext(), R.color.color_151515));
                followStatusText.setText("关注");
            }
        }
    }
}
