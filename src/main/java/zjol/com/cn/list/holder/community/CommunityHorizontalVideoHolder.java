/*
 * List row for a community post whose media is a landscape video. The constructor inflates the
 * layout, caches the child views and works out the pixel width left for the title. bindView then
 * fills those views from mData, mostly through helpers inherited from SuperNewsHolder, and adds a
 * duration badge and a cover image. Through PlayVideoCallback it exposes the current article and
 * the RelativeLayout returned as the video container.
 */
package zjol.com.cn.list.holder.community;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

public class CommunityHorizontalVideoHolder extends SuperNewsHolder implements PlayVideoCallback {

    private ConstraintLayout containerLayout;
    private ImageView topStylePic;
    private ReadMoreTextView titleView;
    private CommunityBottomWidget bottomWidget;
    private ImageView videoPic;
    private RelativeLayout videoContainer;
    private TextView videoDurationText;
    private RelativeLayout videoDurationContainer;
    private TextView circlesBoardText;
    private CommunityCirclesWidget circlesNameWidget;
    private ConstraintLayout circlesContainer;
    private TextView rejectReasonText;

    /**
     * Pixel width left for the title: the parent's width minus its padding, this row's margins and
     * padding, and the title's own margins. It is computed once in the constructor and passed to
     * setTitle on every bind.
     */
    private int contentWidth;

    public CommunityHorizontalVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_horizontal_video_holder);
        initView();
        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Reads parent.getWidth() when the holder is created. For example, a parent of 1080 with
        // zero padding, item margins of 30+30, zero item padding and title margins of 12+12 gives
        // 1080-60-24 = 996. Both casts require the layout params to be MarginLayoutParams.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - itemLayoutParams.getMarginStart() - itemLayoutParams.getMarginEnd()
                - itemView.getPaddingStart() - itemView.getPaddingEnd()
                - titleLayoutParams.getMarginStart() - titleLayoutParams.getMarginEnd();
    }

    private void initView() {
        containerLayout = itemView.findViewById(R.id.module_list_horizontal_video_container);
        topStylePic = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        bottomWidget = itemView.findViewById(R.id.module_list_community_bottom_view);
        videoPic = itemView.findViewById(R.id.module_list_iv_video);
        videoContainer = itemView.findViewById(R.id.module_list_rl_horizontal_video_container);
        videoDurationText = itemView.findViewById(R.id.module_list_tv_video_duration);
        videoDurationContainer = itemView.findViewById(R.id.module_list_rl_video_duration);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesNameWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesContainer = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
    }

    @Override
    public void bindView() {
        // Runs ahead of the mData null check, so it executes on every bind, including binds
        // without an article.
        bindCircleStyle(topStylePic, containerLayout);
        super.bindView();
        // Every step below dereferences mData, so binding stops here when it is null.
        if (mData == null) {
            return;
        }

        bindRejectReason(rejectReasonText);
        // A null or empty title collapses the view with GONE instead of leaving a blank line.
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        setBottomWidget(bottomWidget);

        // The duration is scaled by 1000 in long arithmetic before formatting, so 75 becomes
        // 75000. A zero or negative value hides the whole badge container, not just the text.
        if (mData.getVideo_duration() > 0) {
            videoDurationContainer.setVisibility(View.VISIBLE);
            videoDurationText.setText(FormatUtils.formatDuration(mData.getVideo_duration() * 1000L));
        } else {
            videoDurationContainer.setVisibility(View.GONE);
        }

        // The cover is the article's first picture URL, center-cropped with rounded corners and a
        // placeholder. dontAnimate skips Glide's transition when a recycled row is rebound.
        GlideApp.with(videoPic)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .dontAnimate()
                .into(videoPic);

        bindBoardName(circlesBoardText);
        circlesNameWidget.setData(mData);
        // The circle row is shown if either the board label or the circle-name widget is visible
        // after binding, so this line must come after both are bound.
        circlesContainer.setVisibility(circlesBoardText.getVisibility() == View.VISIBLE
                || circlesNameWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Article handed to PlayVideoCallback users; it is null when the holder has no data.
     */
    @Override
    public ArticleBean getArticle() {
        return mData;
    }

    /**
     * View group supplied through PlayVideoCallback to host the video.
     */
    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }
}
