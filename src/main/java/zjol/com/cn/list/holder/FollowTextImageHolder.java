/*
 * Binds one feed item into a recycler row with a title, a single picture, optional video-duration
 * and live-status badges, circle and board labels, and a bottom widget. The constructor inflates
 * the row layout through the superclass and looks up the child views once. bindView then runs on
 * every bind: it styles the circle container, lets the superclass bind mData, and stops early when
 * mData is null. The duration and live badges sit in ViewStubs that are inflated the first time
 * they are needed and afterwards only switched between VISIBLE and GONE, because a recycled holder
 * may be bound to items with or without them.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

public class FollowTextImageHolder extends SuperNewsHolder {


    private TextView titleText;
    private CommunityBottomWidget bottomWidget5;
    private ImageView picture;

    /**
     * Gets the plain image when the picture is narrow, or a blurred copy of the same image
     * otherwise.
     */
    protected ImageView pictureBlur;
    protected ViewStub liveStatusStub;
    /**
     * Stays null until videoDurationStub is inflated; bindView uses that null check to choose
     * between inflating the badge and just showing it again.
     */
    private RelativeLayout videoDurationLayout;
    private TextView videoDurationText;
    private ViewStub videoDurationStub;

    private CommunityCirclesWidget circlesNameWidget;
    private ConstraintLayout circlesLayout;
    private TextView circlesBoardText;
    private ImageView topStylePicture;
    private ConstraintLayout picContainer;

    /**
     * Stays null until liveStatusStub is inflated; the live layouts and texts below are set only
     * at that moment.
     */
    private RelativeLayout liveStatusLayout;
    private LinearLayout livePreviewLayout;
    private LinearLayout livingLayout;


    private TextView livePlaybackText;
    private TextView livingText;
    private TextView livePreviewText;
    private ImageView liveLivingImage;


    public FollowTextImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_follow_text_picture_holder);
        initView();
    }

    /**
     * Looks up the child views once so repeated binds avoid findViewById; the ViewStubs are left
     * uninflated here.
     */
    private void initView() {
        picContainer = itemView.findViewById(R.id.module_list_follow_text_pic_container);
        topStylePicture = itemView.findViewById(R.id.module_list_top_style_pic);
        titleText = itemView.findViewById(R.id.tv_title);
        bottomWidget5 = itemView.findViewById(R.id.module_list_community_bottom_view);
        picture = itemView.findViewById(R.id.iv_picture);
        pictureBlur = itemView.findViewById(R.id.iv_picture_blur);
        videoDurationStub = itemView.findViewById(R.id.module_list_view_stub_video_duration_small);
        liveStatusStub = itemView.findViewById(R.id.module_list_view_stub_live_status);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesNameWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesLayout = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
    }

    private TextView rejectReasonText;

    @Override
    public void bindView() {
        // Runs before the superclass bind and before the null check, so circle styling is applied
        // even when mData is null.
        bindCircleStyle(topStylePicture, picContainer);
        super.bindView();
        if (mData == null) return;


        bindRejectReason(rejectReasonText);

        // 竖图只显示模糊背景
        int[] size = NewsUtils.getPictureSize(mData.urlByIndex(0));
        if (size[0] > 0 && size[1] > 0 && (double) size[0] / (double) size[1] < 1.4d) {
            // Clears any image a previous bind left in this recycled view.
            picture.setImageResource(0);
            GlideApp.with(pictureBlur)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(pictureBlur);
        } else {
            GlideApp.with(picture)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(picture);

            GlideApp.with(pictureBlur)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.blurCenterCrop())
                    .into(pictureBlur);
        }

        //时长图标设置
        if (mData.getVideo_duration() > 0) {
            if (videoDurationLayout == null) {
                // A ViewStub can be inflated only once and then leaves the hierarchy, which is why
                // the inflated views are kept in fields.
                View inflate = videoDurationStub.inflate();
                videoDurationLayout = inflate.findViewById(R.id.module_list_rl_video_duration_small);
                videoDurationText = inflate.findViewById(R.id.module_list_tv_video_duration_small);
            } else {
                videoDurationLayout.setVisibility(View.VISIBLE);
            }
            // The duration is treated as seconds; multiplying by 1000L converts it to milliseconds
            // in long arithmetic, so 95 becomes 95000.
            videoDurationText.setText(FormatUtils.formatDuration(mData.getVideo_duration() * 1000L));
        } else {
            // Zero or negative durations hide a badge left over from an earlier bind.
            if (videoDurationLayout != null) {
                videoDurationLayout.setVisibility(View.GONE);
            }
        }


        if (mData.getDoc_type() == DocType.LIVE) {
            if (liveStatusLayout == null) {
                View inflate = liveStatusStub.inflate();
                liveStatusLayout = inflate.findViewById(R.id.module_player_rl_live_status);
                livePreviewLayout = inflate.findViewById(R.id.module_player_ll_live_preview);
                livingLayout = inflate.findViewById(R.id.module_player_ll_living);
                livePlaybackText = inflate.findViewById(R.id.module_player_tv_live_playback);
                livingText = inflate.findViewById(R.id.module_player_tv_living);
                livePreviewText = inflate.findViewById(R.id.module_player_tv_live_preview);
                liveLivingImage = inflate.findViewById(R.id.module_player_iv_living);
            } else {
                liveStatusLayout.setVisibility(View.VISIBLE);
            }
            // Status 1, status 0 and any other value each pick one of three badge layouts, and
            // every branch hides the other two so a reused row shows only one.
            if (mData.getLive_status() == 1) {
                //播放中
                livePreviewLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.GONE);
                liveLivingImage.setVisibility(View.GONE);
                livingLayout.setVisibility(View.VISIBLE);
                livingText.setText("直播中");
            } else if (mData.getLive_status() == 0) {
                //播放结束
                livePreviewLayout.setVisibility(View.GONE);
                livingLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.VISIBLE);
                livePlaybackText.setText("回放");
            } else {
                //预告中
                livingLayout.setVisibility(View.GONE);
                livePlaybackText.setVisibility(View.GONE);
                livePreviewLayout.setVisibility(View.VISIBLE);
                // Integer.MIN_VALUE is treated as "no main colour", in which case the preview text
                // keeps its layout background.
                if (mainColor != Integer.MIN_VALUE) {
                    livePreviewText.setBackgroundColor(mainColor);
                }
                livePreviewText.setText("预告");
            }
        } else {
            // Non-live items hide the badge only if it was ever inflated.
            if (liveStatusLayout != null) {
                liveStatusLayout.setVisibility(View.GONE);
            }
        }


        setTitleOnly(titleText);

        setBottomWidget(bottomWidget5);

        bindBoardName(circlesBoardText);
        circlesNameWidget.setData(mData);

        circlesNameWidget.setData(mData);
        // The circles container is visible when either child turned out visible, so bindBoardName
        // and setData must run before this check.
        circlesLayout.setVisibility((circlesBoardText.getVisibility() == View.VISIBLE
                || circlesNameWidget.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

    }

}
