/*
 * Hosts a live broadcast page with a 16:9 player strip. onCreate reads the article id, channel and
 * stream index from the launching Intent, finds the views, registers the network,
 * like/collect/share and local login listeners, and then requests the article detail. When the
 * detail arrives, bindArticle loads the blurred background and the cover, shows either a
 * horizontal stream picker (multi-stream) or a full-screen button (single stream), builds the
 * player through setupPlayer, and wires a LiveChatPresenter to the chat, top and title views. Each
 * stream switch destroys the current player manager, builds a new one, and points the network
 * receiver at it; onDestroy releases the player, the chat view and every listener, then sends the
 * exit analytics.
 */
package zjol.com.cn.player.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.constant.RequestCode;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailSkipScoreBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailSkipScoreTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.TUIUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.live.HorizontalLiveControllerView;
import zjol.com.cn.player.manager.live.HorizontalLivePlayerManager;
import zjol.com.cn.player.manager.live.ListHorizontalLivePlayerView;
import zjol.com.cn.player.presenter.LiveChatPresenter;
import zjol.com.cn.player.ui.adapter.LiveStreamAdapter;
import zjol.com.cn.player.ui.widget.LiveChatTitle;
import zjol.com.cn.player.ui.widget.LiveChatView;
import zjol.com.cn.player.ui.widget.LiveTopView;
import zjol.com.cn.player.utils.ShortVideoNetworkChangeReceiver;

/**
 * 横屏-直播
 *
 */
public class HorizontalLiveActivity extends DailyActivity implements View.OnClickListener, LocalLikeChangeManager.OnLikeChangeListener, LocalCollectChangeManager.OnCollectChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener {
    // 拆分视频流的焦点
    private int streamIndex; // 默认选中和码流
    /**
     * Read from the "top_id" query parameter and passed only to the article detail request.
     */
    private String topId;
    /**
     * Taken from the "id" query parameter, and stays null when the Intent has no URI data; it is
     * used for the detail request, the live activity load and the comment loads.
     */
    private String articleId;
    private String fromChannel;
    /**
     * Created once in registerListeners, pointed at each new player manager by setupPlayer, told
     * to ignore changes while the page is paused, and unregistered and cleared in onDestroy.
     */
    protected ShortVideoNetworkChangeReceiver networkReceiver;
    /**
     * Null until the detail request succeeds, which is why the callbacks, fullscreen and exit
     * reporting check it first.
     */
    private ArticleBean article;
    /**
     * Replaced on every setupPlayer call; a stream switch destroys the previous instance before
     * the new one is built.
     */
    private HorizontalLivePlayerManager playerManager; // 控制者

    private ListHorizontalLivePlayerView playerView; // 展示视频ui
    private HorizontalLiveControllerView controllerView;
    private ImageView bgImage;
    private ImageView thumbImage; // 封面
    private RecyclerView streamRecycler;
    private ImageView spreadButton; // 全屏
    private LiveTopView topView;
    private LiveChatView chatView;
    private LiveChatTitle chatTitle;
    /**
     * Created only in bindArticle after stream info is found, so login and delete broadcasts that
     * arrive earlier are ignored.
     */
    private LiveChatPresenter chatPresenter;
    private ConstraintLayout liveRootLayout; // 整个界面的根布局
    /**
     * 直播间飞入的红包
     */
    private ImageView luckyBagImage;
    /**
     * Set in initView and used by reportExitAnalytics to compute the whole seconds spent on the
     * page.
     */
    private long startTime;


    /**
     * 处理登录和删除评论的广播
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered for this receiver in registerListeners, and any
            // other action falls through with no effect.
            String action = intent.getAction();
            if (TextUtils.equals(action, "user_login")) {
                // Nothing is reloaded until the presenter exists and an article id was read from
                // the Intent.
                if (chatPresenter != null && !TextUtils.isEmpty(articleId)) {
                    // 登录成功之后重新加载活动
                    chatPresenter.loadLiveActivity(HorizontalLiveActivity.this, articleId);
                    // 进行腾讯云登录
                    TUIUtils.loginIM(UserBiz.get().getAccountID(), new V2TIMCallback() {
                        // The group is joined only after the IM login succeeds, because joining
                        // needs a logged-in IM account.
                        @Override
                        public void onSuccess() {
                            if (chatPresenter != null) {
                                // 加入群聊
                                chatPresenter.ensureGroupJoined(HorizontalLiveActivity.this, articleId);
                            }
                        }

                        // A failed IM login is dropped silently, so the group stays unjoined until
                        // the next login broadcast.
                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                }
            } else if (TextUtils.equals(action, "user_delete_comment")) {
                // 如果进行了删除评论操作，需要重新加载评论
                if (chatPresenter != null) {
                    // This reuses the Intent's article id, so a deletion made on another page also
                    // refreshes this list.
                    chatPresenter.loadComments(HorizontalLiveActivity.this, articleId);
                }
            }
        }
    };


    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    /**
     * 退出页面的上报
     */
    private void reportExitAnalytics() {
        // If the detail never loaded there is no article data to report, so neither exit event is
        // sent.
        if (article == null) return;
        Analytics.createWithPageTypeAndEnd("390002", "直播详情页", false).setEventName("退出直播")
                .setArticleId(article.getId())
                .setMlfId(article.getMlf_id())
                .setObjectName(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                .setObjectTypeName("C21").build().reset();

        // The duration uses integer division, so 65,400 ms on the page is reported as 65 seconds.
        Analytics.createWithPageTypeAndEnd("APT0010", "", false).setEventName("播放时长").setMlfId(article.getMlf_id())
                .setArticleId(article.getId())
                .setObjectName(article.getDoc_title()).setUrl(article.getUrl())
                .setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                .setObjectTypeName("C21")
                .setDuration((System.currentTimeMillis() - startTime) / 1000).build().sendEvent();

    }

    private void initArgs() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Without URI data all three ids stay null, and the detail request is sent with nulls.
        if (data != null) {
            articleId = data.getQueryParameter("id");
            fromChannel = data.getQueryParameter("from_channel");
            topId = data.getQueryParameter("top_id");
        }
        // Defaults to the first stream when the launcher passes no index.
        streamIndex = intent.getIntExtra("key_live_stream_index", 0);
    }

    private void initView() {
        liveRootLayout = findViewById(R.id.module_im_cl_live_root);
        playerView = findViewById(R.id.module_player_horizontal_live_container);
        controllerView = findViewById(R.id.module_player_live_video_controller);
        bgImage = findViewById(R.id.module_player_iv_horizontal_live_bg);
        streamRecycler = findViewById(R.id.module_player_rv_horizontal_live_stream);
        spreadButton = findViewById(R.id.module_player_iv_spread);
        topView = findViewById(R.id.module_player_horizontal_live_top_view);
        chatView = findViewById(R.id.module_player_horizontal_live_chat_view);
        chatTitle = findViewById(R.id.module_im_live_chat_title);
        thumbImage = findViewById(R.id.thumb);

        // 设置播放器的比例
        playerView.getLayoutParams().height = UIUtils.getActivityWidth(this) * 9 / 16;

        // When the top view's lucky bag animation reports, showLuckyBag pops a new bag image into
        // the layout and flies it to the top view.
        topView.getLuckyBagView().setLuckBagAnimListener(() -> showLuckyBag());
        // The page time used by the exit report starts here, before the detail has loaded.
        startTime = System.currentTimeMillis();

        // 清空评论来源
        ReplyCommentData.mCommentData = null;
    }

    /**
     * 使用文章信息
     *
     * @param newArticle
     */
    private void bindArticle(ArticleBean newArticle) {
        this.article = newArticle;
        NewsUtils.recordHistory(article);
        // The page type is written into the shared article object.
        article.setPageType("直播详情页");
        // 设置背景
        GlideApp.with(bgImage)
                .load(NewsUtils.getLiveStreamCover(article, streamIndex))
                .apply(AppGlideOptions.blurCenterCrop())
                .into(bgImage);
        // 设置封面
        GlideApp.with(thumbImage)
                .load(NewsUtils.getLiveStreamCover(article, streamIndex))
                .centerCrop()
                .into(thumbImage);
        // 初始化推流
        NativeLiveInfoBean liveInfo = article.getNative_live_info();
        // With no stream info the method returns before the player and chat presenter are created,
        // so the page shows only the images and the chat stays inactive.
        if (liveInfo == null || liveInfo.getStream_infos() == null || liveInfo.getStream_infos().isEmpty()) {
            return;
        }
        // The multi-stream picker appears only when the flag is 1 and there are at least two
        // streams; a flag of 1 with one stream takes the single-stream branch.
        boolean isMulti = liveInfo.getMulti_stream() == 1 && liveInfo.getStream_infos().size() > 1;
        if (isMulti) {
            spreadButton.setVisibility(View.GONE);
            streamRecycler.setVisibility(View.VISIBLE);
            // get(streamIndex) needs the launch index to fall within the stream list; marking it
            // selected is what the adapter and the click handler later read as the current stream.
            liveInfo.getStream_infos().get(streamIndex).setSelected(true); // 设置之前的选中项
            streamRecycler.setLayoutManager(new LinearLayoutManager(streamRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
            streamRecycler.addItemDecoration(new ListSpaceDivider(10.0, 0, 0.0F, 0.0F, false, false, false));
            LiveStreamAdapter adapter = new LiveStreamAdapter(liveInfo, article.getLive_status());
            streamRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 切换播放流
                    int lastSelected = 0;
                    // The current stream is found by scanning the selected flags, and index 0 is
                    // assumed when no stream is flagged.
                    for (int i = 0; i < liveInfo.getStream_infos().size(); i++) {
                        if (liveInfo.getStream_infos().get(i).isSelected()) {
                            lastSelected = i;
                            break;
                        }
                    }
                    // Tapping the stream that is already selected does nothing, so the player is
                    // not rebuilt.
                    if (lastSelected != position) {
                        // 切换推流
                        liveInfo.getStream_infos().get(lastSelected).setSelected(false);
                        liveInfo.getStream_infos().get(position).setSelected(true);
                        // Only the two changed rows are rebound, which moves the highlight from
                        // the old stream to the new one.
                        adapter.notifyItemChanged(lastSelected);
                        adapter.notifyItemChanged(position);
                        if (playerManager != null) {
                            // The old manager is destroyed before setupPlayer replaces the field,
                            // so two players never keep running together.
                            playerManager.onDestroy();
                        }
                        // 设置背景
                        GlideApp.with(bgImage)
                                .load(NewsUtils.getLiveStreamCover(article, position))
                                .apply(AppGlideOptions.blurCenterCrop())
                                .into(bgImage);
                        // 设置封面
                        GlideApp.with(thumbImage)
                                .load(NewsUtils.getLiveStreamCover(article, position))
                                .centerCrop()
                                .into(thumbImage);
                        // The streamIndex field keeps its launch value; only position selects the
                        // new stream, its covers and the top view's current stream.
                        setupPlayer(liveInfo.getStream_infos().get(position), true, position); // 开启推流
                        // 埋点统计
                        Analytics.createWithPageTypeAndEnd("A0040", "直播详情页", false).setEventName("点击切换信号")
                                .setClickTarget(liveInfo.getStream_infos().get(position).getName())
                                .setArticleId(newArticle.getId())
                                .setMlfId(newArticle.getMlf_id())
                                .setObjectName(newArticle.getDoc_title()).setUrl(newArticle.getUrl()).setChannelId(newArticle.getChannel_id()).setChannelName(newArticle.getChannel_name())
                                .setObjectTypeName("C21").build().reset();
                    }
                }
            });
        } else {
            // For a single stream the full-screen button shows only when its status is 1, the live
            // state handled in setupPlayer.
            if (liveInfo.getStream_infos().get(0).getStream_status() == 1) {
                spreadButton.setVisibility(View.VISIBLE);
            } else {
                spreadButton.setVisibility(View.GONE);
            }
            streamRecycler.setVisibility(View.GONE);
        }
        // The first player uses the launch index, with isMulti passed on as the builder's
        // full-screen flag.
        setupPlayer(article.getNative_live_info().getStream_infos().get(streamIndex), isMulti, streamIndex);
        // 初始化聊天区域
        chatPresenter = new LiveChatPresenter();
        chatPresenter.setChatView(chatView);
        chatPresenter.setTopView(topView);
        chatPresenter.setTitleView(chatTitle);
        chatView.setLiveChatPresenter(chatPresenter);
        topView.setLiveChatPresenter(chatPresenter);
        chatPresenter.registerGroupListener();
        chatView.setNewsDetail(article);
        topView.setData(article);
        chatTitle.setTitle(article.getDoc_title());
        // 加入群组
        chatPresenter.ensureGroupJoined(this, article.getId());
        // 加载互动信息
        chatPresenter.loadLiveActivity(this, articleId);
        // Comments are requested only when the article's comment level is non-zero.
        if (article.getComment_level() != 0) {
            // 加载评论信息
            chatPresenter.loadComments(this, articleId);
        }
    }

    /**
     * 进入全屏
     */
    private void openFullScreen() {
        // The full-screen button does nothing until the detail has loaded.
        if (article == null) return;
        // Stays 0, the first stream, when no player has been built.
        int position = 0;
        // 设置记录播放进度
        if (playerManager != null && playerManager.getBuilder() != null) {
            // The builder's position is the stream index given in setupPlayer, so fullscreen opens
            // on the stream now playing.
            position = playerManager.builder.getPosition();
            if (!TextUtils.isEmpty(playerManager.builder.getTitle()) && playerManager.getVideoController() != null) {
                // Progress is cached under the builder title, which setupPlayer sets to the video
                // URL, so a preview stream with an empty URL caches nothing.
                PlayerCache.getInstance().setProgress(playerManager.builder.getTitle(), playerManager.getVideoController().getCurrentPosition());
            }
        }
        // The final argument is passed as true on every call from this page.
        LandFullScreenActivity.launch(this, article, position, true);
        // 埋点统计
        Analytics.createWithPageTypeAndEnd("A0043", "直播详情页", false).setEventName("点击全屏播放按钮")
                .setArticleId(article.getId())
                .setMlfId(article.getMlf_id())
                .setObjectName(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                .setObjectTypeName("C21").build().reset();
    }

    /**
     * 注册监听和广播
     */
    private void registerListeners() {
        // 设置titleView的高度适配
        int margin = UIUtils.dp2px(24) + UIUtils.getStatusBarHeight();
        // The title and top view sit 24 dp below the status bar, for example 72 px + 72 px = 144
        // px at density 3 with a 72 px status bar.
        chatTitle.setTitleMarginTop(margin);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        params.topMargin = margin;
        topView.requestLayout();
        // 增加对全屏开始的点击事件
        spreadButton.setOnClickListener(this);
        // 注册网络变化广播
        if (networkReceiver == null) {
            networkReceiver = new ShortVideoNetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Wi-Fi state, network state and connectivity actions all reach the same receiver,
            // which drives the current player manager.
            registerReceiver(networkReceiver, filter); // 注册网络状态变化广播
        }
        // 点赞收藏监听
        LocalLikeChangeManager.getInstance().addLikeListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        // 使用广播接收登录状态
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_login");
        filter.addAction("user_delete_comment");
        // This receiver is registered with the local broadcast manager, so only broadcasts sent
        // inside the app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }

    /**
     * 加载文章信息
     */
    private void loadArticleDetail() {
        // A response with no data or no article leaves the page unbound, with no player and no
        // chat.
        new ArticleDetailSkipScoreTask(new APIExpandCallBack<ArticleDetailSkipScoreBean>() {
            @Override
            public void onSuccess(@Nullable ArticleDetailSkipScoreBean data) {
                if (data != null && data.getArticle() != null) {
                    bindArticle(data.getArticle());
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(bgImage)).exe(this.articleId, this.fromChannel, this.topId);
        // 进行腾讯云登录
        TUIUtils.loginIM(UserBiz.get().getAccountID());
    }

    /**
     * 设置播放器参数和内容
     *
     * @param stream
     * @param isMulti
     * @param streamIndex
     */
    private void setupPlayer(NativeLiveInfoBean.StreamInfoBean stream, boolean isMulti, int streamIndex) {
        boolean enableComment;
        String videoUrl;
        // The cover is shown again each time a player is set up, including on a stream switch.
        thumbImage.setVisibility(View.VISIBLE);
        topView.setCurrentStream(streamIndex);
        // Status 1 plays the live URL, status 2 plays the playback URL, and any other value gets
        // an empty URL; comments are enabled only for a live stream with a non-empty URL.
        if (stream.getStream_status() == 1) {
            // 直播
            videoUrl = stream.getStream_url();
            enableComment = !TextUtils.isEmpty(videoUrl);
        } else if (stream.getStream_status() == 2) {
            // 重播
            videoUrl = stream.getPlayback_url();
            enableComment = false;
        } else {
            // 预告
            videoUrl = "";
            enableComment = false;
        }
        // 更新视频总时长
        int issueLiveDuration = NewsUtils.getReplayLiveDuration(article, streamIndex);
        // The article duration is overwritten only when a positive replay duration exists for this
        // stream.
        if (issueLiveDuration > 0) {
            article.setVideo_duration(issueLiveDuration);
        }
        playerManager = new HorizontalLivePlayerManager(); // 控制者
        // The title doubles as the video URL, and openFullScreen uses it as the progress cache
        // key.
        ShortVideoBuilder builder = new ShortVideoBuilder(this)
                .setTitle(videoUrl).setCommentsEnabled(enableComment)
                .setPlayOnVisible(false).setContainer(playerView)
                .setArticle(article).setFullScreen(isMulti).setPosition(streamIndex);
        playerManager.setControllerView(controllerView);
        // The cover is handed to the player manager along with the controller before the builder
        // is loaded.
        playerManager.addPlayerView(thumbImage); // 把封面图添加到播放器中
        playerManager.loadBuilder(builder);
        // Pointing the existing receiver at the new manager lets network changes keep reaching the
        // stream now playing.
        if (networkReceiver != null) {
            networkReceiver.setPlayerManager(playerManager);
        }
    }

    /**
     * 直播间内拆红包的动画
     *
     * @param image
     */
    private void flyImageToTopView(ImageView image) {
        // A detached image is skipped, for example one removed because showLuckyBag ran again.
        if (image == null || image.getParent() == null) return;
        int[] location = new int[2];
        image.getLocationOnScreen(location);
        // The point being measured is the image's centre on screen, found by adding half of its
        // measured size to its top-left corner.
        location[0] += image.getMeasuredWidth() / 2;
        location[1] += image.getMeasuredHeight() / 2;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(image, View.SCALE_X, 1.0f, 0.25f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(image, View.SCALE_Y, 1.0f, 0.25f);
        // The offset is target minus centre, for example a target x of 900 and a centre x of 540
        // gives a 360 px move right.
        ObjectAnimator transX = ObjectAnimator.ofFloat(image,
                View.TRANSLATION_X, LiveTopView.location[0] - location[0]);
        ObjectAnimator transY = ObjectAnimator.ofFloat(image,
                View.TRANSLATION_Y, LiveTopView.location[1] - location[1]);

        // All four animators run together for 1000 ms after a 200 ms delay, shrinking the image to
        // a quarter of its size as it moves.
        animatorSet.setDuration(1000);
        animatorSet.setStartDelay(200);
        animatorSet.playTogether(scaleX, scaleY, transX, transY);

        // scaleX has the same duration as the other animators, so its end marks the end of the
        // whole flight.
        scaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed and the top view's own bag is revealed in its
                // place.
                liveRootLayout.removeView(image);
                topView.getLuckyBagView().setVisibility(View.VISIBLE);
            }
        });

        animatorSet.start();
    }

    /**
     * 显示直播间内拆红包
     */
    private void showLuckyBag() {
        // A bag image that is still attached is removed first, so repeated triggers do not stack
        // images.
        if (luckyBagImage != null && luckyBagImage.getParent() == liveRootLayout) {
            liveRootLayout.removeView(luckyBagImage);
        }
        luckyBagImage = new ImageView(this);
        // A generated id is required because ConstraintSet addresses views only by id.
        luckyBagImage.setId(ViewCompat.generateViewId());
        luckyBagImage.setImageResource(R.mipmap.module_ic_live_lucky_bag);
        liveRootLayout.addView(luckyBagImage);
        // 重新设置布局 (直播间内拆红包的位置位于屏幕底部居中)
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints keeps every other view in place when the set is applied.
        set.clone(liveRootLayout);
        set.connect(luckyBagImage.getId(), ConstraintSet.START, liveRootLayout.getId(), ConstraintSet.START, 0);
        set.connect(luckyBagImage.getId(), ConstraintSet.END, liveRootLayout.getId(), ConstraintSet.END, 0);
        set.connect(luckyBagImage.getId(), ConstraintSet.BOTTOM, liveRootLayout.getId(), ConstraintSet.BOTTOM, 0);
        set.constrainWidth(luckyBagImage.getId(), ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(luckyBagImage.getId(), ConstraintSet.WRAP_CONTENT);
        // Places the bag horizontally centred, 156 dp above the bottom of the root layout.
        set.setMargin(luckyBagImage.getId(), ConstraintSet.BOTTOM, UIUtils.dp2px(156));
        set.applyTo(liveRootLayout);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(luckyBagImage, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(luckyBagImage, View.SCALE_Y, 0f, 1f);
        // The bag pops from zero to full scale in 670 ms, and the end of scaleX then starts the
        // flight to the top view.
        animatorSet.setDuration(670);
        animatorSet.playTogether(scaleX, scaleY);
        scaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flyImageToTopView(luckyBagImage);
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the full-screen activity's result is handled here.
        if (requestCode == RequestCode.REQUEST_CODE_LAND_FULLSCREEN_ACTIVITY) {
            // Without a controller nothing is stored, so onResume takes its normal path.
            if (playerManager == null || playerManager.getVideoController() == null) return;
            Intent intent = getIntent();
            // The result is stored in this activity's own Intent because onResume runs after
            // onActivityResult and reads these extras.
            intent.putExtra("on_land_fullscreen_result", true);
            // When the result has no data or no "key_is_playing" extra, the local player's current
            // state is stored instead.
            boolean defPlaying = !playerManager.getVideoController().isPaused();
            boolean playing = data != null ? data.getBooleanExtra("key_is_playing", defPlaying) : defPlaying;
            intent.putExtra("key_is_playing", playing);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker flags as too fast are dropped, so fullscreen does not open twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == spreadButton.getId()) {
            openFullScreen();
        }
    }

    @Override
    public void onCollectChange(String accId, int type, boolean collected, long number) {
        // Only article-type collect changes matter, and they must match the id that NewsUtils
        // derives from this article.
        if (!CollectUtils.isArticle(type)) return;
        if (article != null && TextUtils.equals(accId, NewsUtils.getLikeAndCollectId(article))) {
            article.setFollowed(collected);
        }
    }

    /**
     * Runs initArgs before loadArticleDetail, because the request needs the ids. It also runs
     * initView before registerListeners, which uses the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setLightStatusBar(this);
        // The screen stays on while this page is shown, since the page plays live video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 开启常亮
        setContentView(R.layout.module_player_activity_horizontal_live);
        initArgs();
        initView();
        registerListeners();
        loadArticleDetail();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the receivers, and the exit report is sent before
        // super.onDestroy.
        if (playerManager != null) {
            playerManager.onDestroy();
        }
        if (chatView != null) {
            chatView.release();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            // The field is cleared so later calls to setupPlayer or the lifecycle methods skip the
            // unregistered receiver.
            networkReceiver = null;
        }
        reportExitAnalytics();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        super.onDestroy();
    }

    @Override
    public void onLikeChange(String accId, boolean liked, long number) {
        // Only changes for this article's like/collect id update the stored like state, the
        // formatted count and the icon.
        if (article != null && TextUtils.equals(accId, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(liked);
            article.setLike_count(number);
            if (chatView != null) {
                String text = FormatUtils.getCountGeneral(HorizontalLiveActivity.this, number);
                chatView.setLikeCount(text);
                chatView.updateLikeIcon();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing applies only when a player with a controller exists.
        if (playerManager != null && playerManager.getVideoController() != null) {
            playerManager.onPause();
        }
        if (networkReceiver != null) {
            // Network changes are ignored while the page is paused and handled again after
            // onResume.
            networkReceiver.setIgnoreChanges(true);
        }
        // Like animation stops while the page is paused and restarts in onResume.
        chatView.setLikeAnimating(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        boolean predictMuted;
        // The full-screen result is used once; its extras are removed so later resumes take the
        // other branch.
        if (intent.getBooleanExtra("on_land_fullscreen_result", false)) {
            predictMuted = intent.getBooleanExtra("key_is_playing", false);
            intent.removeExtra("key_is_playing");
            intent.removeExtra("on_land_fullscreen_result");
        } else {
            // When there is no manager or player, or the user did not pause playback, the
            // value is true.
            predictMuted = playerManager == null || playerManager.getVideoController() == null || !playerManager.getVideoController().isPausedTemporarily();
        }
        // The computed value reaches the player only when a manager and controller exist.
        if (playerManager != null && playerManager.getVideoController() != null) {
            playerManager.setMuted(predictMuted);
        }
        if (networkReceiver != null) {
            networkReceiver.setIgnoreChanges(false);
        }
        chatView.setLikeAnimating(true);
    }

    @Override
    public void onShareCountChange(String accId, long shareCount) {
        // Only share count changes that match this article's id update the stored count and the
        // chat view.
        if (article != null && TextUtils.equals(accId, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(shareCount);
            if (chatView != null) {
                chatView.setShareCount(shareCount);
            }
        }
    }
}
