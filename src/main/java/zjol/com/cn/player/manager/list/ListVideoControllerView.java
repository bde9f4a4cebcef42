/*
 * Overlay UI for a video playing in a list item: a mute toggle, a progress bar, a loading
 * indicator, a live badge and a watermark. The list player manager shows loading after
 * preparation, switches to playing controls when playback starts, and pushes position updates
 * every timer tick. Compared with the banner controller, it does not touch the builder's overlay,
 * anchor or banner, and it has no tap handling. The player is fixed in the constructor, so
 * setPlayer and the other listener callbacks are left empty.
 */
package zjol.com.cn.player.manager.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.ListVideoProgressView;

public class ListVideoControllerView extends FrameLayout implements IVideoControllerView {

    /**
     * Read for the comments flag, the container locale and the article used by analytics.
     */
    private ShortVideoBuilder builder;
    /**
     * Player that the mute toggle acts on; it is null-checked on each toggle, and setPlayer never
     * changes it.
     */
    private VOLCVideoController player;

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
    private LinearLayout statusLayout;
    // 直播中动画
    private ImageView livingAnimView;
    // 直播文字
    private TextView livingText;
    // 水印
    private ImageView waterMarkView;

    public ListVideoControllerView(ShortVideoBuilder builder, VOLCVideoController player) {
        super(builder.getActivity());
        this.builder = builder;
        this.player = player;
        initView(builder.getActivity());
    }

    /**
     * Requires a non-null article, since each field is dereferenced directly; the event ID and
     * name are always passed together.
     */
    private void trackClick(String eventId, String eventName) {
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
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.module_player_list_video_controller_view, this, true);
        statusLayout = view.findViewById(R.id.module_player_ll_video_status);
        livingAnimView = view.findViewById(R.id.module_player_iv_living_anim);
        volumeCheckBox = view.findViewById(R.id.module_player_cb_list_video_volume);
        progressBar = view.findViewById(R.id.module_player_list_progress_bar);
        livingText = view.findViewById(R.id.module_player_tv_living);
        waterMarkView = view.findViewById(R.id.module_player_iv_water_mark);
        // The animated live icon is loaded only when comments are enabled, which matches the
        // branch in showPlaying that shows the status layout.
        if (builder.isCommentsEnabled()) {
            GlideApp.with(livingAnimView).load(R.mipmap.module_player_ic_anim_living).into(livingAnimView);
        }
        loadingLayout = view.findViewById(R.id.module_player_ll_loading);
        loadingImage = view.findViewById(R.id.module_player_iv_loading);
        loadingText = view.findViewById(R.id.module_player_tv_loading);
        // The label language is decided from the container, so the same activity can show either
        // language per container.
        boolean isEnglish = ContextUtils.isEnglishView(builder.getContainer());
        livingText.setText(isEnglish ? "Live Now" : "直播中");
        loadingText.setText(isEnglish ? "Loading" : "加载中");
        GlideApp.with(loadingImage).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingImage);

        //音量, 全局设置（获取音量）
        volumeCheckBox.setChecked(!SettingBiz.get().isSilent());
        volumeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The global flag changes first, so players started later by the manager also
                // start muted or unmuted to match.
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
        // Stays visible until showPlaying hides it; no other method here hides it.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateProgress(long current, long duration) {
        // Called by the manager's 500 ms timer with the player's current position and total
        // duration.
        progressBar.updateProgress(current, duration);
    }

    @Override
    public void showPlaying() {
        //加载完毕，显示播放进度
        volumeCheckBox.setVisibility(View.VISIBLE);
        // A null builder is treated as on-demand video, so the progress bar is shown; for live
        // content the progress bar keeps its previous visibility.
        if (builder != null && builder.isCommentsEnabled()) { //直播、音频、视频
            statusLayout.setVisibility(View.VISIBLE);
        } else {     //点播
            progressBar.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPaused() {
        // Only the progress bar is hidden; the volume toggle and live status stay as showPlaying
        // left them.
        progressBar.setVisibility(View.GONE);
    }
}
