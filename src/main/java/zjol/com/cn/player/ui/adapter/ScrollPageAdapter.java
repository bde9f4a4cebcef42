/*
 * Feeds a vertical paging feed of articles, choosing a holder for each item from its document type
 * and the autoPlay flag fixed at construction. getAbsItemViewType maps each ArticleBean to one of
 * the TYPE_ constants. onAbsCreateViewHolder maps that constant back to a holder class with its
 * boolean option, so the two switches must stay in step. When a row is recycled, a holder that is
 * a BaseShortVideoHolder releases its player.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.player.bean.InvalidVideoBean;
import zjol.com.cn.player.ui.holder.BaseShortVideoHolder;
import zjol.com.cn.player.ui.holder.FashionShortVideoHolder;
import zjol.com.cn.player.ui.holder.InvalidVideoHeader;
import zjol.com.cn.player.ui.holder.LiveVideoHolder;
import zjol.com.cn.player.ui.holder.ShortNewsHolder;
import zjol.com.cn.player.ui.holder.ShortVideoHolder;

public class ScrollPageAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public static final int TYPE_INVALID_VIDEO = 1;
    public static final int TYPE_SHORT_VIDEO_AUTO = 2;
    public static final int TYPE_SHORT_VIDEO = 3;
    public static final int TYPE_LIVE_VIDEO = 4;
    public static final int TYPE_VERTICAL_LIVE_VIDEO = 5;
    public static final int TYPE_FASHION_SHORT_VIDEO = 6;
    public static final int TYPE_SHORT_NEWS_AUTO = 7;
    public static final int TYPE_SHORT_NEWS = 8;
    /**
     * Fixed at construction; the one-argument constructor leaves it false.
     */
    private boolean autoPlay;

    public ScrollPageAdapter(List<ArticleBean> data) {
        this(data, false);
    }

    public ScrollPageAdapter(List<ArticleBean> data, boolean autoPlay) {
        super(data);
        this.autoPlay = autoPlay;
    }

    @Override
    public int getAbsItemViewType(int position) {
        ArticleBean data = getData(position);
        // This is checked before the doc type, so an InvalidVideoBean always gets the invalid
        // holder whatever its type.
        if (data instanceof InvalidVideoBean) {
            return TYPE_INVALID_VIDEO;
        }
        // With autoPlay true, short videos go to FashionShortVideoHolder. With false they get
        // TYPE_SHORT_VIDEO_AUTO, which builds a ShortVideoHolder with true.
        if (data.getDoc_type() == DocType.SHORT_VIDEO) {
            if (autoPlay)
                return TYPE_FASHION_SHORT_VIDEO;
            return TYPE_SHORT_VIDEO_AUTO;
        }
        // With autoPlay true, short news gives ShortNewsHolder with false; otherwise it gives
        // ShortNewsHolder with true.
        if (data.getDoc_type() == DocType.SHORT_NEWS) {
            if (autoPlay)
                return TYPE_SHORT_NEWS;
            return TYPE_SHORT_NEWS_AUTO;
        }
        // Regular videos share the fashion holder when autoPlay is true and otherwise get a
        // ShortVideoHolder built with false.
        if (data.getDoc_type() == DocType.VIDEO) {
            if (autoPlay)
                return TYPE_FASHION_SHORT_VIDEO;
            return TYPE_SHORT_VIDEO;
        }
        // Live items split on whether NewsUtils judges the URL vertical, giving LiveVideoHolder
        // with true or false; autoPlay plays no part here.
        if (data.getDoc_type() == DocType.LIVE)
            return NewsUtils.isVerticalVideo(data.getUrl()) ? TYPE_VERTICAL_LIVE_VIDEO : TYPE_LIVE_VIDEO;
        // Any other doc type is shown with the invalid-video holder.
        return TYPE_INVALID_VIDEO;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FASHION_SHORT_VIDEO:
                return new FashionShortVideoHolder(parent);
            case TYPE_SHORT_VIDEO_AUTO:
                return new ShortVideoHolder(parent, true);
            case TYPE_SHORT_VIDEO:
                return new ShortVideoHolder(parent, false);
            case TYPE_SHORT_NEWS_AUTO:
                return new ShortNewsHolder(parent, true);
            case TYPE_SHORT_NEWS:
                return new ShortNewsHolder(parent, false);
            case TYPE_LIVE_VIDEO:
                return new LiveVideoHolder(parent, false);
            case TYPE_VERTICAL_LIVE_VIDEO:
                return new LiveVideoHolder(parent, true);
            case TYPE_INVALID_VIDEO:
            // An unknown view type also falls back to InvalidVideoHeader, so this method never
            // returns null.
            default:
                return new InvalidVideoHeader(parent);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Freeing the player here keeps an off-screen row from holding playback resources while
        // its view waits for reuse; other holder types get no cleanup.
        if (holder instanceof BaseShortVideoHolder) {
            ((BaseShortVideoHolder) holder).releasePlayer();
        }
    }
}
