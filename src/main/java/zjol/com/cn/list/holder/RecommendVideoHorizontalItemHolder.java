/*
 * Binds one card of the horizontal recommendation strip. It shows a cover with rounded top
 * corners, a title, a timeline, a play icon for items with a video duration, an ad tag with a
 * close button, and an author row. The author row appears only when a nickname exists and
 * hideAuthor is false. The bottom row shows when the author or the timeline is visible, and the
 * title then gets two lines instead of three. Tapping the avatar or the name opens the author's
 * page.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.PH;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zjol.com.cn.list.R;
import zjol.com.cn.list.utils.SetAdBeanUtil;

/*
 * 推荐视频子项（横向）
 * */

public class RecommendVideoHorizontalItemHolder extends BaseRecyclerViewHolder<ArticleBean>
        implements View.OnClickListener {
    private ImageView pictureView, playView;
    private TextView titleView, timelineView;
    private TextView tagView, adTagView;
    private ImageView adCloseView;
    private ConstraintLayout bottomLayout;
    private ImageView avatarView;
    private ImageView certView;
    private ImageView officialCertView;
    private TextView userNameView;
    /**
     * Set from the outer list's root view; it hides the author row and is also passed to the ad
     * tag mapping.
     */
    protected boolean hideAuthor;
    private Context context;

    public RecommendVideoHorizontalItemHolder(@NonNull ViewGroup parent, ViewGroup root) {
        super(parent, R.layout.module_list_recommend_video_horitontal_rect_item);
        // The check is made on root, the outer list container, not on this card's own parent.
        hideAuthor = ContextUtils.isEnglishView(root);
        context = root.getContext();
        initView();
    }

    private void initView() {
        pictureView = itemView.findViewById(R.id.iv_picture);
        playView = itemView.findViewById(R.id.module_list_recommend_video_play);
        tagView = itemView.findViewById(R.id.tv_tag);
        titleView = itemView.findViewById(R.id.tv_title);
        timelineView = itemView.findViewById(R.id.tv_other);
        adTagView = itemView.findViewById(R.id.module_list_tv_business_ad_tag);
        adCloseView = itemView.findViewById(R.id.module_list_iv_business_ad_close);
        bottomLayout = itemView.findViewById(R.id.module_list_recommend_video_bottom);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        certView = itemView.findViewById(R.id.iv_cert);
        officialCertView = itemView.findViewById(R.id.module_list_official_cert);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        // Only the avatar and the name are wired here; their handler opens the author's page.
        avatarView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // Loads the first image URL, center-crops it, then rounds only the top corners by 6dp; the
        // same placeholder is shown while loading and on error.
        GlideApp.with(pictureView)
                .load(mData.urlByIndex(0))
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCornersTransformation(UIUtils.dp2px(6), 0,
                                        RoundedCornersTransformation.CornerType.TOP))
                        .placeholder(PH.placeholder())
                        .error(PH.placeholder()))
                .into(pictureView);
        // A title without topic markers is preferred; the plain list title is the fallback.
        if (!TextUtils.isEmpty(mData.getList_title_without_topic())) {
            titleView.setText(mData.getList_title_without_topic());
        } else {
            titleView.setText(mData.getList_title());
        }
        if (!TextUtils.isEmpty(mData.getTimeline())) {
            timelineView.setText(mData.getTimeline());
            timelineView.setVisibility(View.VISIBLE);
        } else {
            timelineView.setVisibility(View.GONE);
        }
        // The play icon marks items with a positive video duration only.
        if (mData.getVideo_duration() > 0) {
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }
        // A business tag marks an ad: its label is mapped from the tag, and the close button,
        // whose id the strip holder listens for, is shown so the card can be removed.
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            adTagView.setVisibility(View.VISIBLE);
            adTagView.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), hideAuthor));
            adCloseView.setVisibility(View.VISIBLE);
        } else {
            adTagView.setVisibility(View.GONE);
            adCloseView.setVisibility(View.GONE);
        }

        //作者
        if (!TextUtils.isEmpty(mData.getAccount_nick_name()) && !hideAuthor) {
            avatarView.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            GlideApp.with(avatarView)
                    .load(mData.getAuthor_img())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(avatarView);
            userNameView.setText(mData.getAccount_nick_name());
            // A returned icon of 0 means there is no badge, and the view is hidden.
            int certIcon = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
            if (certIcon != 0) {
                certView.setVisibility(View.VISIBLE);
                certView.setImageResource(certIcon);
            } else {
                certView.setVisibility(View.GONE);
            }
            int officialIcon = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
            if (officialIcon != 0) {
                officialCertView.setVisibility(View.VISIBLE);
                officialCertView.setImageResource(officialIcon);
            } else {
                officialCertView.setVisibility(View.GONE);
            }
        } else {
            avatarView.setVisibility(View.GONE);
            certView.setVisibility(View.GONE);
            officialCertView.setVisibility(View.GONE);
            userNameView.setVisibility(View.GONE);
        }

        // This check must run after the timeline and author visibility are set above; without a
        // bottom row, the title may use a third line.
        if (userNameView.getVisibility() == View.VISIBLE || timelineView.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
            titleView.setMaxLines(2);
        } else {
            bottomLayout.setVisibility(View.GONE);
            titleView.setMaxLines(3);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped so the author page is not opened twice.
        if (ClickTracker.isFastClick()) return;
        if (view == avatarView || view == userNameView) {//作者信息点击
            Nav.with(view.getContext()).to(mData.getAuthor_url());
        }
    }

}
