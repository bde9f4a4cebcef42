/*
 * Page item at the top of the comment page that shows an article's author header and content. The
 * constructor computes the text width, looks up the views, then binds the ArticleBean once, since
 * article is set only there. Optional parts (avatar frame, cert icon, medal, official cert, time,
 * IP address, location) are shown only when their data is non-empty and otherwise set to GONE.
 * Tapping the avatar or nickname opens the author's URL.
 */
package cn.com.jalvimex.comment.widget;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.TextViewSpanClickableMovementMethod;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.R;

import com.obribex.adapter.page.PageItem;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class CommentTopTitleView extends PageItem implements View.OnClickListener {

    /**
     * May be null, in which case nothing is bound and taps do nothing.
     */
    private ArticleBean article;

    private ImageView avatarView;
    private ImageView avatarBorderView; //头像框
    private ImageView certIconView;
    private ImageView officialCertIconView;
    private ImageView medalIconView;
    private TextView nicknameView;
    private ReadMoreTextView contentView;
    private TextView timeView;
    private TextView locationView;
    private LinearLayout locationContainer;
    private TextView locationTextView;

    /**
     * Pixel width passed to the read-more text view when its content is set; computed once in the
     * constructor.
     */
    private int contentWidth;

    public CommentTopTitleView(ViewGroup parent, ArticleBean article) {
        super(parent, R.layout.module_comment_item_top_title);
        this.article = article;
        // The activity width minus 66dp. For example, 1080px at 3x density gives 1080 - 198 =
        // 882px.
        contentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - UIUtils.dp2px(66);

        // initViews must run before bindData, which writes into the view fields that initViews
        // fills.
        initViews();

        bindData();
    }

    private void bindData() {
        if (article == null) {
            return;
        }

        // 头像
        GlideApp.with(avatarView)
                .load(article.getAuthor_img())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(avatarView);
        //头像框
        String avatarBubble = PersonalConfigTaskManager.getInstance().getAvatarBorder(article.getAuthor_img());
        // The frame URL and the medal URL are both looked up by the author image URL. An empty
        // result sets the view to GONE so it takes no layout space.
        if (!TextUtils.isEmpty(avatarBubble)) {
            avatarBorderView.setVisibility(View.VISIBLE);
            GlideApp.with(avatarBorderView)
                    .load(avatarBubble)
                    .into(avatarBorderView);
        } else {
            avatarBorderView.setVisibility(View.GONE);
        }

        // 认证图标
        int certIcon = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
        // A getCertIcon result of 0 hides the icon; any other value is used as a drawable resource
        // id.
        if (certIcon != 0) {
            certIconView.setVisibility(View.VISIBLE);
            certIconView.setImageResource(certIcon);
        } else {
            certIconView.setVisibility(View.GONE);
        }

        //勋章
        String iconUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.getAuthor_img());
        if (TextUtils.isEmpty(iconUrl)) {
            medalIconView.setVisibility(View.GONE);
        } else {
            medalIconView.setVisibility(View.VISIBLE);
            // The optional transform applies FitCenter to animated WebP frames too, so an animated
            // medal scales the same way a still image does.
            GlideApp.with(medalIconView)
                    .load(iconUrl)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                    .into(medalIconView);
        }

        // 昵称
        nicknameView.setText(article.getAccount_nick_name());

        // 机构认证
        int officialCertIcon = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
        if (officialCertIcon != 0) {
            officialCertIconView.setVisibility(View.VISIBLE);
            officialCertIconView.setImageResource(officialCertIcon);
        } else {
            officialCertIconView.setVisibility(View.GONE);
        }

        // 时间
        StringBuilder builder = new StringBuilder();
        // An edit time takes priority over the publish time: if a modify line is present the text
        // is the edit prefix followed by that line, otherwise it is the timeline alone. If neither
        // is present, the time view is hidden.
        if (!TextUtils.isEmpty(article.getContent_modify_line())) {
            builder.append("编辑于 ");
            builder.append(article.getContent_modify_line());
        } else if (!TextUtils.isEmpty(article.getTimeline())) {
            builder.append(article.getTimeline());
        }

        if (!TextUtils.isEmpty(builder.toString())) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(builder.toString());
        } else {
            timeView.setVisibility(View.GONE);
        }

        // 地址
        if (!TextUtils.isEmpty(article.getIp_address())) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(article.getIp_address());
        } else {
            locationView.setVisibility(View.GONE);
        }

        // 内容
        // 高亮
        SpannableStringBuilder titleBuilder = NewsUtils.highlightTitle(article, ContextCompat.getColor(itemView.getContext(), R.color.color_main));
        // A non-null highlighted title also gets the span-clickable movement method. Otherwise the
        // plain list title is set without changing the movement method.
        if (titleBuilder != null) {
            contentView.setMovementMethod(TextViewSpanClickableMovementMethod.getInstance());
            contentView.setListContent(titleBuilder, contentWidth);
        } else {
            contentView.setListContent(article.getList_title(), contentWidth);
        }

        // 评论定位
        if (article.getLocation() != null && !TextUtils.isEmpty(article.getLocation().getName())) {
            locationContainer.setVisibility(View.VISIBLE);
            locationTextView.setText(article.getLocation().getName());
        } else {
            locationContainer.setVisibility(View.GONE);
        }
    }


    private void initViews() {

        // 头像
        avatarView = itemView.findViewById(R.id.module_comment_top_title_avatar);

        //头像框
        avatarBorderView = itemView.findViewById(R.id.module_comment_top_title_avatar_border);
        // 认证图标
        certIconView = itemView.findViewById(R.id.module_comment_top_title_cert);
        // 机构认证图标
        officialCertIconView = itemView.findViewById(R.id.module_comment_top_title_official_cert);
        // 勋章
        medalIconView = itemView.findViewById(R.id.module_comment_top_title_iv_medal);

        // 昵称
        nicknameView = itemView.findViewById(R.id.module_comment_top_title_nickname);

        // 内容
        contentView = itemView.findViewById(R.id.module_comment_top_title_content);
        // 时间
        timeView = itemView.findViewById(R.id.module_comment_top_title_time);
        // 地址
        locationView = itemView.findViewById(R.id.module_comment_top_title_location);

        // bindData dereferences these two bottom location views unconditionally, so their ids must
        // be present in this layout.
        locationContainer = itemView.findViewById(R.id.module_comment_bottom_location_container);
        locationTextView = itemView.findViewById(R.id.module_comment_bottom_location);

        // 点击事件
        avatarView.setOnClickListener(this);
        // Both views share this listener, and onClick tells them apart by identity.
        nicknameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any navigation.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v == avatarView || v == nicknameView) {
            // Navigation needs a non-empty author URL; otherwise the tap is ignored.
            if (article != null && !TextUtils.isEmpty(article.getAuthor_url())) {
                Nav.with(ContextUtils.getActivity(itemView.getContext())).to(article.getAuthor_url());
            }
        }
    }
}
