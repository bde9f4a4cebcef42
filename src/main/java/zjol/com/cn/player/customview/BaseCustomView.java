/*
 * Abstract ConstraintLayout base for overlays drawn over a player item. The constructor inflates
 * getLayoutId() into the view itself and hands the result to bindViews. setData stores an
 * ArticleBean and then calls bindData, so subclasses refresh their views from it. Subclasses
 * implement the visibility, count, play-state and widget hooks, and setPlayer only stores the
 * controller for them to use.
 */
package zjol.com.cn.player.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.VideoWidgetContainer;

public abstract class BaseCustomView extends ConstraintLayout {
    protected ArticleBean article;
    protected VOLCVideoController player;

    public BaseCustomView(Context context) {
        this(context, null);
    }

    /**
     * The new article replaces any earlier one, and bindData runs on every call.
     */
    public void setData(ArticleBean article) {
        this.article = article;
        bindData();
    }

    public void setPlayer(VOLCVideoController player) {
        this.player = player;
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, inflate returns this view, so bindViews receives the root
        // itself. bindViews runs inside this constructor, before subclass field initializers.
        // Subclass fields it assigns must therefore have no initializers, or they are reset
        // afterwards.
        View layout=inflateLayout(context, getLayoutId());
        bindViews(layout);
    }

    private View inflateLayout(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    protected abstract void bindData();

    public abstract void show();

    public abstract void hide();

    public void onReplay() {
    }

    protected abstract void bindViews(View layout);

    public abstract void setBottomMargin(boolean isLand);

    public abstract void setBottomBarVisible(boolean show);

    public abstract void setZanCount(int count);

    public abstract void setShareCount(int count);

    public abstract void setPlayState(boolean isPlaying, long totalMillisecond);

    public void onFinish() {

    }

    public abstract void seekTo(long secondProgress);

    public void onUrlChanged(String url) {
    }

    public abstract void getCommentCount();

    protected abstract int getLayoutId();

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public VideoWidgetContainer getVideoWidgetContainer() {
        return null;
    }

    public abstract ZanView getZanView();

    public abstract void setRedPacketStatus(int status);

    public void setVideoContainer(ViewGroup rlContainerVideoMode) {

    }
}
