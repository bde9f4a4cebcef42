/*
 * Binds a community post that carries a vertical video into a list row. The row shows a top style
 * image, a reject reason, the title, a like/comment bar, a duration badge, the video cover, a
 * board name and a circles row. The constructor works out the title width once, and every bindView
 * call reuses it for setTitle. Through PlayVideoCallback the holder hands out the bound article
 * and the inner vertical container in which a video can be placed.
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

/**
 * desc： 竖版视频
 */
public class CommunityVerticalVideoHolder extends SuperNewsHolder implements PlayVideoCallback {

    private ConstraintLayout videoContainer;
    private ImageView coverImage;
    private ReadMoreTextView titleView;
    private CommunityBottomWidget bottomWidget;
    private RelativeLayout verticalVideoContainer;
    private ImageView videoImage;
    private TextView durationText;
    private RelativeLayout durationLayout;
    private TextView circlesBoardText;
    private CommunityCirclesWidget circlesWidget;
    private ConstraintLayout circlesLayout;
    private TextView rejectReasonText;

    /**
     * Pixel width available to the title text. It is computed in the constructor from the parent's
     * current width and is not recomputed on rebind, so it only reflects the layout at creation
     * time.
     */
    private int contentWidth;

    public CommunityVerticalVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_vertical_video_holder);

        initView();

        // Both casts require the row's and the title's layout params to be MarginLayoutParams; any
        // other type throws ClassCastException here.
        ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Example: parent 1080 wide with no padding, row margins 32+32, row paddings 24+24 and no
        // title margins gives 1080 - 64 - 48 = 968.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - containerLayoutParams.getMarginStart() - containerLayoutParams.getMarginEnd() - itemView.getPaddingStart() - itemView.getPaddingEnd() - titleViewLayoutParams.getMarginStart() - titleViewLayoutParams.getMarginEnd();
    }

    private void initView() {
        videoContainer = itemView.findViewById(R.id.module_list_vertical_video_container);
        coverImage = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        bottomWidget = itemView.findViewById(R.id.module_list_community_bottom_view);
        videoImage = itemView.findViewById(R.id.module_list_iv_video);
        verticalVideoContainer = itemView.findViewById(R.id.module_list_rl_vertical_video_container);
        durationText = itemView.findViewById(R.id.module_list_tv_video_duration);
        durationLayout = itemView.findViewById(R.id.module_list_rl_video_duration);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesLayout = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
    }

    @Override
    public void bindView() {
        // 顶部样式图
        bindCircleStyle(coverImage, videoContainer);

        super.bindView();

        // Every step below reads mData. Returning early leaves the views as a previous binding
        // left them.
        if (mData == null) {
            return;
        }

        // 驳回原因
        bindRejectReason(rejectReasonText);

        // 标题
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 底部 点赞/评论
        setBottomWidget(bottomWidget);

        // 时长
        if (mData.getVideo_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(FormatUtils.formatDuration((long) mData.getVideo_duration() * 1000));
        } else {
            durationLayout.setVisibility(View.GONE);
        }
        // 视频封面
        GlideApp.with(videoImage).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).dontAnimate().into(videoImage);
        // 板块
        bindBoardName(circlesBoardText);
        // 圈子
        circlesWidget.setData(mData);

        // This must come after bindBoardName and circlesWidget.setData because it reads the
        // visibility they just set. The row is hidden only when both are hidden.
        circlesLayout.setVisibility(circlesBoardText.getVisibility() == View.VISIBLE || circlesWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns whatever bean is currently bound, which is null before the first bind.
     */
    @Override
    public ArticleBean getArticle() {
        return mData;
    }

    /**
     * Returns the inner RelativeLayout, not the outer videoContainer, as the place for the video.
     */
    @Override
    public ViewGroup getVideoContainer() {
        return verticalVideoContainer;
    }

}
