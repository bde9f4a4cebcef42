/*
 * Backs the collected-news list on top of NewsBaseAdapter, filling it from DataArticleList pages
 * and fetching further pages through a FooterLoadMoreV2 footer. The constructor installs the
 * footer and calls resetData. onLoadMore asks MyCollectNewsListTask, tagged with this adapter, for
 * the page after the sort number of the last ArticleBean row, and onLoadMoreSuccess appends the
 * reply through addData.
 */
package zjol.com.cn.news.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.List;

import zjol.com.cn.list.adapter.NewsBaseAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.news.other.task.MyCollectNewsListTask;

public class MyCollectListAdapter extends NewsBaseAdapter implements LoadMoreListener<DataArticleList> {
    private final FooterLoadMoreV2<DataArticleList> footerLoadMore;

    public MyCollectListAdapter(DataArticleList data, ViewGroup parent) {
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
    public void resetData(DataArticleList data) {
        cancelLoadMore();
        // Footer state is 2 when the page is null, empty, or has_more is false, and 0 otherwise.
        footerLoadMore.setState(isEmptyOrNoMore(data) ? 2 : 0);
        setData(data != null ? data.getCollection_list() : null);
    }


    /**
     * Rows are read as Object and only ArticleBean rows count: a trailing null or other type is
     * skipped, e.g. [article, other] returns the article's sort number, and a list without any
     * ArticleBean yields null.
     */
    private Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            int i = 1;
            int end = dataSize - i;
            while (end >= 0) {
                Object item = getData(end);
                if (item instanceof ArticleBean) {
                    return ((ArticleBean) item).getSort_number();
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
        addData(data, true);
    }

    @Override
    public void onLoadMore(ApiCallback<DataArticleList> callback) {
        // The cursor from getLastOneTag goes first, followed by a fixed 0.
        new MyCollectNewsListTask(callback).setTag(this).exe(getLastOneTag(), 0);
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList rsp, LoadMore loadMore) {
        // The footer state is updated even for a null reply, which counts as no more data.
        footerLoadMore.setState(isEmptyOrNoMore(rsp) ? 2 : 0);
        if (rsp != null) {
            addData(rsp.getCollection_list());
        }
    }

    private boolean isEmptyOrNoMore(DataArticleList data) {
        return data == null || data.getCollection_list() == null || data.getCollection_list().isEmpty()
                || !data.isHas_more();
    }

}
