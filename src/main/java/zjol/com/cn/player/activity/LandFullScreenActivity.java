/*
 * Plays one article's video full screen in landscape and hands the play state back to the activity
 * that opened it. `launch` or `launchWithType` packs the play flag, stream index and article into
 * the intent and starts it for a result. `onCreate` sets up an immersive window, reads those
 * extras back, picks a URL from the article and starts a `LandFullScreenPlayerManager` with a
 * `ShortVideoBuilder`. On back, it returns whether playback is running, caches the position under
 * the builder title and releases the player. `onDestroy` releases the player only if back did not
 * already do so.
 */
package zjol.com.cn.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.com.jalvimex.biz.core.constant.RequestCode;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.fullscreen.LandFullScreenPlayerManager;

public class LandFullScreenActivity extends DailyActivity {
    /**
     * Read from the "data" extra; when it stays null, `initView` finishes the activity.
     */
    private ArticleBean article;
    /**
     * Defaults to true and is kept when the intent or its extras are missing; it is passed to the
     * builder's `setControlsVisible`.
     */
    private boolean isPlaying = true;
    /**
     * Index into the live stream list, 0 unless the "key_live_stream_index" extra says otherwise.
     */
    private int streamIndex = 0;
    private LandFullScreenPlayerManager playerManager;
    private RelativeLayout container;

    /***
     * 打开全屏播放页
     * article 文章对象
     * streamIndex 播放第几路流，只有直播和视频直播接口使用
     * isPlaying 是否处于播放状态
     */
    public static void launch(Activity activity, ArticleBean article, int streamIndex, boolean isPlaying) {
        // Type 0 always selects this landscape activity rather than the reverse one.
        launchWithType(activity, article, streamIndex, isPlaying, 0);
    }

    /***
     * 打开全屏播放页
     * article 文章对象
     * streamIndex 播放第几路流，只有直播和视频直播接口使用
     * isPlaying 是否处于播放状态
     * 判断跳转哪个类型的全屏页面
     * type == 0 全屏横屏
     * type != 0 全屏反向横屏
     */
    public static void launchWithType(Activity activity, ArticleBean article, int streamIndex, boolean isPlaying, int type) {
        // Any nonzero type, for example 1, opens `ReverseLandFullScreenActivity` with the same
        // extras.
        Intent intent = new Intent(activity
                , type == 0 ? LandFullScreenActivity.class : ReverseLandFullScreenActivity.class);
        Bundle bundle = new Bundle();
        //是否处于播放状态
        bundle.putBoolean("key_is_playing", isPlaying);
        //播放第几路流，只有直播和视频直播接口使用
        bundle.putInt("key_live_stream_index", streamIndex);
        // A null article is left out of the bundle, so the opened page finds no "data" extra and
        // closes itself in `initView`.
        if (article != null) {
            bundle.putSerializable("data", article);
        }
        intent.putExtras(bundle);
        // The caller matches this request code to read the "key_is_playing" result that
        // `onBackPressed` sets.
        activity.startActivityForResult(intent, RequestCode.REQUEST_CODE_LAND_FULLSCREEN_ACTIVITY);
    }

    /**
     * Copies the three extras into fields; a missing intent or bundle returns early and keeps the
     * field defaults.
     */
    private void initArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        article = (ArticleBean) bundle.getSerializable("data");
        isPlaying = bundle.getBoolean("key_is_playing");
        streamIndex = bundle.getInt("key_live_stream_index");
    }

    private void initView() {
        container = findViewById(R.id.container);
        if (article == null) {
            finish();
            return;
        }
        String videoUrl = "";
        boolean commentOnly = false;
        // Live articles take their URL from the chosen stream; every other doc type uses the
        // article's plain video URL.
        if (article.getDoc_type() == DocType.LIVE) {
            // Guards the lookup; with two streams and `streamIndex` 2, size 2 <= 2 holds, so
            // `videoUrl` stays empty and comments stay off.
            if (article.getNative_live_info() == null
                    || article.getNative_live_info().getStream_infos() == null
                    || (article.getNative_live_info().getStream_infos().size() <= streamIndex)
                    || article.getNative_live_info().getStream_infos().get(streamIndex) == null) {
            } else {
                NativeLiveInfoBean.StreamInfoBean streamInfoBean = article.getNative_live_info().getStream_infos().get(streamIndex);
                // Status 1 plays the live stream URL and turns comments on; status 2 plays the
                // playback URL; any other status plays the prepare video URL. An empty candidate
                // leaves `videoUrl` empty.
                if (streamInfoBean.getStream_status() == 1) {
                    if (TextUtils.isEmpty(streamInfoBean.getStream_url())) {
                    } else {
                        videoUrl = streamInfoBean.getStream_url();
                        commentOnly = true;
                    }
                } else if (streamInfoBean.getStream_status() == 2) {
                    if (TextUtils.isEmpty(streamInfoBean.getPlayback_url())) {
                    } else {
                        videoUrl = streamInfoBean.getPlayback_url();
                    }
                } else {
                    if (TextUtils.isEmpty(article.getNative_live_info().getPrepare_hot_video_url())) {
                    } else {
                        videoUrl = article.getNative_live_info().getPrepare_hot_video_url();
                    }
                }
            }
        } else {
            videoUrl = article.getVideo_url();
        }
        //重置回放时长
        int duration = NewsUtils.getReplayLiveDuration(article, streamIndex);
        // Only a positive replay duration replaces the article's stored duration; zero or negative
        // keeps it.
        if (duration > 0) {
            article.setVideo_duration(duration);
        }
        // The chosen URL goes in through `setTitle`; `onBackPressed` reads it back with `getTitle`
        // as the key for the saved position.
        ShortVideoBuilder builder = new ShortVideoBuilder(LandFullScreenActivity.this)
                .setContainer(container)
                .setArticle(article)
                .setPlayOnVisible(false)
                .setTitle(videoUrl)
                .setCommentsEnabled(commentOnly)
                .setPosition(streamIndex)
                .setControlsVisible(isPlaying);
        playerManager = new LandFullScreenPlayerManager();
        playerManager.start(builder);
    }

    @Override
    public void onBackPressed() {
        // The result carries false when no player exists, so the caller never resumes a player
        // that was not created.
        Bundle bun = new Bundle();
        bun.putBoolean("key_is_playing", playerManager != null && playerManager.isPlaying());
        setResult(Activity.RESULT_OK, new Intent().putExtras(bun));
        // Switches back to portrait before the activity is closed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (playerManager != null) {
            // Saves progress only when there is a non-empty title key and a controller to read the
            // position from.
            if (playerManager.getBuilder() != null
                    && !TextUtils.isEmpty(playerManager.getBuilder().getTitle())
                    && playerManager.getVideoController() != null) {
                PlayerCache.getInstance().setProgress(playerManager.getBuilder().getTitle(), playerManager.getVideoController().getCurrentPosition());
            }

            playerManager.onDestroy();
            // Clearing the field stops `onDestroy` from destroying the same manager a second time.
            playerManager = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (playerManager != null) {
            playerManager.onDestroy();
            playerManager = null;
        }
        super.onDestroy();
    }

    /**
     * Runs before `super.onCreate` and `setContentView`, because `requestWindowFeature` must be
     * called before any content is added.
     */
    private void setupFullScreenWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Hides the navigation bar in immersive mode, so it comes back only on a user swipe.
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(attrs);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupFullScreenWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_activity_daily_full_screen);

        // Arguments must be read before `initView`, which depends on `article`, `streamIndex` and
        // `isPlaying`.
        initArgs();
        initView();
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }
}
