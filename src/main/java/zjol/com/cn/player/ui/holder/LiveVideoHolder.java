/*
 * Binds one live-stream item in a recycler list to a short-video player. The constructor picks a
 * vertical or horizontal layout. Only for horizontal does it size the player container to 16:9 and
 * prepare a horizontal stream list. bindView loads the cover, fills the stream list when
 * horizontal, creates a new ShortVideoPlayerManager, then calls setupPlayer. setupPlayer picks a
 * URL from the first stream entry and gives one builder to both the controller view and the
 * manager, so the manager must exist before setupPlayer runs.
 */
package zjol.com.cn.player.ui.holder;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerManager;
import zjol.com.cn.player.ui.adapter.LiveStreamAdapter;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;
import zjol.com.cn.player.utils.exo.CacheFactory;

/**
 * 直播 Holder
 */
public class LiveVideoHolder extends BaseShortVideoHolder implements View.OnAttachStateChangeListener {
    /**
     * Fixed at construction; it decides the layout, whether streamList is assigned and which cover
     * loader bindView uses.
     */
    private boolean vertical;
    private ImageView thumbView;
    /**
     * Assigned only for horizontal items, which is why setupStreamList is called only from the
     * horizontal branch of bindView.
     */
    private RecyclerView streamList;
    private ViewGroup liveContainer;
    private IVideoControllerView videoController;
    private BaseCustomView customView;
    private ShortVideoProgressView progressView;

    /**
     * Replaced by a new instance on each bindView, so getPlayerManager returns null until the
     * first bind.
     */
    private ShortVideoPlayerManager playerManager;

    public LiveVideoHolder(@NonNull ViewGroup parent, boolean vertical) {
        super(parent, vertical ? R.layout.module_player_item_vertical_live : R.layout.module_player_item_horizontal_live);
        this.vertical = vertical;

        thumbView = itemView.findViewById(R.id.thumb);
        liveContainer = itemView.findViewById(R.id.module_player_live_container);
        videoController = itemView.findViewById(R.id.module_player_live_video_controller);
        customView = itemView.findViewById(R.id.module_player_live_custom_view);
        progressView = itemView.findViewById(R.id.module_player_live_progress);

        if (!vertical) {
            // 竖版视频不做适配。
            liveContainer.getLayoutParams().height = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) * 9 / 16;
            streamList = itemView.findViewById(R.id.module_player_rv_live_stream);
            streamList.setLayoutManager(new LinearLayoutManager(streamList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            streamList.addItemDecoration(new ListSpaceDivider(6, 0, 0, 0, false, false, false));
        }

        // Registering here lets onViewAttachedToWindow show the cover again each time a recycled
        // item comes back on screen.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        // The cover is shown first so it sits over the container until playback replaces it.
        thumbView.setVisibility(View.VISIBLE);

        if (!vertical) {
            // 展示封面
            GlideApp.with(thumbView.getContext())
                    .load(NewsUtils.getLiveVideoCover(mData))
                    .centerCrop()
                    .into(thumbView);

            // 设置直播流列表
            setupStreamList();
        } else {
            // Vertical items load the cover through CacheFactory rather than Glide with
            // centerCrop.
            CacheFactory.getInstance().loadImage(NewsUtils.getLiveVideoCover(mData), thumbView);
        }

        playerManager = new ShortVideoPlayerManager();

        // 设置播放器。
        setupPlayer();
    }

    @Override
    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * 设置播放器。
     */
    @Override
    public void setupPlayer() {
        // Only the first stream entry is used; a null info bean or an empty list leaves streamInfo
        // null and videoUrl empty.
        NativeLiveInfoBean liveInfoBean = mData.getNative_live_info();
        NativeLiveInfoBean.StreamInfoBean streamInfo = null;
        String videoUrl = "";
        if (liveInfoBean != null) {
            List<NativeLiveInfoBean.StreamInfoBean> streamInfoList = liveInfoBean.getStream_infos();
            if (streamInfoList != null && !streamInfoList.isEmpty()) {
                streamInfo = streamInfoList.get(0);
            }
        }

        boolean isLive = false;

        // Status 1 takes the stream URL and counts as live only when that URL is non-empty; status
        // 2 takes the playback URL with isLive false; any other status leaves the URL empty.
        if (streamInfo != null && streamInfo.getStream_status() == 1) {
            videoUrl = streamInfo.getStream_url();
            isLive = !TextUtils.isEmpty(videoUrl);
        } else if (streamInfo != null && streamInfo.getStream_status() == 2) {
            videoUrl = streamInfo.getPlayback_url();
        }

        // The duration, defaulting to 0, is written back onto mData so later readers of the item
        // see it.
        int videoDuration = NewsUtils.getReplayLiveDuration(mData, 0);
        mData.setVideo_duration(videoDuration);

        playerManager.setControllerView(videoController);
        playerManager.setCustomView(customView);
        playerManager.setProgressView(progressView);
        playerManager.addPlayerView(thumbView);

        // The progress bar appears only for non-live items that have a URL, e.g. status 2 with a
        // playback URL; a live stream or an empty URL hides it.
        progressView.setVisibility(!isLive && !TextUtils.isEmpty(videoUrl) ? View.VISIBLE : View.GONE);
        customView.setData(mData);
        // The chosen URL is passed through setTitle, and comments are enabled only while the item
        // is live.
        ShortVideoBuilder builder = new ShortVideoBuilder(itemView.getContext())
                .setTitle(videoUrl)
                .setCommentsEnabled(isLive)
                .setContainer(liveContainer)
                .setArticle(mData)
                .setFullScreen(true)
                .setPosition(0);

        // The same builder instance goes to both controller and manager so they share one
        // configuration.
        videoController.setBuilder(builder);
        playerManager.setBuilder(builder);
    }

    protected void setupStreamList() {
        NativeLiveInfoBean liveInfoBean = mData.getNative_live_info();
        // The list appears only when the flag is 1 and there are at least two entries; a flag of 1
        // with a single entry hides it.
        boolean multiStream = liveInfoBean != null && liveInfoBean.getMulti_stream() == 1 && liveInfoBean.getStream_infos().size() > 1;
        if (multiStream) {
            // Marking entry 0 selected matches setupPlayer, which plays entry 0.
            liveInfoBean.getStream_infos().get(0).setSelected(true);
            streamList.setVisibility(View.VISIBLE);

            // 数据填充
            DecorAdapter<NativeLiveInfoBean.StreamInfoBean> adapter = new LiveStreamAdapter(liveInfoBean, mData.getLive_status());
            streamList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Rapid repeat taps are dropped so one tap opens one page.
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    if (mData == null || TextUtils.isEmpty(mData.getUrl())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The tapped index travels as an extra so the opened page can start on that
                    // stream.
                    bundle.putInt("key_live_stream_index", position);
                    // The chat-room route is chosen when live_room_type is nonzero and live_status
                    // is 1, otherwise the detail route; it replaces only the path of the item URL.
                    String fragmentPath = mData.getLive_room_type() != 0 && mData.getLive_status() == 1
                            ? UIUtils.getStringById(R.string.router_path_native_horizontal_live_chat_room) : UIUtils.getStringById(R.string.router_path_native_horizontal_live_detail);
                    Nav.with(view.getContext()).setExtras(bundle).to(Uri.parse(mData.getUrl())
                            .buildUpon()
                            .path(fragmentPath)
                            .build()
                            .toString());
                }
            });
        } else {
            streamList.setVisibility(View.GONE);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    @Override
    public void onViewAttachedToWindow(View v) {
        // Setting visibility on every attach keeps a reused holder from showing a hidden cover.
        if (thumbView != null) {
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaching needs no cleanup here.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
    }
    // </editor-fold>
}
