/*
 * Live detail screen built on VideoDetailActivity that binds a cover, an optional horizontal list
 * of stream signals, a status label and a trailer banner, and plays a stream through a
 * DailyPlayerManager. bindArticleViews chooses between the multi-signal list and a single stream,
 * then calls playStream with the shared liveStreamIndex. onItemClick moves the selection flag in
 * the adapter data, updates liveStreamIndex and the cover, and calls playStream again. playStream
 * picks a URL from the stream status, keeps the running player when the URL is unchanged, and
 * otherwise rebuilds it. bindVideoViews builds the intro, optional live room and optional comment
 * tabs, and initView looks up the views the other methods use.
 */
package com.selrovel.zjxw.detail.ui.video.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.fragment.VideoCommentFragment;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.video.adapter.StreamInfoAdapter;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoDetailFragment;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoLiveFragment;

import java.util.List;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DailyPlayerManager;
import zjol.com.cn.player.manager.normal.DailyPlayerView;
import zjol.com.cn.player.manager.normal.LiveListPlayerManager;
import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * @description 直播详情页
 */
public class LiveNativeActivity extends VideoDetailActivity implements OnItemClickListener {

    /**
     * Shows a not-started or ended message when no playable URL exists, and is hidden again once a
     * player is built.
     */
    private TextView liveStatusView;
    /**
     * Visible only when the article has more than one stream and multi_stream is 1.
     */
    private RecyclerView streamInfoList;
    /**
     * Play entry that playStream hides on every call and that resetPlayer shows again.
     */
    protected View playLayout;

    /**
     * Stays null unless the multi-stream branch ran, and onItemClick ignores clicks while it is
     * null.
     */
    private StreamInfoAdapter streamAdapter;

    /**
     * Fast repeated taps are dropped, and the shared LiveListPlayerManager instance is destroyed
     * before the current liveStreamIndex is played again.
     */
    private void onPlayClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        LiveListPlayerManager.getInstance().onDestroy();
        playStream(liveStreamIndex);
    }

    /**
     * Compares the current time in milliseconds with live_start. For example, with live_start one
     * hour ahead, the banner is shown and given the article. Once that time has passed, the banner
     * is hidden.
     */
    private void updateLiveBanner() {
        if (article == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        //直播未开始才显示预告
        if (curTime >= article.getLive_start()) {
            liveTrailerView.setVisibility(View.GONE);
        } else {
            liveTrailerView.setVisibility(View.VISIBLE);
            liveTrailerView.setArticle(article);
        }
    }

    @Override
    public void bindArticleViews() {
        // Returns while the article or the views looked up in initView are missing.
        if (article == null || streamInfoList == null) {
            return;
        }
        //初始设置默认封面图
        GlideApp.with(coverImage)
                .load(NewsUtils.getLiveStreamCover(article, liveStreamIndex))
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(coverImage);
        NativeLiveInfoBean native_live_info = this.article.getNative_live_info();
        // With a non-empty stream list, the stream at liveStreamIndex is played. Otherwise only
        // the status text is set, and only for live_type 1.
        if (native_live_info != null && native_live_info.getStream_infos() != null && !native_live_info.getStream_infos().isEmpty()) {
            //多信号切换
            // 是否需要切换流
            boolean isMultiStream = native_live_info.getMulti_stream() == 1 && native_live_info.getStream_infos().size() > 1;
            if (isMultiStream) {
                streamInfoList.setVisibility(View.VISIBLE);
                streamInfoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                streamInfoList.addItemDecoration(new ListSpaceDivider(10.0, 0, 0.0F, 0.0F, false, false, false));
                // Marks exactly one entry selected before the adapter gets the list, which is what
                // onItemClick's unselect loop relies on. liveStreamIndex must be within the list,
                // or get throws.
                native_live_info.getStream_infos().get(liveStreamIndex).setSelected(true);
                this.streamAdapter = new StreamInfoAdapter(streamInfoList, native_live_info.getStream_infos(), article.getLive_status());
                streamInfoList.setAdapter(this.streamAdapter);
                streamAdapter.setOnItemClickListener(this);
            } else {
                streamInfoList.setVisibility(View.GONE);
            }
            //播放默认或者切换后的流&封面
            playStream(liveStreamIndex);
        } else {
            //1. 直播状态标识
            if (article.getLive_type() == 1) {
                liveStatusView.setVisibility(View.VISIBLE);
                // A live_status other than 0 shows "暂未开始" (not started), and 0 shows "直播已结束"
                // (ended).
                liveStatusView.setText(article.getLive_status() != 0 ? "暂未开始" : "直播已结束");
            }
            streamInfoList.setVisibility(View.GONE);
        }
        //2. 直播预告banner
        updateLiveBanner();
    }

    @Override
    protected void bindVideoViews() {
        // Tabs are added in order: intro, live room (only when has_realtime), comments (only when
        // comment_level is non-zero). With no comment tab, the static pending comment data is
        // cleared.
        detailFragment = VideoDetailFragment.newInstance(this.article);
        fragments.add(detailFragment);
        tabTitles.add("简介");
        //判断是否有直播间，有就有直播间tab
        if (this.article.getNative_live_info() != null && this.article.getNative_live_info().isHas_realtime()) {
            liveFragment = VideoLiveFragment.newInstance(this.article);
            fragments.add(liveFragment);
            tabTitles.add("直播间");
        }
        //评论相关，0表示无评论
        if (this.article.getComment_level() != 0) {
            commentFragment = VideoCommentFragment.newInstance(this.article);
            fragments.add(commentFragment);
            tabTitles.add("评论");
        } else {
            ReplyCommentData.mCommentData = null;
        }
        viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // The limit equals the tab count, so with three tabs all pages stay created while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new OnVideoPageChangeListener());
        tabLayout.setViewPager(viewPager);
        // With only the intro tab, both the tab bar and its container are hidden.
        if (fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
        }
        // Pending comment data for this same article wins the initial tab, and the live room tab
        // is the fallback when it exists.
        if (null != commentFragment && ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, this.article)) {
            int indexOf = fragments.indexOf(commentFragment);
            if (indexOf >= 0) {
                tabLayout.setCurrentTab(indexOf, false);
            }
        } else if (this.article.getNative_live_info() != null && this.article.getNative_live_info().isHas_realtime()) {
            int indexLive = fragments.indexOf(liveFragment);
            if (indexLive >= 0) {
                tabLayout.setCurrentTab(indexLive, false);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        liveStatusView = findViewById(R.id.tv_live_status);
        streamInfoList = findViewById(R.id.live_stream_info);
        playLayout = findViewById(R.id.module_detail_cl_play);

        // The layout must be set before inflate, and a ViewStub can be inflated only once, so this
        // runs once per activity.
        tabViewStub.setLayoutResource(R.layout.module_detail_view_stub_live_tab_layout);
        tabLayout = (SlidingTabLayout) tabViewStub.inflate().findViewById(R.id.tab_layout);

        playLayout.setOnClickListener(this::onPlayClick);
    }

    /**
     * Hides the play entry first. It then returns without touching the player when
     * native_live_info or the entry is null, and ignores an index at or past the list size.
     */
    protected void playStream(int index) {
        playLayout.setVisibility(View.GONE);

        NativeLiveInfoBean native_live_info = this.article.getNative_live_info();
        if (native_live_info == null) {
            return;
        }
        List<NativeLiveInfoBean.StreamInfoBean> streamInfos = native_live_info.getStream_infos();
        if (streamInfos != null && index < streamInfos.size()) {
            NativeLiveInfoBean.StreamInfoBean liveInfo = native_live_info.getStream_infos().get(index);
            if (liveInfo == null) {
                return;
            }
            String videoUrl = liveInfo.getStream_url();//正在直播的直播信号
            // This flag is later passed to setCommentsEnabled. It is true only for stream_status 1
            // with a non-empty stream URL.
            boolean isShowCover = liveInfo.getStream_status() == 1 && !TextUtils.isEmpty(videoUrl);
            // Status 1 uses stream_url, status 2 uses playback_url, and any other status uses the
            // article-level prepare_hot_video_url. For example, status 2 with an empty
            // playback_url sets "直播已结束" and leaves videoUrl null, so the player is torn down
            // below.
            if (liveInfo.getStream_status() == 1) {
                if (!TextUtils.isEmpty(liveInfo.getStream_url())) {
                    videoUrl = liveInfo.getStream_url();//正在直播的直播信号
                    isShowCover = true;
                } else {
                    videoUrl = null;
                    liveStatusView.setVisibility(View.VISIBLE);
                    liveStatusView.setText("暂未开始");
                }
            } else {
                if (liveInfo.getStream_status() == 2) {
                    if (!TextUtils.isEmpty(liveInfo.getPlayback_url())) {
                        videoUrl = liveInfo.getPlayback_url();//已结束状态下的回放信号
                    } else {
                        videoUrl = null;
                        liveStatusView.setVisibility(View.VISIBLE);
                        liveStatusView.setText("直播已结束");
                    }
                } else if (!TextUtils.isEmpty(native_live_info.getPrepare_hot_video_url())) {
                    videoUrl = native_live_info.getPrepare_hot_video_url();//未开始直播时的预热信号
                } else {
                    videoUrl = null;
                    liveStatusView.setVisibility(View.VISIBLE);
                    liveStatusView.setText("暂未开始");
                }
            }
            // With no playable URL, any running player is destroyed and cleared, so the previous
            // signal's video does not keep playing.
            if (TextUtils.isEmpty(videoUrl)) {
                if (playerManager != null) {
                    playerManager.onDestroy();
                    playerManager = null;
                }
                return;
            }
            // If the running player already has the same URL, only the cover is swapped and the
            // stream is not reloaded. The cover uses liveStreamIndex, which onItemClick sets to
            // the new position before calling here.
            if (playerManager != null) {
                //对于只是切换了"信号切换"按钮之后的视频进行，不重新load数据
                if (playerManager.getVideoController() != null && !TextUtils.isEmpty(playerManager.getVideoController().getVideoUrl())
                        && TextUtils.equals(playerManager.getVideoController().getVideoUrl(), videoUrl)) {
                    //切换封面
                    if (playerManager.getPlayerView2() instanceof DailyPlayerView) {
                        ((DailyPlayerView) playerManager.getPlayerView2()).loadCover(NewsUtils.getLiveStreamCover(article, liveStreamIndex));
                    }
                    return;
                }
                playerManager.onDestroy();
                playerManager = null;
            }
            //重新开始播放
            liveStatusView.setVisibility(View.GONE);
            // The replay duration replaces video_duration only when it is positive.
            int duration = NewsUtils.getReplayLiveDuration(this.article, index);
            if (duration > 0) {
                this.article.setVideo_duration(duration);
            }
            // The chosen URL is written into the shared article, which the new builder then reads,
            // so every switch overwrites it.
            this.article.setVideo_url(videoUrl);
            playerManager = new DailyPlayerManager();
            ShortVideoBuilder videoBuilder = new ShortVideoBuilder(this)
                    .setTitle(videoUrl)
                    .setCommentsEnabled(isShowCover)
                    .setPlayOnVisible(false)
                    .setPosition(index)
                    .setArticle(this.article)
                    .setContainer(videoContainer);
            playerManager.start(videoBuilder);
        }
    }


    /*
    销毁当前播放器并重新显示播放入口
     */
    public void resetPlayer() {
        if (playerManager != null && playerManager.getVideoController() != null) {
            this.playLayout.setVisibility(View.VISIBLE);
            playerManager.onDestroy();
            playerManager = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled only while the banner is visible, and the shared list player
        // is released before the base class tears down.
        if (liveTrailerView.getVisibility() == View.VISIBLE) {
            liveTrailerView.cancelCountdown();
        }
        LiveListPlayerManager.getInstance().releasePlayer(true);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Fast taps and a missing adapter are ignored, and tapping the already selected signal
        // returns without replaying.
        if (ClickTracker.isFastClick() || streamAdapter == null) {
            return;
        }
        NativeLiveInfoBean.StreamInfoBean streamInfoBean = streamAdapter.getData(position);
        if (streamInfoBean.isSelected()) {
            return;
        }
        //将当前选中的取消
        List<NativeLiveInfoBean.StreamInfoBean> datas = streamAdapter.getData();
        // Only the first selected entry is cleared, which is enough because bindArticleViews and
        // this method keep a single entry selected.
        for (NativeLiveInfoBean.StreamInfoBean data : datas) {
            if (data.isSelected()) {
                data.setSelected(false);
                break;
            }
        }
        //将点击的设置选中
        NativeLiveInfoBean.StreamInfoBean selectedBean = datas.get(position);
        selectedBean.setSelected(true);
        // Redraws every item so that both the cleared and the new selection are shown.
        streamAdapter.notifyDataSetChanged();
        LiveListPlayerManager.getInstance().onDestroy();

        //切换直播信号
        this.liveStreamIndex = position;
        //切换直播流封面
        GlideApp.with(coverImage)
                .load(NewsUtils.getLiveStreamCover(article, liveStreamIndex))
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(coverImage);
        // liveStreamIndex was updated just above, so the cover lookups inside playStream use the
        // new signal.
        playStream(position);
        Analytics.createWithPageTypeAndEnd("A0040", "直播详情页", false).
                setEventName("点击切换信号").
                setEventDetail(selectedBean.getName()).
                setObjectID(article.getId()).
                setMlfId(article.getMlf_id()).
                setObjectName(article.getDoc_title()).
                setUrl(article.getUrl()).
                setClassifyID(article.getChannel_id()).
                setClassifyName(article.getChannel_name()).setPageType("C21").
                setAccountName(article.getAccount_nick_name()).
                setAccountId(article.getAccount_id()).build().sendEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the banner countdown while the page is not in the foreground.
        if (this.liveTrailerView != null && this.liveTrailerView.getVisibility() == View.VISIBLE) {
            this.liveTrailerView.cancelCountdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluates the banner on each resume, so it hides if live_start passed while the page
        // was paused.
        updateLiveBanner();
    }

}
