/*
 * Binds a followed-feed horizontal video card and exposes its article and video container to
 * playback code through PlayVideoCallback. bindView runs the parent bind, sizes the container with
 * a custom or 16:9 ratio, and posts the cover load. It then sets the title, duration and bottom
 * widget through SuperNewsHolder helpers, and for live documents shows one of three live-status
 * labels. Those labels sit in a ViewStub that is inflated on the first live bind. Until then the
 * three label fields stay null, and that null state is what marks the stub as not yet inflated.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.FormatUtils;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.widget.CommunityBottomWidget;

/**
 * 关注 - 横版视频ViewHolder
 */
public class FollowHorizontalVideoHolder extends SuperNewsHolder implements PlayVideoCallback {
    private TextView titleView5;
    private ImageView coverView;
    private RatioRelativeLayout containerLayout;
    private CommunityBottomWidget bottomWidget2;
    private TextView durationView/*视频时长*/, playbackView/*直播回放*/;
    private RelativeLayout durationLayout/*视频时长布局*/;
    private ConstraintLayout rootLayout;
    private LinearLayout livePreviewLayout/*直播预告*/, livingLayout/*直播中*/;
    /**
     * A ViewStub can be inflated only once; the livePreviewLayout null check below ensures this
     * reference is never inflated a second time.
     */
    private ViewStub liveStub;

    public FollowHorizontalVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_follow_horizontal_video_holder);
        initView();
    }

    private void initView() {
        titleView5 = itemView.findViewById(R.id.module_list_tv_horizontal_video_title);
        coverView = itemView.findViewById(R.id.module_list_iv_recommend_horizontal_video);
        containerLayout = itemView.findViewById(R.id.module_list_rl_follow_horizontal_video_container);
        bottomWidget2 = itemView.findViewById(R.id.module_list_community_bottom_view);
        durationView = itemView.findViewById(R.id.module_list_tv_video_duration);
        durationLayout = itemView.findViewById(R.id.module_list_rl_video_duration);
        rootLayout = itemView.findViewById(R.id.module_list_cl_follow_horizontal_video);
        liveStub = itemView.findViewById(R.id.module_list_view_stub_live_status);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }

        String picRatio = "16:9";
        // The custom scale must be two positive integers without leading zeros, joined by a colon.
        // "4:3" is used, while "0:1", "16 : 9" or "4:3:1" fall back to 16:9.
        if (!TextUtils.isEmpty(mData.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            picRatio = mData.getListPicCustomScale();
        }

        // The ratio is applied to containerLayout inside rootLayout before the cover load is
        // posted.
        setAspectRatio(rootLayout, containerLayout, picRatio);

        // The load runs on a later main-thread turn and reads mData at that moment, not at bind
        // time. It is skipped unless coverView's context is an Activity that is neither finishing
        // nor destroyed.
        containerLayout.post(() ->
                {
                    if (coverView != null && coverView.getContext() instanceof Activity &&
                            !((Activity) coverView.getContext()).isFinishing() && !((Activity) coverView.getContext()).isDestroyed()) {
                        GlideApp.with(coverView).load(mData.urlByIndex(0))
                                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                                .into(coverView);
                    }
                }
        );

        setTitleOnly(titleView5);
        // A duration of 0 or less hides the badge. Otherwise the value is multiplied by 1000L in
        // long arithmetic, so 95 is passed to formatDuration as 95000.
        if (mData.getVideo_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            durationView.setText(FormatUtils.formatDuration(mData.getVideo_duration() * 1000L));
        } else {
            durationLayout.setVisibility(View.GONE);
        }

        setBottomWidget(bottomWidget2);

        if (mData.getDoc_type() == DocType.LIVE) {
            // A null livePreviewLayout means the stub has not been inflated yet. All three live
            // views are looked up together from the inflated layout.
            if(livePreviewLayout == null){
                View inflate = liveStub.inflate();
                livePreviewLayout = inflate.findViewById(R.id.module_player_ll_live_preview);
                livingLayout = inflate.findViewById(R.id.module_player_ll_living);
                playbackView = inflate.findViewById(R.id.module_player_tv_live_playback);
            }
            // Status 0 shows playback, 1 shows the living badge and 2 shows the preview. Any other
            // value leaves the three views as an earlier bind set them.
            if (mData.getLive_status() == 0) {
                //显示直播回放
                playbackView.setVisibility(View.VISIBLE);
                livePreviewLayout.setVisibility(View.GONE);
                livingLayout.setVisibility(View.GONE);
            } else if (mData.getLive_status() == 1) {
                //直播中
                playbackView.setVisibility(View.GONE);
                livePreviewLayout.setVisibility(View.GONE);
                livingLayout.setVisibility(View.VISIBLE);
            } else if (mData.getLive_status() == 2) {
                //显示直播预告
                playbackView.setVisibility(View.GONE);
                livePreviewLayout.setVisibility(View.VISIBLE);
                livingLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-live binds hide the live views only if an earlier live bind inflated them;
            // otherwise there is nothing to hide.
            if (livePreviewLayout != null) {
                livePreviewLayout.setVisibility(View.GONE);
                livingLayout.setVisibility(View.GONE);
                playbackView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public ArticleBean getArticle() {
        // Playback code reads the article currently bound to this holder.
        return mData;
    }

    @Override
    public ViewGroup getVideoContainer() {
        // Playback gets the ratio-sized box that also holds the cover image.
        return containerLayout;
    }
}
