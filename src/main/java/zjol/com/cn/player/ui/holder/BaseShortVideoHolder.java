/*
 * Base for short-video rows. Subclasses supply the player manager and configure it in setupPlayer.
 * This class releases the player and exposes its custom view. Both do nothing, or return null,
 * while the subclass has no manager yet.
 */
package zjol.com.cn.player.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;

/**
 * 功能： 短视频基类
 */
public abstract class BaseShortVideoHolder extends BaseRecyclerViewHolder<ArticleBean> {


    public BaseShortVideoHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public void releasePlayer() {
        if (getPlayerManager() != null) {
            getPlayerManager().onDestroy();
        }
    }

    public BaseCustomView getCustomView(){
        if (getPlayerManager() != null) {
            return getPlayerManager().getCustomView();
        }
        return null;
    }

    public abstract void setupPlayer();

    public abstract IPlayerManager getPlayerManager();
}
