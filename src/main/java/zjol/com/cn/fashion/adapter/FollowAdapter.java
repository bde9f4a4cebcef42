/*
 * Drives the follow page's list, which shows either followed content (TAB_FOLLOW) or recommended
 * content (TAB_CONTENT) with a paging footer. reset fills the list from cached data. On the follow
 * tab, once the followed feed reports no more pages, loadRecommendations requests recommendations,
 * switches the adapter to the content tab and adds a title row before them. onLoadMore asks the
 * matching task for the next page using lastSortNumber, plus part on the content tab, and
 * onLoadMoreSuccess appends the result. collectArticles, shared by every path, reads the list for
 * the current tab and drops articles already held in recentArticles.
 */
package zjol.com.cn.fashion.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;
import cn.com.jalvimex.biz.core.recommend.task.RecommendTask;
import cn.com.jalvimex.biz.core.utils.LimitQueue;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.fragment.FollowFragment;
import zjol.com.cn.fashion.task.FollowedContentTask;
import zjol.com.cn.list.adapter.CommunityBaseAdapter;

/**
 * @Describe 关注-关注/内容
 */
public class FollowAdapter extends CommunityBaseAdapter implements LoadMoreListener<RecommendBean> {

    /**
     * Title rows are stored in the data list as boxed Integers with these values and mapped back
     * to view types in getAbsItemViewType.
     */
    public static final int VIEW_TYPE_TITLE_TOP = 101;
    public static final int VIEW_TYPE_TITLE_CENTER = 102;

    public static final int TAB_FOLLOW = 1;
    public static final int TAB_CONTENT = 2;
    private final FooterLoadMoreV2<RecommendBean> footerLoadMore;
    /**
     * Part value from the latest recommendation response, sent back with the next content-tab
     * request.
     */
    private int part;

    /**
     * Selects which list collectArticles reads and which task onLoadMore sends;
     * loadRecommendations switches it to TAB_CONTENT.
     */
    private int tabType;
    /**
     * Sort number of the last article in the most recent page, used as the next-page cursor.
     */
    private Long lastSortNumber;

    private LimitQueue recentArticles;
    /**
     * Rows built by reset and loadRecommendations; each reset replaces it with a new list.
     */
    private List items;
    private RecyclerView recyclerView;

    private int sortType;

    /**
     * cacheData must be non-null, since its part is read before reset. reset runs with
     * isFollowNotify false, so the adapter attaches itself to recyclerView, either at once or
     * after recommendations load.
     */
    public FollowAdapter(RecommendBean cacheData, RecyclerView recyclerView, int tabType, int sortType) {
        super(null);
        this.sortType = sortType;
        this.tabType = tabType;
        this.part = cacheData.getPart();
        this.recyclerView = recyclerView;
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);

        reset(cacheData, this.tabType, this.sortType, false);
    }

    /**
     * Cancels the requests of the hosting FollowFragment, if the list sits in one.
     */
    private void refreshOwnerFragment() {
        androidx.fragment.app.Fragment fg = BaseFragment.findAttachFragmentByView(recyclerView);
        if (fg instanceof FollowFragment) {
            ((FollowFragment) fg).cancelRequests();
        }
    }

    /**
     * Sets lastSortNumber from the last entry even when that entry is then dropped as a duplicate,
     * and marks every article with user page type 6. Duplicates are checked only against
     * recentArticles, which is filled after the loop, so repeats within one page are kept. A null
     * info or an unmatched tabType gives an empty list.
     */
    private List<ArticleBean> collectArticles(RecommendBean info) {

        List<ArticleBean> articles = null;
        if (info == null) {
            return new ArrayList<>();
        }
        switch (tabType) {
            case TAB_FOLLOW:
                articles = info.getFollow_recommend_list();
                break;
            case TAB_CONTENT:
                articles = info.getContent_list();
                break;
        }

        List<ArticleBean> result = new ArrayList<>();
        if (articles == null || articles.size() == 0) {
            return result;
        }

        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            if (i == articles.size() - 1) {
                lastSortNumber = articleBean.getSort_number();
            }
            articleBean.setUser_page_type(6);

            if (!recentArticles.hasElement(articleBean)) {
                result.add(articleBean);
            }
        }

        //更新推荐池
        for (int i = 0; i < result.size(); i++) {
            recentArticles.offer(result.get(i));
        }
        return result;
    }

    /**
     * tabType is set first so that collectArticles reads the content list. On success a title row
     * is added only if the content list has entries: CENTER when rows already exist, TOP when the
     * list is empty. actionType 0 sets the data and attaches the adapter, 1 sets the data and
     * notifies a full change, and any other value appends through addData. The footer then follows
     * has_more.
     */
    private void loadRecommendations(int actionType) {
        tabType = TAB_CONTENT;
        RecommendTask recommendTask = new RecommendTask(new APIExpandCallBack<RecommendBean>() {

            @Override
            public void onSuccess(RecommendBean info) {

                if (info != null) {
                    part = info.getPart();
                }

                if (info != null && info.getContent_list() != null && !info.getContent_list().isEmpty()) {
                    if (!items.isEmpty()) {
                        items.add(VIEW_TYPE_TITLE_CENTER);
                    } else {
                        items.add(VIEW_TYPE_TITLE_TOP);
                    }
                }

                if (actionType == 0) {  //加载页面，不需要通知刷新
                    items.addAll(collectArticles(info));
                    setData(items);
                    recyclerView.setAdapter(FollowAdapter.this);
                } else if (actionType == 1) {   //下拉刷新列表，需要通知刷新
                    items.addAll(collectArticles(info));
                    setData(items);
                    notifyDataSetChanged();
                } else {
                    addData(collectArticles(info), true);
                }
                footerLoadMore.setState(isLastPage(info) ? 2 : 0);
            }

            // On failure the rows gathered so far are still shown for actionType 0 and 1, so the
            // page is not left empty; for a load-more call nothing more happens here.
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                if (actionType == 0) {  //加载页面，不需要通知刷新
                    setData(items);
                    recyclerView.setAdapter(FollowAdapter.this);
                } else if (actionType == 1) {   //下拉刷新列表，需要通知刷新
                    setData(items);
                    notifyDataSetChanged();
                }
            }
        });
        recommendTask.setTag(FollowAdapter.this);
        recommendTask.exe("gzRecommend", 3);
    }

    /**
     * Unlike the community adapter, a null bean counts as the last page.
     */
    private boolean isLastPage(RecommendBean bean) {
        return bean == null || !bean.isHas_more();
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(FollowAdapter.this);
    }

    /**
     * Identity comparison works because autoboxing and Integer.valueOf return the same cached
     * Integer for 101 and 102, which lie in the always-cached range of -128 to 127.
     */
    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item == Integer.valueOf(VIEW_TYPE_TITLE_TOP)) {
            return VIEW_TYPE_TITLE_TOP;
        } else if (item == Integer.valueOf(VIEW_TYPE_TITLE_CENTER)) {
            return VIEW_TYPE_TITLE_CENTER;
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * Title rows use static layouts with nothing to bind; every other view type goes to the base
     * adapter.
     */
    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE_TOP:
                return new BaseRecyclerAdapter.StaticViewHolder(parent, R.layout.module_list_item_follow_recommend_title_top);
            case VIEW_TYPE_TITLE_CENTER:
                return new BaseRecyclerAdapter.StaticViewHolder(parent, R.layout.module_list_item_follow_recommend_title_center);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    /**
     * The fragment's requests are cancelled first, and each task is tagged with this adapter so
     * cancelLoadMore can stop it. A tabType other than the two constants sends no request.
     */
    @Override
    public void onLoadMore(ApiCallback<RecommendBean> callback) {
        refreshOwnerFragment();
        //加载更多的时候, 取消掉下拉刷新请求，保证他们互斥
        switch (tabType) {
            case TAB_FOLLOW:
                FollowedContentTask followedContentTask = new FollowedContentTask(callback);
                followedContentTask.setTag(this);
                followedContentTask.exe(lastSortNumber);
                break;
            case TAB_CONTENT:
                RecommendTask recommendTask = new RecommendTask(callback);
                recommendTask.setTag(this);
                recommendTask.exe("gzRecommend", 3, lastSortNumber, part);
                break;
        }
    }

    /**
     * Each page is appended before the tab check. On the follow tab, a final page triggers
     * loadRecommendations(2), which moves the adapter to the content tab and sets the footer
     * itself; otherwise the footer returns to state 0. On the content tab, part is refreshed from
     * the response and the footer becomes 2 on the last page.
     */
    @Override
    public void onLoadMoreSuccess(RecommendBean data, LoadMore loadMore) {
        addData(collectArticles(data), true);
        switch (tabType) {
            case TAB_FOLLOW:
                //当 将要加载为空的时候，加载内容列表
                if (isLastPage(data)) {
                    //先显示关注加载更多的Adapter
                    //再加载内容列表
                    loadRecommendations(2);
                } else {
                    loadMore.setState(0);
                }

                break;
            case TAB_CONTENT:
                if (data != null) {
                    part = data.getPart();
                }
                loadMore.setState(isLastPage(data) ? 2 : 0);
                break;
        }
    }

    /**
     * Cancels pending load-more calls and empties recentArticles before collecting, so no cached
     * article is dropped for having been seen before the reset. On the follow tab, when sortType
     * is above 3 and pc_list is non-empty, a user-recommendation card is inserted at index min(3,
     * size): with 2 articles it goes last at index 2, with 10 it goes at index 3. isFollowNotify
     * chooses notifyDataSetChanged instead of attaching the adapter.
     */
    public void reset(RecommendBean cacheData,  int tabType, int sortType, boolean isFollowNotify) {
        this.sortType = sortType;
        this.tabType = tabType;
        cancelLoadMore();
        if (recentArticles == null) {
            recentArticles = new LimitQueue(60);
        } else {
            recentArticles.clear();
        }

        items = new ArrayList<>();
        items.addAll(collectArticles(cacheData));

        //在位置3插入 你可能感兴趣的人，列表较短时放在末尾
        if (tabType == TAB_FOLLOW) {
            if(sortType > 3 && cacheData != null && cacheData.getPc_list() != null && !cacheData.getPc_list().isEmpty()){
                ProposalRecommendBean proposalRecommendBean = new ProposalRecommendBean();
                proposalRecommendBean.setUsers(cacheData.getPc_list());
                proposalRecommendBean.setTitle("你可能感兴趣的人");
                proposalRecommendBean.setTitle_show(true);
                proposalRecommendBean.setRef_type(RefType.RECOMMEND_USER.getType());
                items.add(Math.min(3, items.size()), proposalRecommendBean);
            }
        }

        switch (tabType) {
            case TAB_FOLLOW:
                // When the followed feed has no more pages, or the cache is null, recommendations
                // load now, with actionType 1 to notify or 0 to attach.
                if (isLastPage(cacheData)) {
                    loadRecommendations(isFollowNotify ? 1 : 0);
                } else {
                    setData(items);
                    if (isFollowNotify) {
                        notifyDataSetChanged();
                    } else {
                        recyclerView.setAdapter(this);
                    }
                    footerLoadMore.setState(0);
                }

                break;
            case TAB_CONTENT:
                //在列表顶部加一个标题
                if (cacheData != null && cacheData.getContent_list() != null && !cacheData.getContent_list().isEmpty()) {
                    items.add(0, VIEW_TYPE_TITLE_TOP);
                }
                // The footer is 2 on the last page, a null cache included, and 0 otherwise.
                footerLoadMore.setState(isLastPage(cacheData) ? 2 : 0);

                setData(items);
                if (isFollowNotify) {
                    notifyDataSetChanged();
                } else {
                    recyclerView.setAdapter(this);
                }
                break;
        }
    }
}
