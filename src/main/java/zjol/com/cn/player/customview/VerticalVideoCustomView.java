/*
 * Overlay for a vertical short video that extends the base video overlay with author details,
 * certification and medal icons, an expandable title, a source/detail row and optional widgets for
 * AR scan, topics, related services and an H5 activity. bindViews inflates the content layout into
 * the base class's stub and computes the text width. bindData later uses that width to fill every
 * part from the article. Optional widgets come from ViewStubs inflated on first need and only
 * shown or hidden on later binds. Clicks on the user name and the go-detail text route through
 * onClick.
 */
package zjol.com.cn.player.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.ARWidgetContainer;
import zjol.com.cn.player.ui.widget.ServiceFlexboxLayout;
import zjol.com.cn.player.ui.widget.TopicFlexboxLayout;
import zjol.com.cn.player.ui.widget.VSWidgetContainer;

public class VerticalVideoCustomView extends BaseVideoCustomView implements View.OnClickListener {
    private View userInfoContainer;
    private TextView userNameView;
    private ImageView certIconView;
    private ImageView medalIconView;
    private ImageView officialCertIconView;
    private ReadMoreTextView contentTextView;
    private TextView sourceView;
    private FrameLayout goDetailLayout;
    private TextView goDetailTextView;
    private ViewStub vsContainerStub;
    private ViewStub topicStub;
    private ViewStub serviceStub;
    private VSWidgetContainer vsWidgetContainer;
    private TopicFlexboxLayout topicLayout;
    /**
     * Read from XML attributes in the constructor; 0 means the layout's own padding is kept.
     */
    private float bottomPadding;
    /**
     * Width in pixels available to the read-more title, set in bindViews and used in bindData.
     */
    private int contentWidth;
    private ViewStub arWidgetStub;
    private ARWidgetContainer arWidgetContainer;
    private View detailContainer;
    private ServiceFlexboxLayout serviceLayout;

    public VerticalVideoCustomView(Context context) {
        this(context, null);
    }

    public VerticalVideoCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalVideoCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be recycled once the dimension has been read; the default is 0 when
        // the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalVideoCustomView);
        bottomPadding = array.getDimension(R.styleable.ShortVideoCustomView_padding_bottom, 0.f);
        array.recycle();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Bottom padding is applied only when positive, so an unset attribute leaves existing
        // padding alone.
        if (bottomPadding > 0) {
            contentView.setPadding(0, 0, 0, (int) bottomPadding);
            widgetContainer.setPadding(0, 0, 0, (int) bottomPadding);
        }
        if (!TextUtils.isEmpty(article.getSource())) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(article.getSource());
        } else {
            sourceView.setVisibility(View.GONE);
        }
        // The listener is set again on every bind; onClick separates it from go-detail by view id.
        userNameView.setOnClickListener(this);
        if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            userInfoContainer.setVisibility(VISIBLE);
            userNameView.setText("@" + article.getAccount_nick_name());
        } else {
            userInfoContainer.setVisibility(GONE);
        }
        // A resource id of 0 means the certification and quality types map to no icon, so the view
        // is hidden.
        int certIconRes = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
        if (certIconRes != 0) {
            certIconView.setVisibility(View.VISIBLE);
            certIconView.setImageResource(certIconRes);
        } else {
            certIconView.setVisibility(View.GONE);
        }
        // The first medal URL is looked up from the author image; an empty result hides the medal.
        String firstMedalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.getAuthor_img());
        if (TextUtils.isEmpty(firstMedalUrl)) {
            medalIconView.setVisibility(GONE);
        } else {
            medalIconView.setVisibility(VISIBLE);
            GlideApp.with(medalIconView).load(firstMedalUrl).into(medalIconView);
        }
        int officialCertIconRes = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
        if (officialCertIconRes != 0) {
            officialCertIconView.setVisibility(View.VISIBLE);
            officialCertIconView.setImageResource(officialCertIconRes);
        } else {
            officialCertIconView.setVisibility(View.GONE);
        }
        // Falls back from the detail title to the list title, and hides the text only when both
        // are empty.
        String text = article.getDoc_title();
        if (TextUtils.isEmpty(text)) {
            text = article.getList_title();
        }
        if (TextUtils.isEmpty(text)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setListContent(text, contentWidth);
        }
        if (TextUtils.isEmpty(article.getContent())) {
            goDetailLayout.setVisibility(View.GONE);
        } else {
            goDetailLayout.setVisibility(View.VISIBLE);
        }
        // The detail row stays visible while either the go-detail link or the source label is
        // visible.
        detailContainer.setVisibility(goDetailLayout.getVisibility() == View.VISIBLE || sourceView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(article.getAr_scan_url())) {
            // Inflated only once, because a ViewStub cannot be inflated again after it replaces
            // itself.
            if (arWidgetContainer == null) {
                View rootView = arWidgetStub.inflate();
                arWidgetContainer = (ARWidgetContainer) rootView.findViewById(R.id.module_player_view_stub_ar_widget);
            } else {
                arWidgetContainer.setVisibility(VISIBLE);
            }
            arWidgetContainer.setTitle(article.getAr_scan_title());
            // The click handler reads the article field at click time, so it follows whichever
            // article was bound last. Fast repeat clicks are ignored.
            arWidgetContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isFastClick()) return;
                    Nav.with(v.getContext()).to(article.getAr_scan_url());
                    Analytics.createWithPageTypeAndEnd("800015", "新闻详情页", false).setActionName("链接点击")
                            .setUrl(article.getAr_scan_url()).build().sendEvent();
                }
            });
        } else {
            if (arWidgetContainer != null) {
                arWidgetContainer.setVisibility(View.GONE);
            }
        }
        // A null or empty topic list hides the topic row if it was inflated before.
        if (article.getTopic_labels() != null && !article.getTopic_labels().isEmpty()) {
            if (topicLayout == null) {
                View rootView = topicStub.inflate();
                topicLayout = (TopicFlexboxLayout) rootView.findViewById(R.id.module_player_view_stub_topic);
            } else {
                topicLayout.setVisibility(VISIBLE);
            }
            topicLayout.setTopicTag(article);
        } else {
            if (topicLayout != null) {
                topicLayout.setVisibility(View.GONE);
            }
        }
        // Service widgets are refreshed on every bind through the same method that handles the
        // finish callback.
        onFinish();
        //活动开始
        if (!TextUtils.isEmpty(article.getH5_activity_url())) {
            if (vsWidgetContainer == null) {
                View rootView = vsContainerStub.inflate();
                vsWidgetContainer = (VSWidgetContainer) rootView.findViewById(R.id.module_player_view_stub_vs_container);
            } else {
                vsWidgetContainer.setVisibility(VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = vsWidgetContainer.getLayoutParams();
            // The width is the activity width less 79dp. The height scales that width by 68/375
            // and adds 19dp. For a 1080px width at density 3: 1080 − 237 = 843, then 843 × 68 /
            // 375 = 152 with integer division, then + 57 = 209px.
            int w = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext())) - UIUtils.dp2px(76 + 3);
            layoutParams.height = w * 68 / 375 + UIUtils.dp2px(19);
            vsWidgetContainer.setLayoutParams(layoutParams);
            vsWidgetContainer.setData(article.getH5_activity_url());
        } else {
            if (vsWidgetContainer != null) {
                vsWidgetContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        // The layout resource must be set before inflate. The null check stops a second bindViews
        // from inflating the stub again, which would fail.
        contentStub.setLayoutResource(R.layout.module_player_stub_vertical_video_content);
        if (contentView == null) {
            contentView = contentStub.inflate();
        }
        // All child lookups below go through the inflated content view, not the root.
        userInfoContainer = contentView.findViewById(R.id.module_player_user_info_container);
        userNameView = (TextView) contentView.findViewById(R.id.tv_user_name);
        certIconView = (ImageView) contentView.findViewById(R.id.iv_cert);
        officialCertIconView = (ImageView) contentView.findViewById(R.id.module_player_official_cert);
        medalIconView = contentView.findViewById(R.id.module_player_iv_medal);
        arWidgetStub = (ViewStub) contentView.findViewById(R.id.module_player_view_stub_ar_widget);
        contentTextView = (ReadMoreTextView) contentView.findViewById(R.id.tv_content);
        sourceView = (TextView) contentView.findViewById(R.id.tv_other);
        detailContainer = contentView.findViewById(R.id.module_player_cl_detail);
        goDetailLayout = (FrameLayout) contentView.findViewById(R.id.module_player_fl_go_detail);
        goDetailTextView = (TextView) contentView.findViewById(R.id.tv_go_detail);
        vsContainerStub = (ViewStub) contentView.findViewById(R.id.module_player_view_stub_vs_container);
        topicStub = (ViewStub) contentView.findViewById(R.id.module_player_view_stub_topic);
        serviceStub = (ViewStub) contentView.findViewById(R.id.module_player_view_stub_service_container);

        goDetailTextView.setOnClickListener(this);
        int spaceWidth = UIUtils.dp2px(15);
        int userInfoWidth = UIUtils.dp2px(66) + UIUtils.dp2px(2);
        // Text width is the activity width less 68dp for user info and 15dp of spacing, e.g. 1080
        // − 204 − 45 = 831px at density 3.
        contentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext())) - userInfoWidth - spaceWidth;
    }

    @Override
    public void onFinish() {
        // A null or empty service list hides the service row; otherwise it is lazily inflated and
        // given the article.
        if (article.getRelated_services() != null && !article.getRelated_services().isEmpty()) {
            if (serviceLayout == null) {
                View rootView = serviceStub.inflate();
                serviceLayout = (ServiceFlexboxLayout) rootView.findViewById(R.id.module_player_view_stub_service);
            } else {
                serviceLayout.setVisibility(VISIBLE);
            }
            serviceLayout.setServices(article);
        } else {
            if (serviceLayout != null) {
                serviceLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onUrlChanged(String newUrl) {
        // Reuses the source label for the new URL; an empty URL hides it.
        if (!TextUtils.isEmpty(newUrl)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(newUrl);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any dispatch.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_go_detail) {
            // Saves the current playback position under the video URL in the player cache before
            // opening the detail page; this is skipped when no player is attached.
            if (player != null) {
                PlayerCache.getInstance().setProgress(player.getVideoUrl(), player.getCurrentPosition());
            }
            navigateToDetail();
        } else if (id == R.id.tv_user_name) {
            widgetContainer.onAvatarClick(userNameView);
        }
    }

}
