/*
 * Binds a community post with a vertical video into a home-list card: title, duration badge,
 * first-picture cover and circles widget. The title width is computed once in the constructor from
 * the parent, row and title paddings and margins. Through PlayVideoCallback the card returns the
 * bound article and the vertical container that receives the video.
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
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * desc： 视频卡片（竖版）
 */
public class HomeCommunityVerticalVideoHolder extends SuperNewsHolder implements PlayVideoCallback {

    private ConstraintLayout containerLayout;
    private ReadMoreTextView titleView;
    private RelativeLayout verticalVideoContainer;
    private ImageView videoImage;
    private TextView durationText;
    private RelativeLayout durationLayout;
    private CommunityCirclesWidget circlesWidget;

    /**
     * Width in pixels given to setTitle. It is set only in the constructor.
     */
    private int contentWidth;

    public HomeCommunityVerticalVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_vertical_video_home_holder);

        initView();

        ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Parent width minus the parent padding, row margins, row padding and title margins. For
        // example, 1080 - 0 - 64 - 48 - 0 = 968.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - containerLayoutParams.getMarginStart() - containerLayoutParams.getMarginEnd() - itemView.getPaddingStart() - itemView.getPaddingEnd() - titleViewLayoutParams.getMarginStart() - titleViewLayoutParams.getMarginEnd();
    }

    private void initView() {
        containerLayout = itemView.findViewById(R.id.module_list_vertical_video_container);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        videoImage = itemView.findViewById(R.id.module_list_iv_video);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        verticalVideoContainer = itemView.findViewById(R.id.module_list_rl_vertical_video_container);
        durationText = itemView.findViewById(R.id.module_list_tv_video_duration);
        durationLayout = itemView.findViewById(R.id.module_list_rl_video_duration);
    }

    @Override
    public void bindView() {
        // The base binding comes first. Without data the card keeps the views from its last
        // binding.
        super.bindView();

        if (mData == null) {
            return;
        }

        // 标题
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 时长
        if (mData.getVideo_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(FormatUtils.formatDuration((long) mData.getVideo_duration() * 1000));
        } else {
            durationLayout.setVisibility(View.GONE);
        }
        // 视频封面
        GlideApp.with(videoImage).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).dontAnimate().into(videoImage);

        // The widget receives the whole bean and handles its own content.
        circlesWidget.setData(mData);
    }

    @Override
    public ArticleBean getArticle() {
        return mData;
    }

    /**
     * Returns the inner vertical RelativeLayout, not containerLayout.
     */
    @Override
    public ViewGroup getVideoContainer() {
        return verticalVideoContainer;
    }

}
