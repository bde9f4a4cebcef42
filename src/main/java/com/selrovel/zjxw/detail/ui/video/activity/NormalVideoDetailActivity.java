/*
 * Plain video detail screen on VideoDetailActivity. bindArticleViews loads the cover, destroys the
 * shared LiveListPlayerManager instance and starts a new DailyPlayerManager from
 * createVideoBuilder, which plays the article's video URL in videoContainer. bindVideoViews builds
 * a video tab and an optional comment tab. It opens on the comment tab only when the static
 * ReplyCommentData belongs to this article, and clears that data otherwise. initView inflates the
 * video tab layout into the stub. setToolbarVisible forwards visibility to topBarHolder when one
 * exists.
 */
package com.selrovel.zjxw.detail.ui.video.activity;

import android.view.View;

import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.fragment.VideoCommentFragment;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IToolbarRelativeActivity;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoDetailFragment;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DailyPlayerManager;
import zjol.com.cn.player.manager.normal.LiveListPlayerManager;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class NormalVideoDetailActivity extends VideoDetailActivity implements IToolbarRelativeActivity {

    @Override
    public void bindArticleViews() {
        //初始设置默认封面图
        GlideApp.with(this).load(NewsUtils.getLiveVideoCover(article))
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(coverImage);
        // The shared list player is torn down before this page creates its own player.
        LiveListPlayerManager.getInstance().onDestroy();
        playerManager = new DailyPlayerManager();
        playerManager.start(createVideoBuilder());
    }

    /**
     * 绑定其他视图，如Fragment
     */
    @Override
    protected void bindVideoViews() {
        detailFragment = VideoDetailFragment.newInstance(article);
        fragments.add(detailFragment);
        tabTitles.add(getString(R.string.module_detail_video));
        //评论相关，0表示无评论
        if (article.getComment_level() != 0) {
            commentFragment = VideoCommentFragment.newInstance(article);
            fragments.add(commentFragment);
            tabTitles.add(getString(R.string.module_detail_comment));
        } else {
            ReplyCommentData.mCommentData = null;
        }
        viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new OnVideoPageChangeListener());
        tabLayout.setViewPager(viewPager);
        // With only the video tab, the tab bar and its container are hidden.
        if (fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
        }
        // Pending comment data is kept only when it matches this article and a comment tab exists.
        // In every other case it is cleared, so it cannot redirect another page.
        if (null != commentFragment && ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)) {
            int indexOf = fragments.indexOf(commentFragment);
            if (indexOf >= 0) {
                tabLayout.setCurrentTab(indexOf, false);
            }
        } else {
            ReplyCommentData.mCommentData = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before inflate, and the stub can be inflated only once.
        tabViewStub.setLayoutResource(R.layout.module_detail_view_stub_video_tab_layout);
        tabLayout = (SlidingTabLayout) tabViewStub.inflate().findViewById(R.id.tab_layout);
    }

    /**
     * The article's video URL is passed as the title, and setPlayOnVisible is given false.
     */
    protected ShortVideoBuilder createVideoBuilder() {
        return new ShortVideoBuilder(this)
                .setTitle(article.getVideo_url())
                .setArticle(article)
                .setPlayOnVisible(false)
                .setContainer(videoContainer);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // Skips the call when no top bar holder has been set.
        if (topBarHolder != null) {
            topBarHolder.setActivityVisible(visible);
        }
    }

}
