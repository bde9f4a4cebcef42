/*
 * Shows a reporter's article list with a load-more footer, fetching each further page through
 * ReporterHomeTask keyed by the sort number of the last article shown. resetData cancels any
 * pending request, sets the footer state, clears the shared seenQueue and installs the filtered
 * first page. onLoadMore tags its request with this adapter so cancelLoadMore can drop it.
 * onLoadMoreSuccess runs each page through the same seenQueue before appending, so articles
 * already shown since the last reset are skipped.
 */
package zjol.com.cn.topic.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.utils.LimitQueue;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.adapter.NewsBaseAdapter;
import zjol.com.cn.topic.bean.ReporterHomeBean;
import zjol.com.cn.topic.task.ReporterHomeTask;

public class ReporterHomeAdapter extends NewsBaseAdapter implements LoadMoreListener<ReporterHomeBean> {
    private String reporterId;
    private final FooterLoadMoreV2<ReporterHomeBean> loadMoreFooter;
    /**
     * Articles shown since the last reset; created with a limit of 60 on the first resetData,
     * cleared on later ones, read and extended by filterNewArticles.
     */
    private LimitQueue seenQueue;

    public ReporterHomeAdapter(ReporterHomeBean data, ViewGroup parent, String reporterId) {
        super(null);
        this.reporterId = reporterId;
        // parent is cast to RecyclerView, so any other ViewGroup throws ClassCastException; the
        // footer must exist before resetData, which sets its state.
        loadMoreFooter = new FooterLoadMoreV2<>((RecyclerView) parent, this);
        setFooterLoadMore(loadMoreFooter.itemView);
        resetData(data);
    }

    /**
     * 重置数据
     */
    public void resetData(ReporterHomeBean data) {
        // Drops an in-flight page so a late response cannot append to the new data.
        cancelLoadMore();
        // 底部状态：没有更多数据时为 2，否则为 0
        loadMoreFooter.setState(isNoMore(data) ? 2 : 0);

        if (null == seenQueue)
            seenQueue = new LimitQueue(60);
        else
            seenQueue.clear();
        // A null bean gives setData(null), while a bean with a null list gives an empty list.
        setData(data != null ? filterNewArticles(data.getArticle_list()) : null);
    }

    /**
     * 去重
     */
    private List<ArticleBean> filterNewArticles(List<ArticleBean> list) {
        List<ArticleBean> result = new ArrayList<>();
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ArticleBean bean = list.get(i);
                // Kept articles are offered only after this loop, so the check compares against
                // earlier batches, not earlier items of this list.
                if (!seenQueue.hasElement(bean)) {
                    // 清除话题标签、账号和音频等字段
                    bean.setTopic_labels(null);
                    bean.setAccount_id(null);
                    bean.setAccount_nick_name(null);
                    bean.setAuthor_img(null);
                    bean.setAudio_url(null);
                    result.add(bean);
                }
            }
            for (int i = 0; i < result.size(); i++) {
                seenQueue.offer(result.get(i));
            }
        }
        return result;
    }

    /**
     * 是否没有更多数据
     */
    private boolean isNoMore(ReporterHomeBean data) {
        // A page of 5 articles with has_more false still counts as no more, giving footer state 2.
        if (null == data || data.getArticle_list() == null
                || data.getArticle_list().size() == 0 || data.isHas_more() == false)
            return true;

        return false;
    }

    /**
     * 添加数据
     */
    public void addData(List<ArticleBean> articleBeans) {
        addData(articleBeans, true);
    }

    /**
     * 取消加载
     */
    public void cancelLoadMore() {
        // Cancels every request tagged with this adapter, matching setTag(this) in onLoadMore.
        APICallManager.get().cancel(this);
    }

    /**
     * 加载更多成功
     */
    @Override
    public void onLoadMoreSuccess(ReporterHomeBean data, LoadMore footer) {
        // State comes from the unfiltered page, so a page made only of duplicates with has_more
        // true keeps state 0 and allows another load.
        footer.setState(isNoMore(data) ? 2 : 0);
        if (data != null) {
            // The bean's list is replaced by the filtered one before it is appended.
            data.setArticle_list(filterNewArticles(data.getArticle_list()));
            this.addData(data.getArticle_list());
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(ApiCallback<ReporterHomeBean> callback) {
        // The tag is null when no article is present.
        new ReporterHomeTask(callback)
                .setTag(this).exe(reporterId, getLastOneTag());
    }

    /**
     * 获取最后一条稿件的排序号
     */
    private Long getLastOneTag() {
        final int size = getDataSize();
        if (size > 0) {
            // Walks back from the end, skipping non-article items: for [A, B, X] with X not an
            // article, index 2 is skipped and B's sort number is returned; if none match, index
            // reaches -1 and null is returned.
            for (int i = 1; ; i++) {
                int index = size - i;
                if (index < 0) return null;
                Object data = getData(index);
                if (data instanceof ArticleBean) {
                    return ((ArticleBean) data).getSort_number();
                }
            }
        }
        return null;
    }
}
