/*
 * Overlay UI for a video playing inside a banner card: a mute toggle, a progress bar, a loading
 * indicator, a live badge and a watermark. The list player manager drives it through showLoading,
 * showPlaying, showPaused and updateProgress. showPlaying and showPaused also switch the builder's
 * overlay container and anchor view. They stop the banner's auto-rotation while video plays and
 * restart it when paused. A tap pauses a playing video, or otherwise opens the article. The player
 * is fixed in the constructor, so setPlayer and the other listener callbacks are left empty.
 */
package zjol.com.cn.player.manager.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.ListVideoProgressView;

/**
 * 短视频控制器，控制短视频的UI显示
 */
public class BannerVideoControllerView extends RelativeLayout implements IVideoControllerView, View.OnClickListener {

    /**
     * Source of the article, container, overlay, anchor and banner; it is only set by the
     * constructor.
     */
    private ShortVideoBuilder builder;
    // 音量控制
    private CheckBox volumeCheckBox;
    // 播放进度条
    private ListVideoProgressView progressBar;
    // 加载指示器
    private LinearLayout loadingLayout;
    // 加载动画
    private ImageView loadingImage;
    // 加载提示文字
    private TextView loadingText;
    // 直播状态布局
    private LinearLayout liveStatusView;
    // 直播中动画
    private ImageView livingAnimView;
    // 直播文字
    private TextView livingText;
    // 水印
    private ImageView waterMarkView;

    /**
     * Player used by the mute toggle and tap handling; setPlayer does not replace it.
     */
    private VOLCVideoController player;

    public BannerVideoControllerView(ShortVideoBuilder builder, VOLCVideoController player) {
        super(builder.getActivity());
        this.builder = builder;
        this.player = player;
        // Views are built in the constructor, so every UI method can rely on the inflated children
        // being present.
        initView(builder.getActivity());
    }



    /**
     * 点击事件埋点
     */
    private void trackClick(String eventId, String eventName) {
        // Requires a non-null article, because each of its fields is read without a check; the
        // event ID and the name passed in always travel as a pair.
        ArticleBean bean = builder.getArticle();
        Analytics.createWithPageTypeAndEnd(eventId, "频道模块页面", false)
                .setSelfObjectId(bean.getId())
                .setObjectID(bean.getMlf_id())
                .setObjectShortName(bean.getDoc_title())
                .setUrl(bean.getUrl())
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setPageCode("C21")
                .setAccountNickName(bean.getAccount_nick_name())
                .setAccountId(bean.getAccount_id())
                .setEventName(eventName)
                .build()
                .sendEvent();
    }

    private void initView(Activity activity) {
        // Inflated with attachToRoot true, so the returned view is this layout itself and the
        // lookups search its children.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.module_player_banner_video_controller_view, this, true);
        liveStatusView = view.findViewById(R.id.module_player_view_banner_live_status);
        livingText = view.findViewById(R.id.module_player_tv_banner_living);
        livingAnimView = view.findViewById(R.id.module_player_iv_banner_living_anim);   //直播中动画
        volumeCheckBox = view.findViewById(R.id.module_player_cb_banner_video_volume);
        progressBar = view.findViewById(R.id.module_player_banner_progress_bar);
        loadingLayout = view.findViewById(R.id.module_player_ll_loading);
        loadingImage = view.findViewById(R.id.module_player_iv_loading);
        loadingText = view.findViewById(R.id.module_player_tv_loading);
        waterMarkView = view.findViewById(R.id.module_player_iv_water_mark);
        GlideApp.with(loadingImage).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingImage);
        // The animated live icon is loaded only when comments are enabled, which is the same flag
        // that showPlaying uses to choose the live badge over the progress bar.
        if (builder.isCommentsEnabled()) {
            GlideApp.with(livingAnimView).load(R.mipmap.module_player_ic_anim_living).into(livingAnimView);
        }

        //音量, 全局设置（获取音量）
        volumeCheckBox.setChecked(!SettingBiz.get().isSilent());
        volumeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The global flag is written first, so the next player started by the manager
                // reads the new mute state in startPlayback.
                SettingBiz.get().setSilent(!isChecked); //更改全局静音设置
                if (isChecked) {
                    if (player != null) {
                        player.setMuted(false);
                    }
                    trackClick("A0046", "点击关闭静音按钮");
                } else {
                    if (player != null) {
                        player.setMuted(true);
                    }
                    trackClick("A0045", "点击开启静音按钮");
                }
            }
        });

        // Picks English or Chinese labels from the container's locale rather than from the
        // activity.
        boolean isEnglish = ContextUtils.isEnglishView(builder.getContainer());//是否是英文地区
        livingText.setText(isEnglish ? "Live Now" : "直播中");
        loadingText.setText(isEnglish ? "Loading" : "加载中");
        // The whole controller is the tap target; onClick relies on this being its only
        // registration.
        setOnClickListener(this);
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        //builder在构造时已设置
    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener listener) {
    }

    @Override
    public void setZanView(ZanView zanView) {

    }

    @Override
    public void setPlayer(VOLCVideoController player) {

    }

    @Override
    public void onPlayCompleted() {
    }

    @Override
    public void onPlayError() {
    }

    /**
     * 视频缓冲开始
     */
    @Override
    public void onBufferStart() {
    }

    /**
     * 视频缓冲结束(开始播放)
     */
    @Override
    public void onBufferEnd() {
    }

    @Override
    public boolean isFloating() {
        return false;
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 更新播放进度
     *
     * @param current  当前播放位置
     * @param duration 视频总长度
     */
    @Override
    public void updateProgress(long current, long duration) {
        progressBar.updateProgress(current, duration);
    }

    @Override
    public void showPlaying() {
        //加载完毕，显示播放进度
        volumeCheckBox.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        // When builder is null, only the volume and loading views change, and the progress bar and
        // live badge keep their previous visibility.
        if (builder != null) {
            if (builder.getOverlayContainer() != null) {
                builder.getOverlayContainer().setVisibility(View.GONE);
            }
            if (builder.getAnchorView() != null) {
                builder.getAnchorView().setVisibility(View.GONE);
            }
            // For on-demand video the progress bar replaces the live badge; in the live branch the
            // progress bar is not touched and keeps whatever showPaused last set.
            if (!builder.isCommentsEnabled()) {     //点播
                progressBar.setVisibility(View.VISIBLE);
                liveStatusView.setVisibility(View.GONE);
            } else {    //直播、音频、视频
                liveStatusView.setVisibility(View.VISIBLE);
            }
            if (builder.getBanner() != null) {  //banner图轮播
                // Stops banner rotation so the card holding this video is not scrolled away while
                // it plays.
                builder.getBanner().stopAutoPlay();
            }
        }
    }

    @Override
    public void showPaused() {
        // Hides every playback control and restores the cover overlay and banner rotation, which
        // reverses what showPlaying does.
        progressBar.setVisibility(View.GONE);
        liveStatusView.setVisibility(View.GONE);
        volumeCheckBox.setVisibility(View.GONE);
        if (builder != null) {
            if (builder.getOverlayContainer() != null) {
                builder.getOverlayContainer().setVisibility(View.VISIBLE);
            }
            if (builder.getBanner() != null) {
                builder.getBanner().startAutoPlay();
            }
            if (builder.getAnchorView() != null) {
                builder.getAnchorView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the tracker's window are ignored, so one double tap cannot pause
        // and then open the article.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == this) {
            if (player == null) return;
            if (player.isPlaying()) {
                // showPaused is called directly instead of waiting for the player's pause
                // callback, so the overlay returns at once.
                player.pauseTemporarily();
                showPaused();
            } else {
                if (builder == null) return;
                ArticleBean bean = builder.getArticle();
                if (bean == null) return;
                // Opening through the attached fragment when one exists; a view outside any
                // fragment falls back to its context.
                Fragment fragment = BaseFragment.findAttachFragmentByView(this);
                if (fragment == null) {
                    NewsUtils.itemClick(getContext(), bean);
                } else {
                    NewsUtils.itemClick(fragment, bean);
                }
            }
        }
    }
}
