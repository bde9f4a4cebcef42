/*
 * Renders one recommended person or topic card: avatar, name, reason, certification badges and a
 * follow button whose look depends on follow_status. Tapping the card opens its home page URL.
 * Tapping the button runs a topic-follow, user-follow or user-unfollow network task, chosen by
 * type and status. Task callbacks write the new status back into mData, redraw the button through
 * setFollowStatus and record the change in a local follow-change manager. Every button press also
 * logs an analytics event carrying the parent recommendation's ID. The theme color read at
 * construction decides the button background while the item is not followed.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Pair;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.AnalyticsExtKt;

public class RecommendUserItemHolder extends BaseRecyclerViewHolder<RecommendPersonBean> implements View.OnClickListener {
    private ImageView avatarView;
    private ImageView certIconView;
    private ImageView officialCertView;
    private TextView nameView;
    private LinearLayout followLayout;
    private TextView followStatusText;
    private ImageView followStatusIcon;
    private TextView reasonView;
    private View cardView;

    /**
     * Integer.MIN_VALUE means no theme color. It stays that way when the context is not a
     * MainActivityInterface, when the theme or its main color is missing, or when parsing fails.
     * setFollowStatus then falls back to the drawable resource.
     */
    private int mainColor = Integer.MIN_VALUE;
    /**
     * The enclosing recommendation, set once per holder. It only supplies its ID, ref type and
     * title to analytics payloads.
     */
    private ProposalRecommendBean recommendBean;
    /**
     * Found from the parent view; goUserPage reads the channel ID and name for its click event
     * from it.
     */
    private Fragment fragment;

    public RecommendUserItemHolder(@NonNull ViewGroup parent, ProposalRecommendBean recommendBean) {
        super(parent, R.layout.module_list_recommend_user_community_item);
        this.recommendBean = recommendBean;
        fragment = BaseFragment.findAttachFragmentByView(parent);
        initView();
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null && themeBean.getGlobal_config() != null
                    && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                try {
                    // Color.parseColor throws on strings it cannot read. Catching that keeps the
                    // card buildable with the default button background.
                    mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void followTopic() {
        new FollowTopicTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errorMsg, int errorCode) {
                // This error code is handled as if the topic were now followed: status is forced
                // to 1, the button is redrawn and the local topic cache is told it is followed,
                // with no toast.
                if (errorCode == 56100) {
                    mData.setFollow_status(1);
                    setFollowStatus();
                    LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), true);
                } else {
                    ZBToast.showShortText(itemView.getContext(), errorMsg);
                }
            }

            @Override
            public void onSuccess(Void data) {
                // The callback carries no data, so the new state is derived by flipping: 0 becomes
                // 1 and any nonzero value becomes 0. The toast text and the local cache entry both
                // follow the flipped value.
                mData.setFollow_status(mData.getFollow_status() == 0 ? 1 : 0);
                setFollowStatus();
                ZBToast.showShortText(followLayout.getContext(
                ), mData.getFollow_status() == 1
                        ? itemView.getContext().getString(R.string.module_biz_follow_success) : itemView.getContext().getString(R.string.module_biz_unfollow_success));
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), mData.getFollow_status() == 1);
            }
        }).exe(mData.getId(), mData.getFollow_status() == 0);
        String followData = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(recommendBean.getId())
                .setStyle(0)
                .toJsonString();
        // The event name picks follow or unfollow from the status as read at this point.
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName(mData.getFollow_status() == 0 ? "点击关注" : "点击取消关注")
                .setModuleName("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(followData)
                .build().reset();
    }


    private void followUser() {
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errorMsg, int errorCode) {
                // This error code resets the card to unfollowed (0), on screen and in the local
                // follow-change cache, instead of showing the message.
                if (errorCode == 53000) {
                    mData.setFollow_status(0);
                    setFollowStatus();
                    LocalFollowChangeManager.getInstance().
                            addLocalFollowStatusChange(mData.getId(), 0);
                } else {
                    ZBToast.showShortText(followLayout.getContext(), errorMsg);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse data) {
                if (data != null) {
                    // The status comes from the response rather than being toggled, so a returned
                    // 2 renders as the mutual-follow label. A null response changes nothing and
                    // shows no toast.
                    mData.setFollow_status(data.follow_status);
                    setFollowStatus();
                    ZBToast.showShortText(followLayout.getContext(), UIUtils.getStringById(R.string.module_biz_follow_success));
                    LocalFollowChangeManager.getInstance().
                            addLocalFollowStatusChange(mData.getId(), data.follow_status);
                }
            }
        }).
                setTag(itemView).
                exe(mData.getId());
        String followData = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(recommendBean.getId())
                .setStyle(0)
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击关注")
                .setModuleName("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(followData)
                .build().reset();
    }

    /**
     * 跳转到话题
     */
    private void goTopicPage() {
        Nav.with(itemView.getContext()).to(mData.getHome_page_url());
    }

    /**
     * 跳转到用户主页
     */
    private void goUserPage() {
        Nav.with(itemView.getContext()).to(mData.getHome_page_url());
        // getFirst() is sent as the channel ID and getSecond() as the channel name.
        Pair<String, String> pair = AnalyticsExtKt.getChannelInfo(fragment);

        String userProfilesData = new Analytics.AnalyticsExtBuilder().
                setOpId(recommendBean.getId())
                .setOpType(recommendBean.getRef_type())
                .setOpTitle(recommendBean.getTitle())
                .toJsonString();

        // Unlike the follow events, which end in reset(), this click event ends in sendEvent().
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setChannelName(pair.getSecond())
                .setChannelId(pair.getFirst())
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(userProfilesData)
                .build().sendEvent();

    }

    private void initView() {
        cardView = itemView.findViewById(R.id.module_list_cv_user);
        avatarView = itemView.findViewById(R.id.module_list_recommend_user_avatar);
        certIconView = itemView.findViewById(R.id.module_list_iv_cert);
        officialCertView = itemView.findViewById(R.id.module_list_official_cert);
        nameView = itemView.findViewById(R.id.module_list_recommend_user_name);
        followLayout = itemView.findViewById(R.id.module_list_ll_follow);
        followStatusText = itemView.findViewById(R.id.module_list_tv_follow_status);
        followStatusIcon = itemView.findViewById(R.id.module_list_iv_follow_status);
        reasonView = itemView.findViewById(R.id.module_list_tv_recommend_reason);
        // Only the follow button gets this holder as its listener; the whole card gets its own
        // click lambda in bindView.
        followLayout.setOnClickListener(this);
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineSpotShadowColor(ContextCompat.getColor(itemView.getContext(), R.color.color_p22808080));
        }
    }

    private void onItemClicked(View view) {
        // Rapid repeat taps are dropped before any navigation or analytics run.
        if (ClickTracker.isFastClick()) return;
        // type 3 is a topic, any other type is a user
        if (mData.getType() != 3) {
            goUserPage();
        } else {
            goTopicPage();
        }
    }

    private void unfollowUser() {
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errorMsg, int errorCode) {
                // There are no special error codes here: every failure shows the server message
                // and leaves the status unchanged.
                ZBToast.showShortText(itemView.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(UserFollowResponse data) {
                if (data != null) {
                    mData.setFollow_status(data.follow_status);
                    setFollowStatus();
                    ZBToast.showShortText(itemView.getContext(), itemView.getContext().getString(R.string.module_biz_unfollow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getId(), data.follow_status);
                }
            }
        }).setTag(itemView).
                exe(mData.getId());
        String followData = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setOperationId(recommendBean.getId())
                .setStyle(0)
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击取消关注")
                .setModuleName("用户推荐位")
                .setObjectName(mData.getNick_name())
                .setObjectId(mData.getId())
                .setExtraJson(followData)
                .build().reset();

    }


    private void setFollowStatus() {
        // The button is hidden on the signed-in user's own card and on items with no home page
        // URL. INVISIBLE keeps its space in the layout, and the status styling below is still
        // applied.
        if ((UserBiz.get().isLoginUser() && TextUtils.equals(mData.getId(), UserBiz.get().getAccountID()))
                || TextUtils.isEmpty(mData.getHome_page_url())) {
            followLayout.setVisibility(View.INVISIBLE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
        }
        // Any nonzero status counts as followed. Status 2 shows the mutual-follow label (互相关注)
        // with no icon and no padding. Any other nonzero value, for example 1, shows the gray
        // followed icon, 2dp of text padding and 已关注.
        if (mData.getFollow_status() != 0) {
            followLayout.setBackgroundResource(R.drawable.module_list_bg_followed);
            followStatusText.setTextColor(ContextCompat.getColor(followStatusText.getContext(), R.color.color_999999));
            if (mData.getFollow_status() == 2) {
                followStatusIcon.setVisibility(View.GONE);
                followStatusText.setPadding(0, 0, 0, 0);
                followStatusText.setText("互相关注");
            } else {
                followStatusIcon.setVisibility(View.VISIBLE);
                followStatusIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                followStatusText.setPadding(UIUtils.dp2px(2.0f), 0, 0, 0);
                followStatusText.setText("已关注");
            }
        } else {
            followStatusIcon.setVisibility(View.VISIBLE);
            // With a theme color, a GradientDrawable with 10dp corners in that color replaces the
            // default add-follow background. A new drawable is built on each call.
            if (mainColor == Integer.MIN_VALUE) {
                followLayout.setBackgroundResource(R.drawable.module_list_bg_add_follow);
            } else {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(UIUtils.dp2px(10.0f));
                drawable.setColor(mainColor);
                followLayout.setBackground(drawable);
            }
            followStatusIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_white);
            followStatusText.setPadding(UIUtils.dp2px(6.0f), 0, 0, 0);
            followStatusText.setTextColor(Color.WHITE);
            followStatusText.setText("关注");
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The avatar is cropped to a circle with a 0.5 border in the light gray color resource.
        GlideApp.with(avatarView)
                .load(mData.getHead_url())
                .apply(AppGlideOptions.circleBorderDefault(0.5f, R.color.color_ececec))
                .into(avatarView);
        nameView.setText(mData.getNick_name());
        reasonView.setText(mData.getReason());
        int drawable = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        // A resource ID of 0 means no badge. Visibility is set in both branches because recycled
        // holders may still show a previous item's badge.
        if (drawable != 0) {
            certIconView.setVisibility(View.VISIBLE);
            certIconView.setImageResource(drawable);
        } else {
            certIconView.setVisibility(View.GONE);
        }
        int ofDrawable = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (ofDrawable != 0) {
            officialCertView.setVisibility(View.VISIBLE);
            officialCertView.setImageResource(ofDrawable);
        } else {
            officialCertView.setVisibility(View.GONE);
        }
        setFollowStatus();
        // The card listener is set again on every bind. It reads mData when tapped, so it always
        // acts on the current item.
        itemView.setOnClickListener(view -> onItemClicked(view));
    }


    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) return;
        if (mData == null) return;
        // Type 3 always goes to followTopic, which decides for itself whether to follow or
        // unfollow. Other types choose by status, so a mutual follow (2) also goes to
        // unfollowUser.
        if (mData.getType() != 3) {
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
