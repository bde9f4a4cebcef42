/*
 * Overlay for a vertical live stream that binds one article to the right-side widget container, an
 * optional link widget, a viewer-count label and the content view. bindViews caches child views
 * from the inflated layout, and bindData fills them from the article field. After layout, bindData
 * aligns an external live title against the count label. Most setters delegate directly to the
 * widget container. show and hide toggle visibility, and show also records an analytics event.
 */
package zjol.com.cn.player.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.OnClearScreenListener;
import zjol.com.cn.player.impl.ILiveChatTitle;
import zjol.com.cn.player.ui.widget.LinkWidgetContainer;
import zjol.com.cn.player.ui.widget.LiveContentView;
import zjol.com.cn.player.ui.widget.LiveVideoWidgetContainer;

public class VerticalLiveCustomView extends BaseCustomView {
    private LiveVideoWidgetContainer widgetContainer;
    private LiveContentView contentView;
    private ViewStub linkWidgetStub;
    private LinkWidgetContainer linkWidget;
    private TextView peopleCountView;
    private ILiveChatTitle liveTitleView;

    public VerticalLiveCustomView(Context context) {
        this(context, null);
    }

    public VerticalLiveCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalLiveCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 修改对齐
     */
    private void alignLiveTitle() {
        // Computes the offset passed to the title: 36dp when the count is hidden, otherwise the
        // label's measured width plus 48dp, e.g. 100px + 96px = 196px at density 2.
        int w = UIUtils.dp2px(36);
        if (peopleCountView.getVisibility() == VISIBLE) {
            w = peopleCountView.getWidth() + UIUtils.dp2px(36 + 12);
        }
        // The title is supplied later through setLiveTitle, so it may still be null when the
        // posted call runs.
        if (liveTitleView != null)
            liveTitleView.setUnreadCount(w);
    }

    @Override
    protected void bindData() {
        widgetContainer.setData(article);
        if (!TextUtils.isEmpty(article.getRecommend_text())) {
            // The stub is inflated only on first use: inflating removes a ViewStub from its
            // parent, so a second inflate would fail. Later binds only toggle visibility.
            if (linkWidget == null) {
                View rootView = linkWidgetStub.inflate();
                linkWidget = (LinkWidgetContainer) rootView.findViewById(R.id.module_player_view_stub_link_widget);
            } else {
                linkWidget.setVisibility(View.VISIBLE);
            }
            // Changes the article itself before the link widget reads it.
            article.setRecommend_type(1);
            linkWidget.setData(article);
        } else {
            if (linkWidget != null) {
                linkWidget.setVisibility(View.GONE);
            }
        }
        int statusH = UIUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) peopleCountView.getLayoutParams();
        // Pushes the count label below the status bar with a 13dp gap.
        lp.topMargin = statusH + UIUtils.dp2px(13);
        String spreadOrReadCount = NewsUtils.getSpreadOrReadCount(getContext(), article);
        // The count is hidden when the live status is 2 or no spread/read count text is available.
        if (article.getLive_status() == 2 || TextUtils.isEmpty(spreadOrReadCount)) {
            peopleCountView.setVisibility(GONE);
        } else {
            peopleCountView.setVisibility(VISIBLE);
            peopleCountView.setText(spreadOrReadCount);
        }
        // Deferred until after layout, because getWidth returns 0 before the label has been
        // measured.
        peopleCountView.post(() -> VerticalLiveCustomView.this.alignLiveTitle());
        // The content view receives the same article after the widgets and label are set up.
        contentView.setArticle(article);

    }

    @Override
    public void show() {
        // Makes the overlay visible and logs a view event carrying the article.
        setVisibility(VISIBLE);
        PlayerAnalyUtils.analy(getContext(), "A0056", article);
    }

    @Override
    public void hide() {
        this.setVisibility(GONE);
    }

    @Override
    protected void bindViews(View v) {
        widgetContainer = (LiveVideoWidgetContainer) v.findViewById(R.id.ll_right_container);
        contentView = (LiveContentView) v.findViewById(R.id.content);
        linkWidgetStub = (ViewStub) v.findViewById(R.id.module_player_view_stub_link_widget);
        peopleCountView = (TextView) v.findViewById(R.id.tv_watch_people);
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        widgetContainer.setCollected(visible);
    }

    @Override
    public void setBottomMargin(boolean hasNavBar) {
    }

    @Override
    public void setZanCount(int zanCount) {
        widgetContainer.setCommentCount(zanCount);
    }

    @Override
    public void setShareCount(int shareCount) {
        widgetContainer.setFollowStatus(shareCount);
    }

    @Override
    public void setPlayState(boolean isLike, long videoId) {
        widgetContainer.setLikeStatus(isLike, videoId);
    }

    @Override
    public void getCommentCount() {
        widgetContainer.getCommentCount();
    }

    @Override
    public void setRedPacketStatus(int visibility) {
    }

    @Override
    public void seekTo(long position) {
        widgetContainer.setShareCount(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_player_vertical_live_custom_view;
    }

    @Override
    public ZanView getZanView() {
        return widgetContainer.getZanView();
    }

    public void setLiveTitle(ILiveChatTitle iLiveChatTitle) {
        this.liveTitleView = iLiveChatTitle;
    }

    public void setOnClearScreenListener(OnClearScreenListener listener) {
        widgetContainer.setOnClearScreenListener(listener);
    }
}
