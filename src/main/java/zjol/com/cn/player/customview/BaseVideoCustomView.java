/*
 * Short-video overlay base that shows or hides a widget container, a content view and a shadow
 * view together. Most setters and queries pass straight through to the VideoWidgetContainer found
 * in bindViews. On replay it reports through ReplayAnalyTask. When the channel check and non-empty
 * content both hold, it also resets the cached progress and opens a detail page, rewriting the
 * route when the URL has the video path.
 */
package zjol.com.cn.player.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.task.ReplayAnalyTask;
import zjol.com.cn.player.ui.widget.VideoWidgetContainer;

public class BaseVideoCustomView extends BaseCustomView {

    protected VideoWidgetContainer widgetContainer;
    protected ViewStub contentStub;
    /**
     * Never assigned in this class: a subclass must set it (ShortVideoCustomView inflates it from
     * contentStub). show, hide and setBottomMargin dereference it without a check.
     */
    protected View contentView;
    private View shadowView;

    public BaseVideoCustomView(Context context) {
        this(context, null);
    }

    /**
     * True only when the context is an Activity whose intent carries channel_type equal to
     * "daguan". Any other context, a null intent or a missing extra gives false, because
     * TextUtils.equals treats null as unequal to a non-null string.
     */
    private boolean isDaguanChannel() {
        if (getContext() instanceof Activity) {
            Intent intent = ((Activity) getContext()).getIntent();
            if (intent != null) {
                return TextUtils.equals("daguan", intent.getStringExtra("channel_type"));
            }
        }
        return false;
    }

    @Override
    protected void bindData() {
        widgetContainer.setData(article);
    }

    @Override
    public void show() {
        contentView.setVisibility(View.VISIBLE);
        widgetContainer.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);
        // Event A0056 is logged on every show call.
        PlayerAnalyUtils.analy(getContext(), "A0056", article);
    }

    @Override
    public void hide() {
        widgetContainer.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
    }

    @Override
    public void onReplay() {
        // Without an article nothing is reported and no navigation happens.
        if (article == null){
            return;
        }
        // The success callback is empty, so the task's result does not affect the rest of this
        // method.
        new ReplayAnalyTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void apiBean) {

            }
        }).exe(NewsUtils.getLikeAndCollectId(article),article.getVideo_url());

        // Both conditions must hold. For example, a replay on another channel, or one with empty
        // content, only reports and stays on the current page.
        if (isDaguanChannel() && !TextUtils.isEmpty(article.getContent())) {
            // The progress stored for this video URL is set to 0L before leaving for the detail
            // page.
            PlayerCache.getInstance().setProgress(article.getVideo_url(), 0L);
            navigateToDetail();
        }
    }

    @Override
    protected void bindViews(View root) {
        widgetContainer = root.findViewById(R.id.ll_right_container);
        contentStub = root.findViewById(R.id.view_stub_content);
        shadowView = root.findViewById(R.id.module_player_view_shadow);
    }

    @Override
    public void setBottomMargin(boolean isLand) {
        // Both casts need margin-capable layout params. In landscape each view gets 49dp below it;
        // otherwise the widget container gets 25dp and the content view 15dp.
        ViewGroup.MarginLayoutParams widgetParams = (ViewGroup.MarginLayoutParams) widgetContainer.getLayoutParams();
        widgetParams.setMargins(0, 0, 0, isLand ? UIUtils.dp2px(49) : UIUtils.dp2px(25));
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        contentParams.setMargins(0, 0, 0, isLand ? UIUtils.dp2px(49) : UIUtils.dp2px(15));
    }

    /**
     * This setter and the four after it pass their argument straight to a widget-container method
     * and keep no copy.
     */
    @Override
    public void setBottomBarVisible(boolean show) {
        widgetContainer.setCollected(show);
    }

    @Override
    public void setZanCount(int count) {
        widgetContainer.setCommentCount(count);
    }

    @Override
    public void setShareCount(int count) {
        widgetContainer.setFollowStatus(count);
    }

    @Override
    public void setPlayState(boolean isPlaying, long totalMillisecond) {
        widgetContainer.setLikeStatus(isPlaying, totalMillisecond);
    }

    @Override
    public void seekTo(long secondProgress) {
        widgetContainer.setShareCount(secondProgress);
    }

    protected void navigateToDetail() {
        String url = article.getUrl();
        // When the URL's path equals the video route, only the path is swapped for the
        // horizontal-video route; scheme, host and query are kept, so for example id=5 survives.
        // That branch also uses clearTop, while any other URL opens unchanged.
        if (TextUtils.equals(Uri.parse(url).getPath(), UIUtils.getStringById(R.string.router_path_video))) {
            Uri uri = Uri.parse(url);
            String path = UIUtils.getStringById(R.string.router_path_normal_horizontal_video);
            Uri temp = uri.buildUpon().path(path).build();
            Nav.with(getContext())
                    .clearTop()
                    .to(temp.toString());
        } else {
            Nav.with(getContext())
                    .to(url);
        }
        // Event 200007 is logged after either branch.
        PlayerAnalyUtils.analy(getContext(), "200007", article);
    }

    @Override
    public void getCommentCount() {
        widgetContainer.getCommentCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_player_short_video_custom_view;
    }

    @Override
    public VideoWidgetContainer getVideoWidgetContainer() {
        return widgetContainer;
    }

    @Override
    public ZanView getZanView() {
        return widgetContainer.getZanView();
    }

    @Override
    public void setRedPacketStatus(int status) {
        widgetContainer.setRedPacketStatus(status);
    }

    @Override
    public void setVideoContainer(ViewGroup rlContainerVideoMode) {
        // No-op when ll_right_container was not found in the layout.
        if (widgetContainer != null) {
            widgetContainer.setContainer(rlContainerVideoMode);
        }
    }

    public BaseVideoCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
