/*
 * Binds the parts shared by the news list card holders: titles with search highlights and list
 * tags, meta text, user bar, circle style, reject reason, author line and search hit snippet.
 * Subclasses supply the layout and call these bind methods from their own binding once mData is
 * set. Several of them return early when mData or the given view is null. The constructor resolves
 * the theme colour into mainColor, and title highlighting and read-more colours fall back to
 * R.color.color_main while it stays at Integer.MIN_VALUE. The author row and hit snippet come from
 * ViewStubs that are inflated on first use and kept in fields, so later binds only toggle their
 * visibility.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.callbacks.DetailReadCountInterface;
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.UserPageType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.ui.widget.span.CenterSpaceImageSpan;
import cn.com.jalvimex.biz.core.ui.widget.span.VerticalCenterTextSpan;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import java.util.List;
import java.util.Objects;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.HighLightSpan;

/**
 * Implements ItemClickCallback only to mark the title as read on tap; mData is the ArticleBean
 * bound by the base holder.
 */
public abstract class SuperNewsHolder extends BaseRecyclerViewHolder<ArticleBean> implements ItemClickCallback {
    protected Context context;

    /**
     * True when the parent is an English view; it hides the user bar and list tag and is passed to
     * the read-count formatters.
     */
    protected boolean simpleMode;
    //标题
    private TextView titleView;
    //关键字搜索
    private TextView searchContentView;
    //主色
    protected int mainColor = Integer.MIN_VALUE;
    //评论底部
    private CommunityBottomWidget bottomWidget;
    //评论头部
    protected CommunityUserInfoWidget userInfoWidget;

    /**
     * Author row views stay null until bindAuthor first inflates its ViewStub, so a null
     * authorLayout means the stub has not been inflated yet.
     */
    private View authorLayout;
    private EditText authorEdit = null;
    private View authorForeground = null;

    /**
     * Accepts a highlight only when its start is not negative, its end does not pass the title
     * length and its content really occurs in the title at start. For title "abcdef", start 2 with
     * content "cd" passes and content "xy" fails. This keeps spans from being set past the end of
     * the text or on text that does not match the highlight.
     */
    private boolean isHighlightValid(HighLightBean highLightBean, String title) {
        return !(highLightBean == null || title == null || highLightBean.getStart() < 0 || highLightBean.getEnd() > title.length() || !title.startsWith(highLightBean.getContent(),
                highLightBean.getStart()));
    }

    /**
     * Fragment hosting the parent view, looked up once at construction.
     */
    protected Fragment fragment;

    public SuperNewsHolder(@NonNull ViewGroup parent, @LayoutRes int resource) {
        super(parent, resource);
        fragment = BaseFragment.findAttachFragmentByView(parent);
        simpleMode = ContextUtils.isEnglishView(parent);
        context = parent.getContext();
        // The theme colour is read only on screens whose context implements MainActivityInterface;
        // elsewhere mainColor stays at Integer.MIN_VALUE, the marker for unset.
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null && themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                // Color.parseColor throws on strings it cannot parse, and the catch leaves
                // mainColor at the marker so callers use R.color.color_main instead.
                try {
                    mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打开编辑页
     */
    private void openEditor(View v) {
        // Ignores rapid repeat taps so the editor is not opened twice.
        if (ClickTracker.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("uuid", mData.getUuid());
        String route = null;
        // The route follows doc type: short video, short news and long news each have their own
        // editor path, and the item's uuid travels in the extras.
        if (mData.getDoc_type() == DocType.SHORT_VIDEO) {
            route = v.getContext().getString(R.string.router_path_edit_short_video);
        } else if (mData.getDoc_type() == DocType.SHORT_NEWS) {
            route = v.getContext().getString(R.string.router_path_native_community_publish_moments);
        } else if (mData.getDoc_type() == DocType.LONG_NEWS) {
            route = v.getContext().getString(R.string.router_path_native_publish_long_news);
        }
        Nav.with(ContextUtils.getActivity(v.getContext())).setExtras(bundle).to(route);
    }

    /**
     * Runs on each scroll of the author field. Back at the left edge it puts the cursor at index 1
     * and hides the foreground view; any scroll past the edge shows it again. Visibility changes
     * only when it differs, so repeated scroll events don't set it over and over.
     */
    private void onAuthorScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollX <= 0) {
            authorEdit.setSelection(1);
            if (authorForeground.getVisibility() == View.VISIBLE) {
                authorForeground.setVisibility(View.GONE);
            }
        } else {
            if (authorForeground.getVisibility() != View.VISIBLE) {
                authorForeground.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 圈子点击事件
     *
     * @param view
     */
    private void onCircleClick(View view) {
        if (ClickTracker.isFastClick()) return;
        // Navigation and the analytics event both need the circle URL and id, so nothing happens
        // when either is missing.
        if (mData.getCircle() != null && !TextUtils.isEmpty(mData.getCircle().getUrl()) && mData.getCircle().getId() != null) {
            Nav.with(view.getContext()).to(mData.getCircle().getUrl());

            Analytics.createWithPageTypeAndEnd("540001", "", false)
                    .setEventName("点击卡片进入圈子").setObjectID(mData.getId())
                    .setMlfId(mData.getMlf_id())
                    .setExtraJson(new Analytics.AnalyticsExtBuilder().setCircleId(mData.getCircle().getId()).toJsonString())
                    .build().reset();

        }
    }

    //----------------------------公共方法---------------------------------------
    public void setTitle(@Nullable TextView title, int maxLines) {
        // Title with no list tag, limited to maxLines when the view is a ReadMoreTextView.
        setTitleWithTag(title, false, maxLines);
    }

    public void setTitleOnly(@Nullable TextView title) {
        // Same as setTitle with no tag and 0 passed as maxLines.
        setTitleWithTag(title, false, 0);
    }

    /**
     * 绑定圈子样式
     *
     * @param imageView 圈子样式背景
     * @param layout    item布局
     */
    public void bindCircleStyle(ImageView imageView, ConstraintLayout layout) {
        if (imageView == null || mData == null) return;
        // The style image shows only when the circle has a style URL and the card is on one of the
        // two fashion community UGC page types. In that case the layout's top padding is removed;
        // otherwise it is set to 15dp, so a recycled card never keeps the wrong padding.
        if (mData.getCircle() != null && !TextUtils.isEmpty(mData.getCircle().getStyle_url())
                && (mData.getUser_page_type() == UserPageType.FASHION_COMMUNITY_UGC || mData.getUser_page_type() == UserPageType.FASHION_COMMUNITY_RECOMMEND_SINGLE_UGC)) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(imageView).load(mData.getCircle().getStyle_url()).into(imageView);
            layout.setPadding(layout.getPaddingStart(), 0, layout.getPaddingEnd(), layout.getPaddingBottom());
        } else {
            imageView.setVisibility(View.GONE);
            layout.setPadding(layout.getPaddingStart(), UIUtils.dp2px(15), layout.getPaddingEnd(), layout.getPaddingBottom());
        }
        // The listener is set in both branches; onCircleClick itself checks that the circle has a
        // URL and id.
        imageView.setOnClickListener(v -> onCircleClick(v));
    }

    /**
     * Builds the title in stages on one SpannableStringBuilder: the read-more highlight from
     * NewsUtils for ReadMoreTextView titles, then search highlights, then a list tag prefix, and
     * finally hands the result to the view. When no stage creates a builder, the plain list title
     * is set. Order matters: highlight offsets are measured against list_title, and the tag is
     * inserted at index 0 only afterwards, which moves the existing spans right by the inserted
     * length.
     */
    public void setTitleWithTag(@Nullable TextView title, boolean showListTag, int maxLines) {
        if (mData == null || title == null) return;
        titleView = title;
        // The selected state comes from whether this id is in the read history; onItemClick later
        // sets it to true on tap.
        title.setSelected(ReadNewsHelper.getInstance().isRead(mData.getId()));
        SpannableStringBuilder spannableStringBuilder = null;
        boolean isReadMore = title instanceof ReadMoreTextView;
        //长文标题内容增加全文/收起点击效果
        if (isReadMore) {
            // Falls back to R.color.color_main when no theme colour was parsed.
            spannableStringBuilder = NewsUtils.highlightTitle(mData, mainColor == Integer.MIN_VALUE ? ContextCompat.getColor(context, R.color.color_main) : mainColor);
        }
        if (mData.isNeedHighLightTitle() && mData.getHighlight_fields() != null) {
            List<HighLightBean> highlightBeanList;
            // Short news takes its highlights from the content field list; every other doc type
            // uses the list_title highlights.
            if (mData.getDoc_type() == DocType.SHORT_NEWS) {
                highlightBeanList = mData.getHighlight_fields().getContent();
            } else {
                highlightBeanList = mData.getHighlight_fields().getList_title();
            }
            if (highlightBeanList != null && !highlightBeanList.isEmpty()) {//有标题高亮
                if (spannableStringBuilder == null) {
                    spannableStringBuilder = new SpannableStringBuilder(mData.getList_title());
                }
                // Each valid highlight gets its own HighLightSpan, and invalid ones are skipped
                // instead of breaking the whole title.
                for (HighLightBean highLightBean : highlightBeanList) {
                    if (isHighlightValid(highLightBean, mData.getList_title())) {
                        spannableStringBuilder.setSpan(new HighLightSpan(R.color.color_main, title.getContext()), highLightBean.getStart(), highLightBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // 专栏专题标题展示
        if (showListTag) {
            // The "专题" tag is drawn as an image: one space is put in front of the title and the
            // image span covers just that character, from 0 to 1.
            if (TextUtils.equals(mData.getList_tag(), "专题")) {
                if (spannableStringBuilder == null) {
                    spannableStringBuilder = new SpannableStringBuilder(" " + mData.getList_title());
                } else {
                    spannableStringBuilder.insert(0, " ");
                }
                Drawable drawable = ContextCompat.getDrawable(title.getContext(), R.mipmap.module_list_ic_topic_tag);
                // Throws right here if the tag drawable resource cannot be loaded.
                Objects.requireNonNull(drawable);
                // A drawable is drawn within its bounds, so the intrinsic size is set before the
                // span uses it.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableStringBuilder.setSpan(new CenterSpaceImageSpan(drawable, 0, UIUtils.dp2px(5)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(mData.getList_tag())) {
                if (spannableStringBuilder == null) {
                    spannableStringBuilder = new SpannableStringBuilder(mData.getList_tag() + mData.getList_title());
                } else {
                    spannableStringBuilder.insert(0, mData.getList_tag());
                }

                spannableStringBuilder.setSpan(
                        new VerticalCenterTextSpan(0, 0, ContextCompat.getColor(itemView.getContext(), R.color.color_main),
                                (float) UIUtils.sp2px(12),
                                ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff), Typeface.DEFAULT_BOLD,
                                0, UIUtils.dp2px(5), UIUtils.dp2px(6), UIUtils.dp2px(1), UIUtils.dp2px(6), UIUtils.dp2px(1), UIUtils.dp2px(6), UIUtils.dp2px(2), UIUtils.dp2px(6),
                                UIUtils.dp2px(2)),
                        0, mData.getList_tag().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        //长文标题内容增加全文/收起点击效果
        if (isReadMore) {
            ReadMoreTextView readMoreTextView = (ReadMoreTextView) title;
            // Read-more and read-less link colours change only when a theme colour was parsed;
            // otherwise the view keeps its own colours.
            if (mainColor != Integer.MIN_VALUE) {
                readMoreTextView.setReadMoreTextColor(ColorStateList.valueOf(mainColor));
                readMoreTextView.setReadLessTextColor(ColorStateList.valueOf(mainColor));
            }
            // maxLines reaches only the read-more view; plain TextViews ignore it.
            if (spannableStringBuilder != null) {
                readMoreTextView.setListContent(spannableStringBuilder, maxLines);
            } else {
                readMoreTextView.setListContent(mData.getList_title(), maxLines);
            }
        } else if (spannableStringBuilder != null) {
            title.setText(spannableStringBuilder);
        } else {
            title.setText(mData.getList_title());
        }
    }


    /**
     * 刷新评论布局中的评论数量
     */
    public void refreshBottom() {
        if (bottomWidget != null) {
            bottomWidget.updateCommentNum();
        }
    }

    /**
     * 刷新评论布局中的关注状态
     */
    public void refreshFollow() {
        // Follow state is refreshed only while the user bar is shown, because bindView hides it
        // when there is no user data or in simple mode.
        if (userInfoWidget != null && userInfoWidget.getVisibility() == View.VISIBLE) {
            userInfoWidget.updateFollowStatus();
        }
    }

    /**
     * 刷新评论布局中的点赞状态
     */
    public void resetBottom() {
        if (bottomWidget != null) {
            bottomWidget.updatePraiseView(false);
        }
    }

    /**
     * 列表底部栏
     *
     * @param widget
     */
    public void setBottomWidget(CommunityBottomWidget widget) {
        // The widget receives mData as it is at call time, so call this after data is bound. The
        // widget must not be null.
        this.bottomWidget = widget;
        widget.setData(mData);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Layouts without R.id.user_info_layout skip the user bar entirely, which leaves
        // userInfoWidget null for refreshFollow and updateBackground.
        userInfoWidget = itemView.findViewById(R.id.user_info_layout);
        if (userInfoWidget == null) {
            return;
        }
        //如果有用户数据或者专栏ID，显示用户展示栏
        boolean showWidget = !TextUtils.isEmpty(mData.getAccount_nick_name()) || !TextUtils.isEmpty(mData.getColumn_studio_id());
        // simpleMode hides the bar even when user data exists.
        if (showWidget && !simpleMode) {
            userInfoWidget.setVisibility(View.VISIBLE);
            //绑定数据
            userInfoWidget.setData(mData);
        } else {
            userInfoWidget.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化阅读数文案
     *
     * @param readTotal
     * @return
     */
    public String formatReadCount(long readTotal) {
        // An empty formatted count yields null, so callers add nothing. Otherwise two leading
        // spaces separate it from earlier text; for example, units "U" and count "1.2k" give "
        // U1.2k". It reads mData's doc type, so mData must be set.
        String countGeneral = FormatUtils.getCountGeneral(simpleMode, readTotal);
        if (!TextUtils.isEmpty(countGeneral)) {
            // 拼接一些信息
            return "  " + FormatUtils.getViewUnits(simpleMode, mData.getDoc_type()) + countGeneral;
        }
        return null;
    }

    /**
     * 访问量是否显示
     * 详情页显示逻辑是以详情页为准
     *
     * @return
     */
    protected boolean isReadCountEnabled() {
        // Screens whose context implements DetailReadCountInterface follow the detail setting; all
        // other screens follow the list setting.
        if (itemView.getContext() instanceof DetailReadCountInterface) {
            return SettingBiz.get().isDetailReadCountEnable();
        } else {
            return SettingBiz.get().isListReadCountEnable();
        }
    }

    @Override
    public void onItemClick(View view, int subPosition) {
        // Marks the title as read at once on tap, matching the selected state that setTitleWithTag
        // derives from read history. titleView is set only after setTitleWithTag has run with
        // non-null data.
        if (titleView != null) {
            titleView.setSelected(true);
        }
    }

    /**
     * 绑定社区板块
     *
     * @param title
     */
    public void bindBoardName(TextView title) {
        if (title == null) return;
        // The board name shows only on the selected tab of a circle detail page, and only when the
        // circle has a name. Otherwise the view is hidden, so a recycled view never shows an old
        // name.
        if (mData.getUser_page_type() == UserPageType.CIRCLES_DETAIL_SELECTED_TAB && mData.getCircle() != null && !TextUtils.isEmpty(mData.getCircle().getBoard_name())) {
            title.setVisibility(View.VISIBLE);
            title.setText(mData.getCircle().getBoard_name());
        } else {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * 图片比例固化
     */
    protected void setAspectRatio(ConstraintLayout constraintLayout, View image, String ratio) {
        // The "h," prefix makes ConstraintLayout derive the height from the width by ratio; for
        // example, ratio "16:9" becomes "h,16:9". The image needs an id inside constraintLayout,
        // and failures are only printed.
        try {
            String imageWH = String.format("h,%s", ratio);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(image.getId(), imageWH);
            constraintSet.applyTo(constraintLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示用户栏时使用带用户栏的背景，否则背景为白色
     */
    protected void updateBackground() {
        // Only cards in a NewsCommonAdapter get a background here. Call this after bindView,
        // because it reads the user bar's current visibility.
        if (getBindingAdapter() instanceof NewsCommonAdapter) {
            if (userInfoWidget != null && userInfoWidget.getVisibility() == View.VISIBLE) {
                itemView.setBackgroundResource(R.drawable.module_list_bg_news_item_with_user);
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff));
            }
        }
    }

    /**
     * 绑定底部信息
     *
     * @param txtMeta 右边文字
     */
    public void bindMetaInfo(TextView txtMeta) {
        bindMetaInfoDetail(txtMeta, true);
    }

    /**
     * Joins timeline, source and read count into one line, and hides the view when the result is
     * empty.
     */
    public void bindMetaInfoDetail(TextView txtMeta, boolean isShowViewCount) {
        if (mData == null || txtMeta == null) return;
        StringBuilder strInfo = new StringBuilder();
        String timeline = mData.getTimeline();

        // Live items never show the timeline.
        if (!TextUtils.isEmpty(timeline) && mData.getDoc_type() != DocType.LIVE) {
            strInfo.append(timeline);
        }
        //外链显示来源
        if (mData.isOutArticle()) {
            if (!TextUtils.isEmpty(mData.getSource())) {
                strInfo.append("  ").append(mData.getSource());
            }
        }

        // 拼接浏览量
        String strReadTotal;
        // The read count is added only when it is requested, positive and enabled.
        if (isShowViewCount && mData.getRead_total() > 0 && isReadCountEnabled()) {
            strReadTotal = formatReadCount(mData.getRead_total());
            if (!TextUtils.isEmpty(strReadTotal)) {
                strInfo.append(strReadTotal);
            }
        }
        // trim drops the separator spaces when an earlier part is missing; for example, no
        // timeline and source "X" gives "X" rather than "  X".
        String info = strInfo.toString().trim();

        if (!TextUtils.isEmpty(info)) {
            txtMeta.setVisibility(View.VISIBLE);
            txtMeta.setText(info);

        } else {
            txtMeta.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the reason only on the user home page, for rejected items that have a reason;
     * rejectReason must be non-null. Every branch sets or clears the click listener, because a
     * recycled view would otherwise keep one from an earlier item.
     */
    public void bindRejectReason(TextView rejectReason) {
        //如果是投稿列表，并且有退回原因，那么就显示，再次编辑
        if (mData.getUser_page_type() == UserPageType.USER_HOME_PAGE
                && mData.isAuditReject()
                && !TextUtils.isEmpty(mData.getReject_reason())) {
            rejectReason.setVisibility(View.VISIBLE);
            // Short videos never get the edit link, even when they can be edited.
            if (mData.isCan_edit() && mData.getDoc_type() != DocType.SHORT_VIDEO) {
                //可以编辑
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("退回原因：" + mData.getReject_reason() + " 重新编辑 >>");
                // start is the full length, so the span from start - 7 to start colours the last
                // seven characters, "重新编辑 >>", and leaves the space before them plain.
                int start = spanBuilder.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
                spanBuilder.setSpan(colorSpan, start - 7, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rejectReason.setText(spanBuilder);
                rejectReason.setOnClickListener(this::openEditor);
            } else {
                rejectReason.setText("退回原因：" + mData.getReject_reason());
                rejectReason.setOnClickListener(null);
            }
        } else {
            rejectReason.setVisibility(View.GONE);
            rejectReason.setOnClickListener(null);
        }
    }

    /**
     * Shows the author row only when the item has author highlights and either a source or an
     * author. The ViewStub is inflated on the first such bind and its views are reused afterwards,
     * because a ViewStub can be inflated only once.
     */
    protected void bindAuthor(ViewStub viewStub) {
        if (mData.getAuthor_highlight_fields() == null || mData.getAuthor_highlight_fields().isEmpty()) {//没有作者高亮，不走作者逻辑
            if (authorLayout != null) {
                authorLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (TextUtils.isEmpty(mData.getSource()) && TextUtils.isEmpty(mData.getAuthor())) {
            if (authorLayout != null) {
                authorLayout.setVisibility(View.GONE);
            }
        } else {
            if (authorLayout == null) {
                ViewStub vs = viewStub;
                View v = vs.inflate();
                authorLayout = v.findViewById(R.id.rl_author);
                authorEdit = v.findViewById(R.id.et_author);
                authorForeground = v.findViewById(R.id.module_list_view_author_foreground);
            } else {
                authorLayout.setVisibility(View.VISIBLE);
            }
            // Ends up at the end of the last valid highlight in full-text positions, and stays 0
            // when no highlight is valid.
            int lastHighlightIndex = 0;
            if (!TextUtils.isEmpty(mData.getAuthor())) {
                String author = mData.getAuthor();
                String source = mData.getSource();
                int sourceLength = 0;
                // The source plus one space is prefixed, so author highlight offsets shift by
                // sourceLength. For example, source "AB" becomes "AB " of length 3, and an author
                // highlight from 0 to 2 is spanned from 3 to 5.
                if (!TextUtils.isEmpty(source)) {
                    source = source + " ";
                    sourceLength = source.length();
                }
                SpannableString authorListTitle = new SpannableString(sourceLength > 0 ? (source + author) : author);
                for (HighLightBean highLightBean : mData.getAuthor_highlight_fields()) {
                    // Validation uses the author text alone, since the highlight offsets are
                    // relative to the author.
                    if (isHighlightValid(highLightBean, author)) {
                        authorListTitle.setSpan(new HighLightSpan(R.color.color_main, itemView.getContext()), highLightBean.getStart() + sourceLength, highLightBean.getEnd() + sourceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lastHighlightIndex = highLightBean.getEnd() + sourceLength;
                    }
                }
                authorEdit.setText(authorListTitle);
                // Moves the cursor to just after the last highlight; the length check keeps
                // setSelection within the text.
                if (lastHighlightIndex <= authorEdit.getText().length()) {
                    (authorEdit).setSelection(lastHighlightIndex);
                }
                // Set again on every bind, replacing the listener from the earlier item.
                authorEdit.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onAuthorScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
            } else {
                // With no author, only the plain source is shown and the foreground is hidden.
                if (authorEdit != null) {
                    authorEdit.setText(mData.getSource());
                }
                if (authorForeground != null) {
                    authorForeground.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void bindHitContent(ViewStub viewStub) {
        // The snippet needs non-empty hit content and at least one highlight field. Otherwise an
        // inflated view is hidden, and a stub that was never inflated stays untouched.
        if (mData.getHighlight_fields() == null || TextUtils.isEmpty(mData.getHighlight_fields().getHit_content()) || mData.getHighlight_fields().getHit_content_fields() == null || mData.getHighlight_fields().getHit_content_fields().isEmpty()) {
            if (searchContentView != null) {
                searchContentView.setVisibility(View.GONE);
            }
        } else {
            // Inflated once, like the author row, and only shown again on later binds.
            if (searchContentView == null) {
                View v = viewStub.inflate();
                searchContentView = v.findViewById(R.id.module_list_tv_search_content);
            } else {
                searchContentView.setVisibility(View.VISIBLE);
            }
            String hitContent = mData.getHighlight_fields().getHit_content();
            SpannableString spannableString = new SpannableString(hitContent);
            for (HighLightBean highLightBean : mData.getHighlight_fields().getHit_content_fields()) {
                // These offsets are relative to hit_content itself, so no shift is needed.
                if (isHighlightValid(highLightBean, hitContent)) {
                    spannableString.setSpan(
                            new HighLightSpan(R.color.color_main, searchContentView.getContext()),
                            highLightBean.getStart(), highLightBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            searchContentView.setText(spannableString);
        }
    }

    public void bindListTag(FrameLayout flTag, TextView tag, ImageView ivTag) {
        ArticleBean bean = mData;
        if (bean == null) {
            return;
        }
        String listTag = bean.getList_tag();
        // In simple mode the tag frame is always hidden.
        if (simpleMode) {
            flTag.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(listTag)) {
                flTag.setVisibility(View.VISIBLE);
                // The "热点" tag shows the image view in place of text; other tags show their text
                // in the colour from NewsUtils.getTagColor. Both views are toggled each time, so a
                // recycled card does not keep the other state.
                if (TextUtils.equals(listTag, "热点")) {
                    tag.setVisibility(View.GONE);
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    tag.setVisibility(View.VISIBLE);
                    ivTag.setVisibility(View.GONE);
                    tag.setText(listTag);
                    int tagColor = NewsUtils.getTagColor(context, listTag);
                    tag.setTextColor(tagColor);
                }
            } else {
                flTag.setVisibility(View.GONE);
            }
        }
    }
}
