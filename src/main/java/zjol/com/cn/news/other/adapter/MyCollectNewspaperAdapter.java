/*
 * Backs the collected-newspaper list with a raw-typed BaseRecyclerAdapter whose rows come from
 * NewspaperBean.getCollect_list, all drawn by NewspaperHolder, plus a FooterLoadMoreV2 footer for
 * paging. The constructor installs the footer and calls resetData. onLoadMore gives
 * MyCollectNewspaperListTask, tagged with the adapter, the sort number of the last CollectListBean
 * row, and onLoadMoreSuccess updates the footer and appends the reply's collect list.
 */
package zjol.com.cn.news.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.List;

import zjol.com.cn.list.bean.NewspaperBean;
import zjol.com.cn.list.holder.NewspaperHolder;
import zjol.com.cn.news.other.task.MyCollectNewspaperListTask;

/**
 * 我的收藏报纸列表适配器
 */
public class MyCollectNewspaperAdapter extends BaseRecyclerAdapter implements LoadMoreListener<NewspaperBean> {
    private final FooterLoadMoreV2<NewspaperBean> footerLoadMore;

    public MyCollectNewspaperAdapter(NewspaperBean data, ViewGroup parent) {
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
    public void resetData(NewspaperBean data) {
        cancelLoadMore();
        // Footer state is 2 for a null reply, a null or empty collect list, or has_more false;
        // otherwise it is 0.
        footerLoadMore.setState(isEmptyOrNoMore(data) ? 2 : 0);
        setData(data != null ? data.getCollect_list() : null);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // An ArticleBean whose doc type is 8 maps to view type 4; every other row falls through to
        // the base class.
        Object data = getData(position);
        if (data instanceof ArticleBean
                && ((ArticleBean) data).getDoc_type() == 8) {
            return 4;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets a NewspaperHolder whatever
        // getAbsItemViewType returned.
        return new NewspaperHolder(parent);
    }

    /**
     * Only NewspaperBean.CollectListBean rows supply the cursor; scanning back from the end skips
     * other types and nulls, e.g. [c1, c2, other] returns c2's sort number.
     */
    private Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            int i = 1;
            int end = dataSize - i;
            while (end >= 0) {
                Object item = getData(end);
                if (item instanceof NewspaperBean.CollectListBean) {
                    return ((NewspaperBean.CollectListBean) item).getSort_number();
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
    public void addData(List<NewspaperBean.CollectListBean> data) {
        // Delegates with true; the audio and topic adapters pass false and notify the range
        // themselves.
        addData(data, true);
    }

    @Override
    public void onLoadMore(ApiCallback<NewspaperBean> callback) {
        new MyCollectNewspaperListTask(callback).setTag(this).exe(getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(NewspaperBean rsp, LoadMore loadMore) {
        footerLoadMore.setState(isEmptyOrNoMore(rsp) ? 2 : 0);
        if (rsp != null) {
            addData(rsp.getCollect_list());
        }
    }

    private boolean isEmptyOrNoMore(NewspaperBean data) {
        return data == null || data.getCollect_list() == null || data.getCollect_list().isEmpty() || !data.isHas_more();
    }
}
