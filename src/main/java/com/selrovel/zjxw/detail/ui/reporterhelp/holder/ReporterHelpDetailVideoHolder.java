/*
 * Shows a report video as a cover image with a player view inflated from a ViewStub. Tapping it
 * starts playback in the shared LiveListPlayerManager inside this row's container. The video URL
 * is also used as the player title, and the detach listener compares it to tell whether the
 * running player belongs to this row before destroying it.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.LiveListPlayerManager;

public class ReporterHelpDetailVideoHolder extends BaseRecyclerViewHolder<ReporterHelpDetailMediaBean> {

    private ViewStub videoStub;
    private ViewGroup videoContainer;
    private ImageView coverImage;
    private View videoView;

    public ReporterHelpDetailVideoHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_video, parent, false));

        initView();
    }

    private void initView() {
        videoContainer = itemView.findViewById(R.id.module_detail_report_detail_video_container);
        coverImage = itemView.findViewById(R.id.module_detail_report_detail_video_cover);
        videoStub = itemView.findViewById(R.id.view_stub_video);
        // The stub is inflated once per holder, so the player view exists before any bind and is
        // kept across recycling.
        videoView = videoStub.inflate();

        videoView.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            // mData is read at click time, so the bound video plays; its duration is cast to int.
            ArticleBean articleBean = new ArticleBean();
            articleBean.setFirst_cover(mData.getCover_url());
            articleBean.setVideo_url(mData.getUrl());
            articleBean.setVideo_duration((int) mData.getDuration());
            articleBean.setDoc_type(9);

            // The title is set to the video URL rather than a display title, which gives the
            // detach check its key.
            ShortVideoBuilder shortVideoBuilder = new ShortVideoBuilder(itemView.getContext()).
                    setTitle(mData.getUrl())
                    .setArticle(articleBean)
                    .setPlayOnVisible(false)
                    .setContainer(videoContainer);
            // Any player the manager already runs, for this row or another, is destroyed before
            // this one starts.
            LiveListPlayerManager.getInstance().onDestroy();
            LiveListPlayerManager.getInstance().start(shortVideoBuilder);
        });

        //视频播放时，若列表item滑出销毁播放器
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The manager's builder title must equal this row's URL, so detaching a different
                // row leaves another row's player running; a null builder skips the check.
                if (LiveListPlayerManager.getInstance().getBuilder() != null &&
                        TextUtils.equals(mData.getUrl(), LiveListPlayerManager.getInstance().getBuilder().getTitle())) {
                    LiveListPlayerManager.getInstance().onDestroy();
                }
            }
        });
    }

    @Override
    public void bindView() {
        if (mData == null){
            return;
        }

        // Binding only loads the cover; playback starts only from the click listener.
        GlideApp.with(coverImage).load(mData.getCover_url()).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(coverImage);
    }
}
