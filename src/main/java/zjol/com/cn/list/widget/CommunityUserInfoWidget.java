/*
 * Shows the author row of a community list item: avatar with an optional frame, name, an
 * introduction or time line, certification and medal icons, status flags and a follow button, and
 * handles taps on them. The constructors read XML attributes first, then inflate the layout and
 * apply those sizes and colors, then attach one shared click listener, so each step finds the
 * fields the one before it set. setData stores the ArticleBean that every later method reads,
 * fills the views depending on whether the item is a column (non-empty column studio id) or a
 * person, and ends by calling updateFollowStatus. Follow taps start network tasks whose callbacks
 * write the new state back into that same bean, call updateFollowStatus again and report the
 * change to the local follow managers.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.UserHomePublishedListBean;
import cn.com.jalvimex.biz.core.model.type.UserPageType;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserHomePublishedListTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.dialog.UserHomePublishedDetailDialog;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;

/**
 * 用户信息控件
 */
public class CommunityUserInfoWidget extends ConstraintLayout implements View.OnClickListener {
    // 用户头像
    private ImageView avatarImage;
    // 用户头像边框
    private ImageView avatarBorderImage;
    // 用户认证标记
    private ImageView certImage;
    // 官媒认证标记
    private ImageView officialCertImage;
    // 用户勋章
    private ImageView medalImage;
    // 用户昵称
    private TextView nameText;
    // 用户简介
    private TextView introText;
    // 关注部分
    private ViewGroup followLayout;
    // 关注状态图标
    private ImageView followStatusImage;
    // 关注状态文本
    private TextView followStatusText;
    // 置顶、待审核或已退回
    private TextView itemFlagText;
    // 已刊发
    private TextView publishedFlagText;
    // 话题排行标记
    private ImageView topicRankImage;
    // 栏目
    private TextView studioText;
    // 用户信息
    private ConstraintLayout userLayout;
    // 发布时间
    private TextView publishTimeText;
    // 用户头像大小
    private float avatarSize;
    // 用户名字大小
    private float nameTextSize;
    // 用户名字颜色
    private int nameTextColor;
    // 用户介绍大小
    private float introTextSize;
    // 用户介绍颜色
    private int introTextColor;
    // 用户信息左侧距离
    private float nameMarginStart;
    // 是否显示关注部分
    private boolean showFocus = true;
    // 用户认证图标大小
    private float certSize;
    // 是否显示用户认证图标
    private boolean showCert = true;
    // 是否显示简介
    private boolean showIntroduction = true;
    // 是否在已关注的时候显示关注标记
    private boolean showFocusOnFollowedFlag = true;
    // 是否显示头像边框
    private boolean showBorder = true;
    // 是否显示勋章
    private boolean showMedal = true;
    // 主题色
    private int mainColor;
    // 关注按钮背景
    private GradientDrawable followBackground;
    // 数据
    private ArticleBean article;
    // 默认头像大小
    private static final float defaultAvatarSize = UIUtils.dp2px(42);
    // 默认名称和头像之间的距离
    private static final float defaultNameMarginStart = UIUtils.dp2px(10);
    // 默认认证图标大小
    private static final float defaultCertSize = UIUtils.dp2px(18);

    /**
     * Construction from code passes no attributes, so every styled value falls back to the default
     * given in initTypedArray.
     */
    public CommunityUserInfoWidget(Context context) {
        this(context, null);
    }

    public CommunityUserInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the three calls matters: initTypedArray fills the sizes and colors that
     * initView applies, and initView finds the views that initListener registers on.
     */
    public CommunityUserInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initView(context);
        initListener();
    }

    /**
     * All six views share this widget as their listener, and onClick tells them apart by object
     * identity.
     */
    private void initListener() {
        followLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        introText.setOnClickListener(this);
        officialCertImage.setOnClickListener(this);
        publishedFlagText.setOnClickListener(this);
    }

    /**
     * Each attribute missing from the XML takes the default given here: avatar 42dp, name margin
     * 10dp, cert icon 18dp, name text 15sp in black, intro text 12sp in gray, and every boolean
     * flag true.
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommunityUserInfoWidget);
        // 用户头像大小
        avatarSize = array.getDimension(R.styleable.CommunityUserInfoWidget_user_avatar_size, defaultAvatarSize);
        // 用户名称大小
        nameTextSize = array.getDimension(R.styleable.CommunityUserInfoWidget_user_name_text_size, UIUtils.sp2px(15));
        // 用户名称颜色
        nameTextColor = array.getColor(R.styleable.CommunityUserInfoWidget_user_name_text_color, ContextCompat.getColor(context, R.color.color_000000));
        // 用户介绍内容大小
        introTextSize = array.getDimension(R.styleable.CommunityUserInfoWidget_user_intro_text_size, UIUtils.sp2px(12));
        // 用户介绍内容颜色
        introTextColor = array.getColor(R.styleable.CommunityUserInfoWidget_user_intro_text_color, ContextCompat.getColor(context, R.color.color_999999));
        // 是否显示用户关注
        showFocus = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_focus, true);
        // 用户信息的左侧距离
        nameMarginStart = array.getDimension(R.styleable.CommunityUserInfoWidget_user_name_margin_start, defaultNameMarginStart);
        // 认证图标大小
        certSize = array.getDimension(R.styleable.CommunityUserInfoWidget_user_cert_size, defaultCertSize);
        // 是否显示V标记
        showCert = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_cert, true);
        // 是否显示简介
        showIntroduction = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_introduction, true);
        // 是否在已关注的时候显示关注标记
        showFocusOnFollowedFlag = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_focus_on_followed, true);
        // 是否显示边框
        showBorder = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_border, true);
        // 是否显示勋章
        showMedal = array.getBoolean(R.styleable.CommunityUserInfoWidget_user_show_medal, true);
        // The TypedArray is returned to the system here, so no attribute may be read from it after
        // this line.
        array.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the returned view this widget itself, so each
        // findViewById below searches the children just added.
        View inflate = inflater.inflate(R.layout.module_list_layout_community_user_info, this, true);
        avatarImage = inflate.findViewById(R.id.module_list_iv_avatar);
        avatarBorderImage = inflate.findViewById(R.id.module_list_iv_avatar_border);
        certImage = inflate.findViewById(R.id.module_list_iv_cert);
        officialCertImage = inflate.findViewById(R.id.module_list_official_cert);
        medalImage = inflate.findViewById(R.id.module_list_iv_medal);
        nameText = inflate.findViewById(R.id.module_list_tv_user_name);
        introText = inflate.findViewById(R.id.module_list_tv_user_intro);
        // Sizes are applied in raw pixels because getDimension and sp2px already converted them to
        // px.
        nameText.setTextColor(nameTextColor);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        introText.setTextColor(introTextColor);
        introText.setTextSize(TypedValue.COMPLEX_UNIT_PX, introTextSize);
        followLayout = inflate.findViewById(R.id.module_list_ll_add_follow);
        followStatusText = inflate.findViewById(R.id.module_list_tv_follow_status);
        followStatusImage = inflate.findViewById(R.id.module_list_iv_follow_status);
        topicRankImage = inflate.findViewById(R.id.module_list_topic_rank_num);
        itemFlagText = inflate.findViewById(R.id.module_list_item_flag);
        publishedFlagText = inflate.findViewById(R.id.module_list_published_flag);
        studioText = inflate.findViewById(R.id.module_list_tv_studio);
        userLayout = inflate.findViewById(R.id.module_list_ll_user);
        publishTimeText = inflate.findViewById(R.id.module_list_tv_publish_time);

        // Layout params are rewritten only when a size differs from its default, so the XML sizes
        // stay in place otherwise; the exact float comparison holds because an unset attribute
        // returns the very same default constant.
        if (avatarSize != defaultAvatarSize) {
            ViewGroup.LayoutParams layoutParams = avatarImage.getLayoutParams();
            layoutParams.width = (int) avatarSize;
            layoutParams.height = (int) avatarSize;
            avatarImage.requestLayout();

            ViewGroup.LayoutParams borderLayoutParams = avatarBorderImage.getLayoutParams();
            // The frame is 1.3 times the avatar so that it rings it; for example a 50px avatar
            // gets a 65px frame, and a 42.5px avatar gets 55px after the int cast drops 55.25's
            // fraction.
            borderLayoutParams.width = (int) (avatarSize * 1.3);
            borderLayoutParams.height = (int) (avatarSize * 1.3);
            avatarBorderImage.requestLayout();
        }
        if (certSize != defaultCertSize) {
            ViewGroup.LayoutParams layoutParams = certImage.getLayoutParams();
            layoutParams.width = (int) certSize;
            layoutParams.height = (int) certSize;
            certImage.requestLayout();
        }

        // The start margin belongs to this ConstraintLayout's constraints rather than to plain
        // layout params, so it is changed by cloning the current set, editing the user block's
        // START margin and applying the set back.
        if (nameMarginStart != defaultNameMarginStart) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this);
            constraintSet.setMargin(userLayout.getId(), ConstraintSet.START, (int) nameMarginStart);
            constraintSet.applyTo(this);
        }

        // A theme color is taken only when the host context implements MainActivityInterface and
        // the theme has a non-empty main color; otherwise mainColor stays 0 and updateFollowStatus
        // uses the stock resource backgrounds and colors.
        if (context instanceof MainActivityInterface) {
            ThemeBean bean = ThemeManager.getInstance().getThemeBean();
            if (bean != null && bean.getGlobal_config() != null && !TextUtils.isEmpty(bean.getGlobal_config().getMain_color())) {
                try {
                    //主题色
                    mainColor = Color.parseColor(bean.getGlobal_config().getMain_color());
                    // This outlined drawable (10dp corners, 0.5dp stroke in the theme color, no
                    // fill) is built once and reused for the unfollowed button whenever mainColor
                    // is non-zero and the new style does not apply.
                    followBackground = new GradientDrawable();
                    followBackground.setCornerRadius(UIUtils.dp2px(10));
                    followBackground.setStroke(UIUtils.dp2px(0.5f), mainColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***
     * 取消关注
     */
    private void unfollowUser() {
        // On success the server's follow status replaces the bean's, the button is redrawn, a
        // toast confirms, and the new status is recorded in LocalFollowChangeManager under the
        // account id; a null response changes nothing and shows nothing, and an error shows the
        // server message.
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onSuccess(final UserFollowResponse followResponse) {
                if (followResponse != null) {
                    article.setFollow_status(followResponse.follow_status);
                    updateFollowStatus();
                    ZBToast.showShortText(getContext(), getContext().getString(R.string.module_biz_unfollow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), followResponse.follow_status);
                }

            }

            @Override
            public void onError(String errorMsg, int stateCode) {
                ZBToast.showShortText(getContext(), errorMsg);
            }
        }).setTag(this).exe(article.getAccount_id());
    }

    /**
     * Decides the follow button's visibility and look from the bean and the widget flags, then
     * sets the user block's end margin to leave room for whatever is visible to its right. It
     * reads article without a null check, so it must only run after setData has stored a bean.
     */
    public void updateFollowStatus() {
        if (showFocus) {
            // On these five page types the button is hidden whatever the follow state is.
            if (article.getUser_page_type() == UserPageType.USER_HOME_PAGE
                    || article.getUser_page_type() == UserPageType.UGC_TOPIC_DETAIL
                    || article.getUser_page_type() == UserPageType.CIRCLES_DETAIL_SELECTED_TAB
                    || article.getUser_page_type() == UserPageType.CIRCLES_DETAIL_NORMAL_TAB
                    || article.getUser_page_type() == UserPageType.DISTRICT_ACCOUNT_HOME) {
                // 不显示关注
                followLayout.setVisibility(View.GONE);
            } else {
                // A non-empty column studio id marks a column, whose state is the boolean
                // subscribed flag rather than the numeric follow status used for people.
                if (!TextUtils.isEmpty(article.getColumn_studio_id())) {
                    // 栏目
                    if (article.isColumn_subscribed()) {
                        // 现在已经是订阅状态
                        if (showFocusOnFollowedFlag && article.getUser_page_type() != UserPageType.FASHION_FOLLOW) {
                            // 展示关注
                            followLayout.setVisibility(View.VISIBLE);
                            // 设置背景
                            followLayout.setBackgroundResource(R.drawable.module_biz_bg_followed);
                            // 设置文本
                            followStatusText.setText("已关注");
                            followStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                            // 设置图片
                            if (mainColor != 0) {
                                followStatusImage.clearColorFilter();
                            }
                            followStatusImage.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                            followStatusImage.setVisibility(View.VISIBLE);
                        } else {
                            // 不展示关注
                            followLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // 现在是未订阅状态
                        followLayout.setVisibility(View.VISIBLE);
                        followStatusImage.setVisibility(View.VISIBLE);
                        // A non-zero mainColor means a theme color was parsed, so the themed
                        // outline, icon tint and text color replace the stock green resources.
                        if (mainColor != 0) {
                            followStatusImage.setColorFilter(mainColor);
                            followLayout.setBackground(followBackground);
                            followStatusText.setTextColor(mainColor);
                        } else {
                            // 设置背景
                            followLayout.setBackgroundResource(R.drawable.module_biz_bg_add_follow);
                            followStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
                        }
                        followStatusImage.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                        // 设置文本
                        followStatusText.setText("关注");
                    }
                } else {
                    // 个人和机构
                    boolean isNewStyle = article.getCircle() != null && TextUtils.isEmpty(article.getCircle().getStyle_url()) && (article.getUser_page_type() == UserPageType.FASHION_COMMUNITY_UGC || article.getUser_page_type() == UserPageType.FASHION_COMMUNITY_RECOMMEND_SINGLE_UGC);

                    // Follow status 0 means not followed and any other value is drawn as followed;
                    // within that, 2 gets the mutual-follow text with no icon, and any other
                    // non-zero value gets the followed text with the gray icon.
                    if (article.getFollow_status() != 0) {
                        // 已关注
                        if (mainColor != 0) {
                            // Clears a theme tint that an earlier unfollowed drawing may have left
                            // on the icon before the gray followed icon is shown.
                            followStatusImage.clearColorFilter();
                        }
                        if (isNewStyle) {
                            GradientDrawable background = new GradientDrawable();
                            background.setCornerRadius(UIUtils.dp2px(10));
                            background.setStroke(UIUtils.dp2px(0.5f), ContextCompat.getColor(getContext(), R.color.color_999999));
                            background.setColor(Color.WHITE);
                            followLayout.setBackground(background);
                        } else {
                            // 设置背景
                            followLayout.setBackgroundResource(R.drawable.module_biz_bg_followed);
                        }
                        // 设置文本
                        followStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                        if (article.getFollow_status() == 2) {
                            followStatusText.setText("互相关注");
                            followStatusImage.setVisibility(View.GONE);
                        } else {
                            followStatusText.setText("已关注");
                            followStatusImage.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                            followStatusImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 未关注
                        followStatusImage.setVisibility(View.VISIBLE);
                        // In the unfollowed state the icon is always shown and, when a theme color
                        // exists, tinted with it so icon, outline and text match.
                        if (mainColor != 0) {
                            followStatusImage.setColorFilter(mainColor);

                            if (isNewStyle) {
                                GradientDrawable background = new GradientDrawable();
                                background.setCornerRadius(UIUtils.dp2px(10));
                                background.setStroke(UIUtils.dp2px(0.5f), mainColor);
                                background.setColor(Color.WHITE);
                                followLayout.setBackground(background);
                            } else {
                                followLayout.setBackground(followBackground);
                            }

                            followStatusText.setTextColor(mainColor);
                        } else {
                            if (isNewStyle) {
                                GradientDrawable background = new GradientDrawable();
                                background.setCornerRadius(UIUtils.dp2px(10));
                                background.setStroke(UIUtils.dp2px(0.5f), ContextCompat.getColor(getContext(), R.color.color_main));
                                background.setColor(Color.WHITE);
                                followLayout.setBackground(background);
                            } else {
                                // 设置背景
                                followLayout.setBackgroundResource(R.drawable.module_biz_bg_add_follow);
                            }
                            followStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
                        }
                        followStatusImage.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                        // 设置文本
                        followStatusText.setText("关注");
                    }

                    // 显示关注的情况：
                    // 非自己的情况，并且有主页链接的情况，并且显示关注的时候（显示已关注或者不显示已关注时仅未关注显示）
                    boolean flagShowFollow =
                            (TextUtils.isEmpty(article.getAccount_id()) || !TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()))
                                    && !TextUtils.isEmpty(article.getAuthor_url())
                                    && (((showFocusOnFollowedFlag && article.getUser_page_type() != UserPageType.FASHION_FOLLOW) || article.getFollow_status() == 0));
                    followLayout.setVisibility(flagShowFollow ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            followLayout.setVisibility(GONE);
        }

        // The end margin is 10dp when any of the flag, rank image, follow button or published flag
        // is visible and 0 otherwise, so the name block reaches the edge when nothing sits beside
        // it; the cast works because ConstraintLayout params extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) userLayout.getLayoutParams();
        layoutParams.setMarginEnd((itemFlagText.getVisibility() != View.GONE || topicRankImage.getVisibility() != View.GONE
                || followLayout.getVisibility() != View.GONE || publishedFlagText.getVisibility() != View.GONE) ? UIUtils.dp2px(10) : 0);
        userLayout.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too quick are dropped before dispatch, which keeps a
        // double tap from starting two follow requests.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // 关注
        if (v == followLayout) {
            followOrUnfollow();
        } else if (v == publishedFlagText) {
            openPublishedList();
        } else if (v == avatarImage || v == nameText || v == introText || v == officialCertImage) {
            openProfile();
        }
    }

    /**
     * Toggles a column subscription: the request asks for the opposite of the current flag, and on
     * success the local flag is flipped to match, the button is redrawn, a toast reports the new
     * state and LocalFollowTopicChangeManager records it under the column studio id.
     */
    private void followTopic() {
        new FollowTopicTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                article.setColumn_subscribed(!article.isColumn_subscribed());
                updateFollowStatus();
                ZBToast.showShortText(followLayout.getContext(), article.isColumn_subscribed() ? getContext().getString(R.string.module_biz_follow_success) : getContext().getString(R.string.module_biz_unfollow_success));
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(article.getColumn_studio_id(), article.isColumn_subscribed());
            }

            @Override
            public void onError(String message, int code) {
                // Code 56100 is handled as the column already being subscribed: the flag is forced
                // to true, the button is redrawn and the change is recorded, with no toast; any
                // other error shows its message.
                if (code == 56100) {
                    // 本来就是关注状态
                    article.setColumn_subscribed(true);
                    updateFollowStatus();
                    LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(article.getColumn_studio_id(), true);
                } else {
                    ZBToast.showShortText(getContext(), message);
                }
            }
        }).setTag(this).exe(article.getColumn_studio_id(), !article.isColumn_subscribed());
    }

    /***
     * 跳转已刊发
     */
    private void openPublishedList() {
        // Fetches the published list for this article's uuid and, if it has entries, shows it in a
        // dialog; a null or empty list shows nothing, and no error handler is given. The request
        // is tagged with the context rather than this widget, and the analytics event after it is
        // finished right away whatever the result.
        new UserHomePublishedListTask(new APIExpandCallBack<UserHomePublishedListBean>() {
            @Override
            public void onSuccess(UserHomePublishedListBean bean) {
                if (bean != null && bean.getArticle_list() != null && !bean.getArticle_list().isEmpty()) {
                    // The cast needs the host context to be a FragmentActivity;
                    // commitAllowingStateLoss lets the dialog be added even if the response
                    // arrives after the activity saved its state.
                    FragmentManager supportFragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().
                            add(UserHomePublishedDetailDialog.newInstance(bean.getArticle_list()), UserHomePublishedDetailDialog.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }
        }).setTag(getContext()).exe(article.getUuid());

        // 埋点
        Analytics.createWithPageTypeAndEnd("580005", "", false)
                .setEventName("点击已刊发")
                .setAccountId(UserBiz.get().getAccount().getId())
                .setAccountName(UserBiz.get().getAccount().getNick_name())
                .build().reset();
    }

    /***
     * 关注或取消关注
     */
    private void followOrUnfollow() {
        // Taps before setData has stored a bean do nothing.
        if (article == null) {
            return;
        }
        // Columns toggle their subscription; people are followed when their status is 0 and
        // unfollowed for any other status, including 2.
        if (!TextUtils.isEmpty(article.getColumn_studio_id())) {
            followTopic();
        } else {
            if (article.getFollow_status() == 0) {
                followUser();
            } else {
                unfollowUser();
            }
        }
    }

    /**
     * Follows the author by account id; on success the returned status is stored, drawn, confirmed
     * by toast and recorded in LocalFollowChangeManager, while a null response changes nothing.
     */
    private void followUser() {
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onSuccess(final UserFollowResponse followResponse) {
                if (followResponse != null) {
                    article.setFollow_status(followResponse.follow_status);
                    updateFollowStatus();
                    ZBToast.showShortText(followLayout.getContext(), UIUtils.getStringById(R.string.module_biz_follow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), followResponse.follow_status);
                }

            }

            @Override
            public void onError(String errorMsg, int stateCode) {
                // Error 53000 resets the local status to 0, redraws the button and records that
                // status, without a toast; any other error is shown as a toast.
                if (stateCode == 53000) {
                    article.setFollow_status(0);
                    updateFollowStatus();
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), article.getFollow_status());
                } else {
                    ZBToast.showShortText(followLayout.getContext(), errorMsg);
                }
            }
        }).setTag(this).exe(article.getAccount_id());

        // 埋点
        Analytics.AnalyticsBuilder followAnalyticBuilder = Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击关注")
                .setAccountName(article.getAccount_nick_name())
                .setAccountId(article.getAccount_id());
        // Optional ids are attached only when non-empty, and the channel name is attached together
        // with its channel id.
        if (!TextUtils.isEmpty(article.getId())) {
            followAnalyticBuilder.setSelfObjectId(article.getId());
        }
        if (!TextUtils.isEmpty(article.getMlf_id())) {
            followAnalyticBuilder.setObjectId(article.getMlf_id());
        }
        if (!TextUtils.isEmpty(article.getChannel_id())) {
            followAnalyticBuilder.setChannelClassId(article.getChannel_id());
            followAnalyticBuilder.setChannelClassName(article.getChannel_name());
        }
        // The event is finished right after the request is started, so it reflects the tap and not
        // whether the follow succeeded.
        followAnalyticBuilder.build().reset();
    }

    /**
     * Columns open their column url with no analytics. People open the author url only when it is
     * non-empty, and their analytics event is finished whether or not navigation happened, with
     * the circle id attached as JSON end-event data only when the circle and its id exist.
     */
    private void openProfile() {
        if (article == null) {
            return;
        }
        if (!TextUtils.isEmpty(article.getColumn_studio_id())) {
            Nav.with(getContext())
                    .to(article.getColumn_url());
        } else {
            if (!TextUtils.isEmpty(article.getAuthor_url())) {
                Nav.with(getContext()).to(article.getAuthor_url());
            }

            // 埋点
            Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("700074", "", false)
                    .setEventName("点击进入个人主页")
                    .setEndEventName(article.getCircle() != null && article.getCircle().getId() != null ? new Analytics.AnalyticsExtBuilder().setCircleId(article.getCircle().getId()).toJsonString() : null)
                    .setAccountId(article.getAccount_id())
                    .setAccountName(article.getAccount_nick_name());
            // Topic, object and channel details are added only when their ids are non-empty, as in
            // followUser.
            if (!TextUtils.isEmpty(article.getTopicId())) {
                analyticsBuilder.setTopicId(article.getTopicId());
                analyticsBuilder.setTopicName(article.getTopicName());
            }
            if (!TextUtils.isEmpty(article.getId())) {
                analyticsBuilder.setSelfObjectId(article.getId());
            }
            if (!TextUtils.isEmpty(article.getMlf_id())) {
                analyticsBuilder.setObjectId(article.getMlf_id());
            }
            if (!TextUtils.isEmpty(article.getChannel_id())) {
                analyticsBuilder.setChannelClassId(article.getChannel_id());
                analyticsBuilder.setChannelClassName(article.getChannel_name());
            }
            analyticsBuilder.build().reset();
        }
    }

    /**
     * Only stores the flag; the cert icons change the next time setData runs, because they are set
     * there.
     */
    public void setShowCert(boolean show) {
        showCert = show;
    }

    /**
     * A null bean is ignored, so the previous item stays on screen. Each branch sets the
     * visibility of the views it handles explicitly, so binding the widget again with a different
     * bean does not keep old flags or icons.
     */
    public void setData(ArticleBean article) {
        if (article == null) {
            return;
        }
        this.article = article;

        // Column items show the column logo and name, show the studio label only when the bean
        // asks for it, and hide the frame, medal, introduction, status flag, rank image, cert
        // icons and publish time.
        if (!TextUtils.isEmpty(article.getColumn_studio_id())) {
            // 栏目
            if (this.article.isShowColumnFlag()) {
                studioText.setVisibility(VISIBLE);
            } else {
                studioText.setVisibility(GONE);
            }
            avatarImage.setVisibility(VISIBLE);
            userLayout.setVisibility(VISIBLE);
            GlideApp.with(avatarImage).load(this.article.getColumn_logo()).apply(AppGlideOptions.defaultCircleBorder()).into(avatarImage);
            avatarBorderImage.setVisibility(View.GONE);
            medalImage.setVisibility(View.GONE);
            String account_nick_name = this.article.getColumn_name();
            nameText.setText(account_nick_name);
            introText.setVisibility(GONE);
            itemFlagText.setVisibility(View.GONE);
            topicRankImage.setVisibility(View.GONE);
            certImage.setVisibility(View.GONE);
            officialCertImage.setVisibility(GONE);
            publishTimeText.setVisibility(View.GONE);
        } else {
            studioText.setVisibility(GONE);
            // Flag priority: pending review, then returned, both only on the user home page, then
            // pinned, where topic detail uses isTopped and the user home page uses isHome_topped.
            // Example: a home-page item that is both pending and home-pinned shows the pending
            // label.
            if (this.article.getUser_page_type() == UserPageType.USER_HOME_PAGE && this.article.isWaitAudit()) {
                // 待审核
                itemFlagText.setVisibility(VISIBLE);
                itemFlagText.setText("待审核");
                itemFlagText.setTextColor(this.getContext().getColor(R.color.color_main));
                itemFlagText.setBackgroundResource(R.drawable.module_list_bg_flag_wait_audit);
            } else if (this.article.getUser_page_type() == UserPageType.USER_HOME_PAGE && this.article.isAuditReject()) {
                // 已退回
                itemFlagText.setVisibility(VISIBLE);
                itemFlagText.setTextColor(this.getContext().getColor(R.color.color_999999));
                itemFlagText.setBackgroundResource(R.drawable.module_list_bg_flag_reject);
                itemFlagText.setText("已退回");
            } else if ((this.article.isTopped() && this.article.getUser_page_type() == UserPageType.UGC_TOPIC_DETAIL)
                    || (this.article.isHome_topped() && this.article.getUser_page_type() == UserPageType.USER_HOME_PAGE)) {
                // 置顶
                itemFlagText.setVisibility(VISIBLE);
                itemFlagText.setTextColor(this.getContext().getColor(R.color.color_c40000));
                itemFlagText.setBackgroundResource(R.drawable.module_list_bg_flag_top);
                itemFlagText.setText("置顶");
            } else {
                itemFlagText.setVisibility(GONE);
            }

            // The rank image view serves two pages: on circle detail tabs it marks a selected post
            // (a null selected value counts as not selected), and on topic detail it shows the
            // badge for topic_flag 1, 2 or 3; any other value or page hides it.
            if (this.article.getUser_page_type() == UserPageType.CIRCLES_DETAIL_SELECTED_TAB
                    || this.article.getUser_page_type() == UserPageType.CIRCLES_DETAIL_NORMAL_TAB) {
                // 圈子精选
                if (this.article.getCircle() != null && Boolean.TRUE.equals(this.article.getCircle().getSelected())) {
                    topicRankImage.setVisibility(View.VISIBLE);
                    topicRankImage.setImageResource(R.mipmap.module_list_ic_circles_selected);
                } else {
                    topicRankImage.setVisibility(View.GONE);
                }
            } else if (this.article.getUser_page_type() == UserPageType.UGC_TOPIC_DETAIL) {
                // 话题
                int topic_flag = this.article.getTopic_flag();
                if (topic_flag == 1) {
                    topicRankImage.setVisibility(View.VISIBLE);
                    topicRankImage.setImageResource(R.mipmap.module_list_ic_no_1);
                } else if (topic_flag == 2) {
                    topicRankImage.setVisibility(View.VISIBLE);
                    topicRankImage.setImageResource(R.mipmap.module_list_ic_no_2);
                } else if (topic_flag == 3) {
                    topicRankImage.setVisibility(View.VISIBLE);
                    topicRankImage.setImageResource(R.mipmap.module_list_ic_no_3);
                } else {
                    topicRankImage.setVisibility(View.GONE);
                }
            } else {
                topicRankImage.setVisibility(View.GONE);
            }

            // The published flag shows only on the user home page when retrieved equals 2; tapping
            // it opens the published list.
            if (this.article.getRetrieved() == 2 && this.article.getUser_page_type() == UserPageType.USER_HOME_PAGE) {
                publishedFlagText.setVisibility(VISIBLE);
            } else {
                publishedFlagText.setVisibility(GONE);
            }

            // Outside the user home page the full author row is shown; on the user home page it is
            // replaced by the publish time.
            if (this.article.getUser_page_type() != UserPageType.USER_HOME_PAGE) {
                publishTimeText.setVisibility(View.GONE);
                avatarImage.setVisibility(VISIBLE);
                userLayout.setVisibility(VISIBLE);
                // 名称
                String account_nick_name = this.article.getAccount_nick_name();
                // 头像
                String author_img = this.article.getAuthor_img();
                GlideApp.with(avatarImage).load(author_img).apply(AppGlideOptions.defaultCircleBorder()).into(avatarImage);

                // Frame and medal urls are looked up in PersonalConfigTaskManager using the avatar
                // url as the key.
                String aatarBorder = PersonalConfigTaskManager.getInstance().getAvatarBorder(author_img);
                if (showBorder && !TextUtils.isEmpty(aatarBorder)) {
                    avatarBorderImage.setVisibility(VISIBLE);

                    // The parent stops clipping its children so the frame, 1.3 times the avatar's
                    // size, can draw beyond this widget's bounds.
                    if (this.getParent() instanceof ViewGroup) {
                        ((ViewGroup) this.getParent()).setClipChildren(false);
                    }

                    GlideApp.with(avatarBorderImage)
                            .load(aatarBorder)
                            .into(avatarBorderImage);
                } else {
                    avatarBorderImage.setVisibility(View.GONE);
                }

                nameText.setText(account_nick_name);
                // 简介（优先使用认证信息作为简介）
                if (showIntroduction && this.article.getUser_page_type() != UserPageType.FASHION_FOLLOW) {
                    String introduction;
                    if ((this.article.getUser_page_type() == UserPageType.MAIN_HOME_PAGE_RECOMMEND_SINGLE_UGC
                            || this.article.getUser_page_type() == UserPageType.SEARCH_SHORT_NEWS)
                            && !TextUtils.isEmpty(this.article.getTimeline())) {
                        introduction = this.article.getTimeline();
                    } else {
                        if (!TextUtils.isEmpty(this.article.getCert_information())) {
                            introduction = this.article.getCert_information();
                        } else if (this.article.getCert_type() != 2 && !TextUtils.isEmpty(this.article.getOfficial_cert_info())) {
                            introduction = this.article.getOfficial_cert_info();
                        } else {
                            introduction = this.article.getAccount_desc();
                        }
                    }

                    // On the short-news detail page an empty intro falls back to the edited prefix
                    // plus the modify time, or else the timeline, followed by two spaces and the
                    // IP location when present; with none of these the string stays empty and the
                    // intro is hidden.
                    if (TextUtils.isEmpty(introduction) && this.article.getUser_page_type() == UserPageType.SHORT_NEWS_DETAIL) {
                        // 使用编辑时间或发布时间，加上IP属地
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(this.article.getContent_modify_line())) {
                            builder.append("编辑于 ").append(this.article.getContent_modify_line());
                        } else if (!TextUtils.isEmpty(this.article.getTimeline())) {
                            builder.append(this.article.getTimeline());
                        }
                        if (!TextUtils.isEmpty(article.getIp_address())) {
                            builder.append("  ").append(article.getIp_address());
                        }
                        introduction = builder.toString();
                    }

                    if (TextUtils.isEmpty(introduction)) {
                        introText.setVisibility(GONE);
                    } else {
                        introText.setText(introduction);
                        introText.setVisibility(VISIBLE);
                    }
                } else {
                    introText.setVisibility(GONE);
                }
                // UserBiz returns 0 when there is no icon for the given cert values, and that
                // hides the matching view.
                if (showCert) {
                    int icon = UserBiz.get().getCertIcon(this.article.getCert_type(), this.article.getQuality_type());
                    if (icon != 0) {
                        certImage.setVisibility(View.VISIBLE);
                        certImage.setImageResource(icon);
                    } else {
                        certImage.setVisibility(GONE);
                    }
                    int officialIcon = UserBiz.get().getOfficialCertIcon(this.article.getOfficial_cert_status());
                    if (officialIcon != 0) {
                        officialCertImage.setVisibility(View.VISIBLE);
                        officialCertImage.setImageResource(officialIcon);
                    } else {
                        officialCertImage.setVisibility(GONE);
                    }
                } else {
                    certImage.setVisibility(GONE);
                    officialCertImage.setVisibility(GONE);
                }

                // The medal uses only the first medal url found for the avatar; with showMedal
                // false or no url the medal view hides.
                String firstMedalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(author_img);
                if (showMedal && !TextUtils.isEmpty(firstMedalUrl)) {
                    medalImage.setVisibility(VISIBLE);
                    GlideApp.with(medalImage)
                            .load(firstMedalUrl)
                            .into(medalImage);
                } else {
                    medalImage.setVisibility(View.GONE);
                }
            } else {
                // On the user home page the avatar, frame, medal, cert icon and user block are
                // hidden and the publish time shows the timeline instead.
                avatarImage.setVisibility(GONE);
                avatarBorderImage.setVisibility(View.GONE);
                medalImage.setVisibility(GONE);
                certImage.setVisibility(View.GONE);
                userLayout.setVisibility(GONE);
                publishTimeText.setVisibility(View.VISIBLE);
                publishTimeText.setText(this.article.getTimeline());
            }
        }

        // Runs last because its end-margin rule reads the flag, rank image and published flag
        // visibilities set above.
        updateFollowStatus();
    }
}
