/*
 * Binds one article into a recommendation card: cover image, title, timeline text, play icon, ad
 * tag with close button, and an author row with certification icons. Each optional element is
 * shown or hidden on every bind, so reused views carry no state from an earlier article. The
 * bottom bar is computed last from the author name and timeline visibility. Taps on the avatar or
 * the author name open the article's author URL.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.SetAdBeanUtil;

public class RecommendVideoVerticalItemHolder extends BaseRecyclerViewHolder<ArticleBean>
        implements View.OnClickListener {
    private ImageView coverImage;
    private ImageView playIcon;
    private TextView tagText;
    private TextView titleText;
    private TextView otherText;
    private TextView adTagText;
    private ImageView adCloseIcon;
    private ImageView avatarImage;
    private TextView userNameText;
    private ImageView certIcon;
    private ImageView officialCertIcon;
    private ConstraintLayout bottomLayout;
    /**
     * Set from ContextUtils.isEnglishView on the parent; when true the author row is always
     * hidden, and the value is passed to SetAdBeanUtil.mapAdTag.
     */
    protected boolean darkMode;

    private Context context;

    public RecommendVideoVerticalItemHolder(@NonNull ViewGroup parentGroup, ViewGroup parent) {
        super(parentGroup, R.layout.module_list_recommend_video_item);
        // The context comes from the second parent argument, not from the group the card is
        // inflated into.
        context = parent.getContext();
        darkMode = ContextUtils.isEnglishView(parent);
        initView();
    }

    private void initView() {
        coverImage = itemView.findViewById(R.id.iv_picture);
        playIcon = itemView.findViewById(R.id.module_list_recommend_video_play);
        tagText = itemView.findViewById(R.id.tv_tag);
        titleText = itemView.findViewById(R.id.tv_title);
        otherText = itemView.findViewById(R.id.tv_other);
        adTagText = itemView.findViewById(R.id.module_list_tv_business_ad_tag);
        adCloseIcon = itemView.findViewById(R.id.module_list_iv_business_ad_close);
        bottomLayout = itemView.findViewById(R.id.module_list_recommend_video_bottom);
        avatarImage = itemView.findViewById(R.id.iv_avatar);
        certIcon = itemView.findViewById(R.id.iv_cert);
        officialCertIcon = itemView.findViewById(R.id.module_list_official_cert);
        userNameText = itemView.findViewById(R.id.tv_user_name);
        avatarImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        GlideApp.with(coverImage)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(coverImage);
        // The title without topic text is preferred, falling back to the plain list title when it
        // is empty.
        if (!TextUtils.isEmpty(mData.getList_title_without_topic())) {
            titleText.setText(mData.getList_title_without_topic());
        } else {
            titleText.setText(mData.getList_title());
        }
        if (!TextUtils.isEmpty(mData.getTimeline())) {
            otherText.setText(mData.getTimeline());
            otherText.setVisibility(View.VISIBLE);
        } else {
            otherText.setVisibility(View.GONE);
        }
        // The play icon appears only when the video duration is positive.
        if (mData.getVideo_duration() > 0) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        // The ad tag and close icon show or hide together; the close icon's clicks go through the
        // strip's child-click handler.
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            adTagText.setVisibility(View.VISIBLE);
            adTagText.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), darkMode));
            adCloseIcon.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
            adCloseIcon.setVisibility(View.GONE);
        }
        // A missing nickname or darkMode hides the whole author row, including both certification
        // icons.
        if (TextUtils.isEmpty(mData.getAccount_nick_name()) || darkMode) {
            avatarImage.setVisibility(View.GONE);
            certIcon.setVisibility(View.GONE);
            officialCertIcon.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
        } else {
            avatarImage.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.VISIBLE);
            GlideApp.with(avatarImage)
                    .load(mData.getAuthor_img())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(avatarImage);

            userNameText.setText(mData.getAccount_nick_name());
            int cert = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
            // A resource id of 0 means there is no icon for this certification, so the view is
            // hidden.
            if (cert != 0) {
                certIcon.setVisibility(View.VISIBLE);
                certIcon.setImageResource(cert);
            } else {
                certIcon.setVisibility(View.GONE);
            }
            int officialCert = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
            if (officialCert != 0) {
                officialCertIcon.setVisibility(View.VISIBLE);
                officialCertIcon.setImageResource(officialCert);
            } else {
                officialCertIcon.setVisibility(View.GONE);
            }
        }
        // The bottom bar is shown if either the author name or the timeline is visible, and
        // collapses when both are gone.
        if (userNameText.getVisibility() == View.VISIBLE || otherText.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == avatarImage || view == userNameText) {
            // Avatar and name share one destination, the author URL.
            Nav.with(view.getContext()).to(mData.getAuthor_url());
        }
    }
}
