/*
 * Backs the collected short-video list: ArticleBean rows from ShortVideoBean pages, each drawn by
 * FashionItemHolder when audited or ArticleInvalidHolder otherwise, with a FooterLoadMoreV2 footer
 * for paging. The constructor installs the footer, then resetData sets the first page. onLoadMore
 * requests the page after the last non-null row's sort number through MyCollectFashionListTask
 * tagged with the adapter, and onLoadMoreSuccess updates the footer state and appends the reply.
 */
package zjol.com.cn.news.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.List;

import zjol.com.cn.list.holder.ArticleInvalidHolder;
import zjol.com.cn.list.holder.FashionItemHolder;
import zjol.com.cn.news.other.task.MyCollectFashionListTask;

public class MyCollectFashionListAdapter extends BaseRecyclerAdapter<ArticleBean> implements LoadMoreListener<ShortVideoBean> {

    /**
     * View type for rows whose bean reports isAudited true; ITEM_TYPE_INVALID covers all the rest.
     */
    public static final int ITEM_TYPE_FASHION = 1;
    public static final int ITEM_TYPE_INVALID = 2;

    private final FooterLoadMoreV2<ShortVideoBean> footerLoadMore;

    public MyCollectFashionListAdapter(ShortVideoBean data, ViewGroup parent) {
        super(null);
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) parent, this);
        // 设置footer加载更多view
        setFooterLoadMore(footerLoadMore.itemView);

        // 重置数据
        resetData(data);
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    /**
     * 重置数据
     *
     * @param data 新一页的数据
     */
    public void resetData(ShortVideoBean data) {
        cancelLoadMore();
        // Footer state is 2 for a null or empty page or has_more false, and 0 otherwise.
        footerLoadMore.setState(isEmptyOrNoMore(data) ? 2 : 0);
        setData(data != null ? data.getCollection_list() : null);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Every row must hold a non-null bean, since isAudited is called on it directly.
        ArticleBean data = getData(position);
        return data.isAudited() ? ITEM_TYPE_FASHION : ITEM_TYPE_INVALID;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_FASHION ? new FashionItemHolder(parent, true) : new ArticleInvalidHolder(parent);
    }

    /**
     * Walks back from the last row past null entries, e.g. rows [a, null] return a's sort number;
     * no rows, or only nulls, give null, which is then passed to exe.
     */
    private Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            int i = 1;
            int end = dataSize - i;
            while (end >= 0) {
                ArticleBean item = getData(end);
                if (item != null) {
                    return item.getSort_number();
                }
                i++;
                end = dataSize - i;
            }
        }
        return null;
    }

    /**
     * 添加数据
     *
     * @param data 列表数据
     */
    public void addData(List<ArticleBean> data) {
        // Passes true; the audio and topic adapters pass false and then notify the inserted range
        // themselves.
        addData(data, true);
    }

    @Override
    public void onLoadMore(ApiCallback<ShortVideoBean> callback) {
        new MyCollectFashionListTask(callback).setTag(this).exe(getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(ShortVideoBean rsp, LoadMore loadMore) {
        // The state is set before the null check, so a null reply still sets state 2.
        footerLoadMore.setState(isEmptyOrNoMore(rsp) ? 2 : 0);
        if (rsp != null) {
            addData(rsp.getCollection_list());
        }
    }

    private boolean isEmptyOrNoMore(ShortVideoBean data) {
        return data == null || data.getCollection_list() == null || data.getCollection_list().isEmpty() || !data.isHas_more();
    }

}
