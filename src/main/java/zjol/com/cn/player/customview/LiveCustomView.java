/*
 * Overlay for live-stream items. bindData sets the title, source and a status badge from the
 * article's live_status. It shows a chat-room button for status 1, or a detail button plus source
 * text for any other status. Both buttons log an analytics event and open the live page through
 * openLive, which rewrites the URL path for vertical streams. The player-related hooks from
 * BaseCustomView are empty here, and getZanView returns null.
 */
package zjol.com.cn.player.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.utils.PlayerSettings;

public class LiveCustomView extends BaseCustomView implements View.OnClickListener {
    private TextView docTitle;
    private TextView detailButton;
    private TextView chatRoomButton;
    private LinearLayout statusContainer;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView sourceText;
    /**
     * Set by bindData (true only for live_status 1) and read by show to decide whether the detail
     * button and source come back.
     */
    private boolean live;

    public LiveCustomView(Context context) {
        this(context, null);
    }

    public LiveCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When this returns, the base constructor has already inflated the layout and run bindViews.
     */
    public LiveCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts from the article URL. For vertical-video URLs only the path is replaced by the
     * vertical-live route, so scheme, host and query are kept. The caller's guard ensures the
     * article and URL are present, and the mobile-network setting is turned on before navigating.
     */
    private void openLive() {
        String url = article.getUrl();
        if (NewsUtils.isVerticalVideo(article.getUrl())){
            String pageName = getContext().getString(R.string.router_path_player_vertical_live);
            Uri uri = Uri.parse(article.getUrl());
            Uri temp = uri.buildUpon().path(pageName).build();
            url = temp.toString();
        }
        PlayerSettings.setMobileNetAllowed(true);
        Nav.with(getContext())
                .to(url);
    }

    @Override
    protected void bindData() {
        // A null article leaves every view as it was.
        if (null == article) return;
        docTitle.setText(article.getDoc_title());

        // live_status 1 means live. Every other value, including 0 and unexpected ones, takes the
        // non-live button layout.
        int liveStatus = article.getLive_status();
        if (liveStatus == 1) {
            live = true;
            detailButton.setVisibility(GONE);
            sourceText.setVisibility(GONE);
            chatRoomButton.setVisibility(VISIBLE);
        } else {
            live = false;
            detailButton.setVisibility(VISIBLE);
            sourceText.setVisibility(VISIBLE);
            chatRoomButton.setVisibility(GONE);
        }
        // The source text is set even when it is hidden for a live item, so it is ready if a later
        // bind shows it.
        sourceText.setText(article.getSource());

        // The badge has three styles. Status 1 gets the red background, white text and an animated
        // GIF icon loaded by Glide. Status 0 gets the playback style, and any other value, such as
        // 2 or -1, gets the preview style. Both non-live styles hide the icon, which matters when
        // this view was earlier bound to a live item.
        if (liveStatus == 1) {
            statusContainer.setBackgroundResource(R.drawable.moudle_player_bg_r2_ff392d);
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            statusIcon.setVisibility(VISIBLE);
            GlideApp.with(statusIcon.getContext()).asGif()
                    .load(R.mipmap.module_biz_ic_living)
                    .into(statusIcon);
            statusText.setText(getContext().getString(R.string.module_player_living));
        } else if (liveStatus == 0) {
            statusContainer.setBackgroundResource(R.drawable.module_player_bg_r2_dbf6f9);
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
            statusIcon.setVisibility(GONE);
            statusText.setText(getContext().getString(R.string.module_player_live_playback));
        } else {
            statusContainer.setBackgroundResource(R.drawable.moudle_player_bg_r2_main);
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            statusIcon.setVisibility(GONE);
            statusText.setText(getContext().getString(R.string.module_player_live_preview));
        }
    }

    @Override
    public void show() {
        // Without an article nothing is shown or logged.
        if (article != null) {
            statusContainer.setVisibility(VISIBLE);
            docTitle.setVisibility(VISIBLE);
            // For a live item, the detail button and source stay hidden as bindData left them.
            if (!live) {
                detailButton.setVisibility(VISIBLE);
                sourceText.setVisibility(VISIBLE);
            }
            PlayerAnalyUtils.analy(getContext(), "A0056", article);
        }
    }

    @Override
    public void hide() {
        // Hides the badge, title, detail button and source; without an article nothing changes.
        if (article != null) {
            statusContainer.setVisibility(GONE);
            docTitle.setVisibility(GONE);
            detailButton.setVisibility(GONE);
            sourceText.setVisibility(GONE);
        }
    }

    /**
     * This hook and the ones through seekTo have no effect for live items.
     */
    @Override
    public void setBottomMargin(boolean isLand) {

    }

    @Override
    public void setBottomBarVisible(boolean show) {

    }

    @Override
    public void setZanCount(int count) {

    }

    @Override
    public void setShareCount(int count) {

    }

    @Override
    public void setPlayState(boolean isPlaying, long totalMillisecond) {

    }

    @Override
    public void seekTo(long secondProgress) {

    }

    /**
     * Called from the BaseCustomView constructor; the fields assigned here have no initializers,
     * so these values survive construction.
     */
    @Override
    protected void bindViews(View view) {
        docTitle = view.findViewById(R.id.module_player_tv_live_doc_tile);
        detailButton = view.findViewById(R.id.module_player_tv_go_to_detail);
        chatRoomButton = view.findViewById(R.id.module_player_tv_go_to_chat_room);
        statusContainer = view.findViewById(R.id.module_player_ll_live_status);
        statusIcon = view.findViewById(R.id.module_player_iv_live_status);
        statusText = view.findViewById(R.id.module_player_tv_live_status);
        sourceText = view.findViewById(R.id.module_player_tv_source);

        // One listener handles both buttons, and onClick tells them apart by identity.
        detailButton.setOnClickListener(this);
        chatRoomButton.setOnClickListener(this);
    }

    @Override
    public void getCommentCount() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_player_live_custom_view;
    }

    /**
     * Live items have no like view, so callers get null.
     */
    @Override
    public ZanView getZanView() {
        return null;
    }

    @Override
    public void setRedPacketStatus(int status) {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any other check.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // With a missing article or empty URL, no event is logged and no page opens, so openLive
        // can rely on a URL.
        if (null == article || TextUtils.isEmpty(article.getUrl())) {
            return;
        }
        // Both branches log event 530001 with the same label and article fields, differing only in
        // the action text, then open the same live page.
        if (v == detailButton) {

            Analytics.createWithPageTypeAndEnd("530001", "", false)
                    .setLabel("进入直播间")
                    .setAction("点击查看详情")
                    .setMlfId(article.getMlf_id())
                    .setArticleId(article.getId())
                    .setListTitle(article.getList_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .build()
                    .reset();

            openLive();
        } else if (v == chatRoomButton) {

            Analytics.createWithPageTypeAndEnd("530001", "", false)
                    .setLabel("进入直播间")
                    .setAction("点击进入直播间")
                    .setMlfId(article.getMlf_id())
                    .setArticleId(article.getId())
                    .setListTitle(article.getList_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .build()
                    .reset();

            openLive();
        }
    }
}
