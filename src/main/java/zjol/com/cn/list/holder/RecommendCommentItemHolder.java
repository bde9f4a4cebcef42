/*
 * Binds one recommended comment card inside a recommendation block, showing the author name,
 * avatar, certification badges, the comment text with an image marker, and the title of the
 * commented article. The holder keeps the enclosing ProposalRecommendBean from construction, so
 * every click can report which recommendation slot it came from. bindView fills the views from
 * mData and makes the holder the click listener. onClick sends avatar and name taps to the author
 * page. Every other tap goes through openItem, which opens the commented item and then sends the
 * tracking event.
 */
package zjol.com.cn.list.holder;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.ui.widget.span.VerticalCenterTextSpan;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Pair;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.AnalyticsExtKt;

public class RecommendCommentItemHolder extends BaseRecyclerViewHolder<CommentBean> implements View.OnClickListener {


    /**
     * Enclosing recommendation block, fixed at construction; only trackItemClick reads it, to
     * describe the slot that was clicked.
     */
    private ProposalRecommendBean recommendBean;
    private View containerView;
    private TextView userNameView;
    private ReadMoreTextView contentView;
    private TextView newsTitleView;
    private ImageView avatarView;
    private ImageView certView;
    private ImageView officialCertView;

    /**
     * Pixel width handed to the read-more view for laying out the comment; computed once in
     * initView.
     */
    private int contentWidth;

    public RecommendCommentItemHolder(@NonNull ViewGroup parent, ProposalRecommendBean recommendBean) {
        super(parent, R.layout.module_list_recommend_comment_item);
        this.recommendBean = recommendBean;
        initView();

    }

    /**
     * Sends the click event for this card. The recommendation's id, type and title are serialized
     * into a JSON string used as the exposure ids, and the comment URL becomes the id. The channel
     * pair of the attached fragment supplies the data source (second) and the date (first).
     */
    private void trackItemClick() {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        Pair<String, String> stringStringPair = AnalyticsExtKt.getChannelInfo(fragment);
        String opJson = new Analytics.AnalyticsExtBuilder()
            .setOpId(recommendBean.getId())
            .setOpType(recommendBean.getRef_type())
            .setOpTitle(recommendBean.getTitle())
            .toJsonString();

        Analytics.createWithPageTypeAndEnd("E0002", "", false)
            .setLoc("运营位点击")
            .setId(mData.getUrl())
            .setDataSource(stringStringPair.getSecond())
            .setDate(stringStringPair.getFirst())
            .setExposureIds(opJson)
            .build().sendEvent();
    }

    /**
     * The highlight flag is written before navigating, so it is already on the bean that
     * NewsUtils.itemClick receives. Navigation goes through the fragment when one hosts the view
     * and through the plain context otherwise; tracking runs afterwards.
     */
    private void openItem(boolean fromContent) {
        mData.setNeedHighlight(fromContent);
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment == null) {
            NewsUtils.itemClick(itemView.getContext(), mData);
        } else {
            NewsUtils.itemClick(fragment, mData);
        }
        trackItemClick();
    }

    private void initView() {
        containerView = itemView.findViewById(R.id.module_list_cv_container);
        userNameView = itemView.findViewById(R.id.fashion_comment_user_name);
        contentView = itemView.findViewById(R.id.fashion_comment_content);
        newsTitleView = itemView.findViewById(R.id.fashion_comment_news_title);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        certView = itemView.findViewById(R.id.iv_cert);
        officialCertView = itemView.findViewById(R.id.module_list_official_cert);

        // Example: 258dp minus 10dp on each side leaves 238dp of text width, converted to pixels.
        contentWidth = UIUtils.dp2px(258.0F) - UIUtils.dp2px(10.0F) * 2;

        // The shadow colour can only be set from API 28 (P); older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            containerView.setOutlineSpotShadowColor(ContextCompat.getColor(itemView.getContext(), R.color.color_p22808080));
        }
    }

    @Override
    public void bindView() {
        // A null bean binds nothing, so the views keep whatever a previous bind left.
        if (mData == null) {
            return;
        }
        userNameView.setText(mData.getNick_name());
        String expressionUrl = mData.getExpression_url();
        // An expression image takes precedence over a picture; either one means the comment
        // carries an image.
        expressionUrl = TextUtils.isEmpty(expressionUrl) ? mData.getPic_url() : expressionUrl;
        // There are three cases. No image shows the bare text. An image with empty text shows only
        // the marker. An image with text appends the marker and also passes it as read-more text.
        // The null read-more text in the first two branches clears a marker left by an earlier
        // bind of this reused holder.
        if (TextUtils.isEmpty(expressionUrl)) {
            contentView.setReadMoreText(null);
            contentView.setListContent(mData.getContent(), contentWidth);
        } else {
            if (TextUtils.isEmpty(mData.getContent())) {
                contentView.setReadMoreText(null);
                contentView.setListContent("[图片]", contentWidth);
            } else {
                contentView.setReadMoreText("[图片]");
                contentView.setListContent(mData.getContent() + "[图片]", contentWidth);
            }

        }

        // A non-empty title gets the two-character prefix "原文" styled as a label. The span runs
        // from 0 to 2, exactly the prefix, so the title itself keeps the plain text style.
        if (!TextUtils.isEmpty(mData.getTitle())) {
            newsTitleView.setVisibility(View.VISIBLE);
            float textSize = UIUtils.sp2px(10.0F);
            SpannableString title = new SpannableString("原文" + mData.getTitle());
            VerticalCenterTextSpan centerTextSpan = new VerticalCenterTextSpan(0, 0, ContextCompat.getColor(itemView.getContext(), R.color.color_f0f0f0),
                    textSize, ContextCompat.getColor(itemView.getContext(), R.color.color_999999), null, 0,
                    UIUtils.dp2px(6.0F), UIUtils.dp2px(6.0F), UIUtils.dp2px(1.0F), UIUtils.dp2px(6.0F), UIUtils.dp2px(1.0F),
                    UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F));
            title.setSpan(centerTextSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            newsTitleView.setText(title);
        } else {
            newsTitleView.setVisibility(View.GONE);
        }

        GlideApp.requestsForView(avatarView).load(mData.getAuthor_img())
                .apply(AppGlideOptions.defaultCircleBorder()).into(avatarView);

        // A zero resource id means no badge for this certification and quality combination.
        // Visibility is set in both branches because the holder is reused across comments.
        int resCertId = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (resCertId != 0) {
            certView.setVisibility(View.VISIBLE);
            certView.setImageResource(resCertId);
        } else {
            certView.setVisibility(View.GONE);
        }
        //设置移动机构号标识
        int resOfficialId = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        // The same zero-means-none rule as the certification badge above applies here.
        if (resOfficialId != 0) {
            officialCertView.setVisibility(View.VISIBLE);
            officialCertView.setImageResource(resOfficialId);
        } else {
            officialCertView.setVisibility(View.GONE);
        }

        // Listeners are set on every bind. All four route into onClick, which tells them apart by
        // view identity.
        contentView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any navigation.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Avatar and name lead to the author page only when an author URL exists; otherwise the
        // tap does nothing.
        if (v == avatarView || v == userNameView) {
            if (!TextUtils.isEmpty(mData.getAuthor_url())) {
                Nav.with(itemView.getContext()).to(mData.getAuthor_url());
            }
        } else {
            // A content tap and a whole-card tap both open the item; only the content tap asks for
            // highlighting.
            openItem(v == contentView);

        }
    }

}
