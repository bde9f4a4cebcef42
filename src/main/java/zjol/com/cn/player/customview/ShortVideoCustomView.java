/*
 * Short-video overlay that adds author, circle, certification, medal, title and time/IP rows to
 * the base video overlay. It also adds three optional widgets held in ViewStubs: link, sticker and
 * an H5-activity container. bindViews inflates the content stub and caches its children while the
 * base constructor runs. bindData fills them from the article on every setData, inflating each
 * optional stub the first time its data appears and only toggling visibility after that. Taps on
 * the name, circle row and title go to the widget container or the circle page.
 */
package zjol.com.cn.player.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.callbacks.CirclesActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CirclesData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.shortvideo.PlayMineActivity;
import zjol.com.cn.player.ui.widget.LinkWidgetContainer;
import zjol.com.cn.player.ui.widget.StickerWidgetContainer;
import zjol.com.cn.player.ui.widget.VSWidgetContainer;

public class ShortVideoCustomView extends BaseVideoCustomView implements View.OnClickListener {

    /**
     * Fields assigned in bindViews have no initializers, since bindViews runs inside the base
     * constructor and initializers would reset them afterwards.
     */
    private ImageView certImage;
    private ImageView officialCertImage;
    private ImageView medalImage;
    private TextView userName;
    private View circleContainer;
    private TextView circleName;
    private ReadMoreTextView contentText;
    /**
     * Pixel width passed to ReadMoreTextView.setListContent; it is fixed once, when bindViews
     * runs.
     */
    private int contentWidth;
    private LinearLayout timeAddressContainer;
    private TextView publishTime;
    private TextView ipAddress;
    /**
     * Read from the padding_bottom attribute; the default 0 means bindData applies no padding.
     */
    private float paddingBottom;
    private ViewStub linkStub;
    private ViewStub stickerStub;
    /**
     * Each optional widget stays null until its stub is inflated. A ViewStub can be inflated only
     * once, so a non-null widget marks the stub as already used.
     */
    private LinkWidgetContainer linkWidget;
    private StickerWidgetContainer stickerWidget;
    private ViewStub vsStub;
    private VSWidgetContainer vsWidget;

    public ShortVideoCustomView(Context context) {
        this(context, null);
    }

    public ShortVideoCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the base constructor, so bindViews has already finished; paddingBottom
        // is only needed later, in bindData.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShortVideoCustomView);
        this.paddingBottom = array.getDimension(R.styleable.ShortVideoCustomView_padding_bottom, 0);
        array.recycle();
    }

    /**
     * Needs an article whose circle has a URL; otherwise it returns before navigating or logging.
     */
    private void openCircle() {
        if (null == article || article.getCircle() == null) return;
        if (TextUtils.isEmpty(article.getCircle().getUrl())) return;
        Nav.with(getContext())
                .to(article.getCircle().getUrl());

        // Event 540001 carries the circle id, and a null id is sent as 0L.
        Analytics.createWithPageTypeAndEnd("540001", "视频详情页", false)
                .setLabel("点击进入圈子")
                .setArticleId(article.getId())
                .setMlfId(article.getMlf_id())
                .setExtraJson(new Analytics.AnalyticsExtBuilder()
                        .setCircleId(article.getCircle().getId() == null ? 0L : article.getCircle().getId().longValue())
                        .toJsonString())
                .build()
                .reset();
    }

    @Override
    protected void bindData() {
        // Binds the widget container first. The code below dereferences article with no null
        // check, so setData must get a non-null article.
        super.bindData();
        if (paddingBottom > 0) {
            // setPadding also zeroes left, top and right, and the float is truncated, so 12.7px
            // becomes 12.
            contentView.setPadding(0, 0, 0, (int) paddingBottom);
            widgetContainer.setPadding(0, 0, 0, (int) paddingBottom);
        }
        // Non-empty recommend text shows the link widget: the first time the stub is inflated, and
        // later the existing widget is made visible. Either way the widget gets the new article.
        // Empty text hides the widget if it exists.
        if (!TextUtils.isEmpty(article.getRecommend_text())) {
            if (linkWidget == null) {
                View inflated = linkStub.inflate();
                linkWidget = inflated.findViewById(R.id.module_player_view_stub_link_widget);
                linkWidget.setData(article);
            } else {
                linkWidget.setVisibility(VISIBLE);
                linkWidget.setData(article);
            }
        } else {
            if (null != linkWidget) {
                linkWidget.setVisibility(GONE);
            }
        }

        // The sticker widget follows the same pattern and appears only when the sticker object
        // exists and has a non-empty name.
        if (article.getUgc_sticker() != null && !TextUtils.isEmpty(article.getUgc_sticker().getName())) {
            if (stickerWidget == null) {
                View inflated = stickerStub.inflate();
                stickerWidget = inflated.findViewById(R.id.module_player_view_stub_sticker_widget);
                stickerWidget.setData(article);
            } else {
                stickerWidget.setVisibility(VISIBLE);
                stickerWidget.setData(article);
            }
        } else {
            if (null != stickerWidget) {
                stickerWidget.setVisibility(GONE);
            }
        }

        userName.setOnClickListener(this);
        // An empty nickname clears the text, so a reused view shows no earlier name.
        if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            userName.setText("@" + article.getAccount_nick_name());
        } else {
            userName.setText("");
        }
        // Because of the &&, the cast to Activity below runs only when circle is non-null; in that
        // case the context must be an Activity.
        CirclesData circle = article.getCircle();

        // hide the circle entry when the previous page is already a circle page
        if (circle != null && !(AppManager.getInstance().getPreviousActivity((Activity) getContext()) instanceof CirclesActivityInterface)) {
            circleContainer.setVisibility(VISIBLE);
            circleContainer.setOnClickListener(this);
            circleName.setText(circle.getName());
        } else {
            circleContainer.setVisibility(GONE);
        }

        // An icon id of 0 means no certification; hiding the view stops an earlier author's badge
        // from staying on screen.
        int certIcon = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
        if (certIcon != 0) {
            certImage.setVisibility(VISIBLE);
            certImage.setImageResource(certIcon);
        } else {
            certImage.setVisibility(GONE);
        }
        // The medal URL is looked up from the author's image, and an empty result hides the medal.
        String url = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.getAuthor_img());

        if (TextUtils.isEmpty(url)){
            medalImage.setVisibility(GONE);
        }else {
            medalImage.setVisibility(VISIBLE);
            GlideApp.with(medalImage).load(url).into(medalImage);
        }

        int officialCertIcon = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
        if (officialCertIcon != 0) {
            officialCertImage.setVisibility(VISIBLE);
            officialCertImage.setImageResource(officialCertIcon);
        } else {
            officialCertImage.setVisibility(GONE);
        }

        // An empty list title hides the text. Otherwise the highlighted title is used, falling
        // back to the plain title when highlightTitle returns null.
        if (TextUtils.isEmpty(article.getList_title())) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            CharSequence title = NewsUtils.highlightTitle(article, ContextCompat.getColor(getContext(), R.color.color_ccfffa), true);
            if (null == title) {
                title = article.getList_title();
            }
            contentText.setListContent(title, contentWidth);
            contentText.setOnClickListener(this);
        }

        // Time and IP rows appear only when hosted by PlayMineActivity; elsewhere their container
        // is always hidden.
        if (getContext() instanceof PlayMineActivity) {
            // The edit line wins over the timeline: an article with both shows the prefixed edit
            // line.
            if (!TextUtils.isEmpty(article.getContent_modify_line())) {
                publishTime.setVisibility(VISIBLE);
                publishTime.setText("编辑于 " + article.getContent_modify_line());
            } else if (!TextUtils.isEmpty(article.getTimeline())) {
                publishTime.setVisibility(View.VISIBLE);
                publishTime.setText(article.getTimeline());
            } else {
                publishTime.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(article.getIp_address())) {
                ipAddress.setVisibility(VISIBLE);
                ipAddress.setText(article.getIp_address());
            } else {
                ipAddress.setVisibility(GONE);
            }

            // Reads the visibilities just set, so the container hides only when both rows are
            // hidden.
            if (publishTime.getVisibility() != VISIBLE && ipAddress.getVisibility() != VISIBLE) {
                timeAddressContainer.setVisibility(GONE);
            } else {
                timeAddressContainer.setVisibility(VISIBLE);
            }
        } else {
            timeAddressContainer.setVisibility(GONE);
        }

        // The H5-activity widget uses the same stub pattern, but its height is recomputed on every
        // bind.
        if (!TextUtils.isEmpty(article.getH5_activity_url())) {
            if (vsWidget == null) {
                View view = vsStub.inflate();
                vsWidget = view.findViewById(R.id.module_player_view_stub_vs_container);
            } else {
                vsWidget.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams param = vsWidget.getLayoutParams();
            // Height = (activity width − 79dp) × 68 / 375 + 19dp. Multiplying before dividing
            // keeps int precision, since 68 / 375 alone is 0. For example, at 1080px and density
            // 3: 843 × 68 / 375 = 152, plus 57 gives 209px.
            int parentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext())) - UIUtils.dp2px(79);
            int height = (parentWidth * 68 / 375) + UIUtils.dp2px(19);
            param.height = height;
            vsWidget.setLayoutParams(param);
            vsWidget.setData(article.getH5_activity_url());
        } else {
            if (vsWidget != null) {
                vsWidget.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        // The base bindViews must run first, because it finds contentStub.
        super.bindViews(view);
        // The layout resource is set before inflating. This runs from the BaseCustomView
        // constructor, where contentView is still null, so the stub is inflated exactly once here.
        contentStub.setLayoutResource(R.layout.module_player_stub_short_video_content);
        if (contentView == null) {
            contentView = contentStub.inflate();
        }
        certImage = contentView.findViewById(R.id.iv_cert);
        officialCertImage = contentView.findViewById(R.id.module_player_official_cert);
        medalImage = contentView.findViewById(R.id.module_player_iv_medal);
        linkStub = contentView.findViewById(R.id.module_player_view_stub_link_widget);
        stickerStub = contentView.findViewById(R.id.module_player_view_stub_sticker_widget);
        userName = contentView.findViewById(R.id.tv_user_name);
        circleContainer = contentView.findViewById(R.id.module_player_circle_container);
        circleName = contentView.findViewById(R.id.module_player_circle_name);
        contentText = contentView.findViewById(R.id.tv_content);
        timeAddressContainer = contentView.findViewById(R.id.module_player_time_address_container);
        publishTime = contentView.findViewById(R.id.tv_publish_time);
        ipAddress = contentView.findViewById(R.id.module_player_ip_address);
        vsStub = contentView.findViewById(R.id.module_player_view_stub_vs_container);
        // Activity width minus 66, 2 and 15 dp (83dp in all); at 1080px and density 3 that is 1080
        // − 249 = 831px.
        contentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext())) - UIUtils.dp2px(66) - UIUtils.dp2px(2) - UIUtils.dp2px(15);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == userName) {
            widgetContainer.onAvatarClick(userName);
        } else if (v == circleContainer) {
            openCircle();
        } else if (v == contentText) {
            // Tapping the title opens the comment dialog through the widget container, with both
            // flags true.
            widgetContainer.showCommentDialog(true, true);
        }
    }
}
