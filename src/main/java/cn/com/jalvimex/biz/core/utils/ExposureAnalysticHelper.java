/*
 * Reports which list items a RecyclerView is showing on screen to analytics once a user-driven
 * scroll comes to rest. collectAnalytics installs a touch listener and a scroll listener that
 * share the isTouchUp flag: the touch listener raises it on finger release, and the scroll
 * listener calls doAnalytics when the list goes idle while it is raised. doAnalytics finds the
 * visible adapter range for the current layout manager and trims it at the first item not visible
 * on screen. It maps those positions to data entries, collects ids of ArticleBean and
 * TopicElementsBean items, and sends one exposure event. setRecyclerView and the context setters
 * must run before collectAnalytics or doAnalytics.
 */
package cn.com.jalvimex.biz.core.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicElementsBean;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.StringExtKt;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ExposureAnalysticHelper {


    /**
     * Set through setRecyclerView; collectAnalytics and doAnalytics return without doing anything
     * while it is null.
     */
    private RecyclerView recyclerView;

    /**
     * Written by the touch listener and read by the scroll listener; an idle state only triggers a
     * report while it is true, and it is cleared after each report.
     */
    private boolean isTouchUp = false;

    /**
     * Kept so that repeated collectAnalytics calls add only one scroll listener to the list.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 频道名称
     */
    private String channelName;

    /**
     * 页面类型
     */
    private String pageType;

    /**
     * 专题id
     */
    private String topicId;
    /**
     * 专题名称
     */
    private String topicName;

    private String accountName;
    private String accountId;
    /**
     * 数据来源，为空时使用TM
     */
    private String mDataSource;

    /**
     * When greater than 0, mSortType is sent with the event; otherwise the sort type is sent as
     * -1.
     */
    private long mCirclesId;

    private long mCirclesBoardId;

    /**
     * Defaults to -1 and is only reported when mCirclesId is positive.
     */
    private int mSortType = -1;

    //是否搜索结果滑动，搜索结果有统一的埋点
    private boolean mIsSearchResult = false;

    /**
     * Calling it again replaces the touch listener, since a view holds only one, but reuses the
     * scroll listener already added.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void collectAnalytics() {
        if (recyclerView == null) return;
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any event other than release or cancel, such as a move during a drag, lowers the
                // flag again.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isTouchUp = true;
                } else {
                    isTouchUp = false;
                }
                // Returning false leaves the event unconsumed, so RecyclerView still scrolls and
                // handles clicks normally.
                return false;
            }
        });

        if (mOnScrollListener == null) {
            mOnScrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A fling counts once: the finger release raises the flag, the list settles,
                    // and reaching idle triggers a single report.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isTouchUp) {
                        // Cleared before reporting, so a later idle state without a new release
                        // sends nothing.
                        isTouchUp = false;
                        doAnalytics();
                    }
                }
            };
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * 曝光埋点
     */
    public void doAnalytics() {
        // Can also be called directly, independent of the listeners, to report the current screen.
        if (recyclerView == null) return;
        BaseRecyclerAdapter adapter = null;
        // Only a BaseRecyclerAdapter supplies getData, isInnerPosition and cleanPosition used
        // below; any other adapter ends the method without an event.
        if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        } else {
            return;
        }
        if (adapter == null) return;
        //获取第一个和最后一个item

        int firstPosition = 0;
        // Both bounds stay 0 when the layout manager matches none of the three types, so only
        // position 0 is considered.
        int lastPosition = 0;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or the linear
        // branch would take it.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            firstPosition = layoutManager.findFirstVisibleItemPosition();
            lastPosition = layoutManager.findLastVisibleItemPosition();
            // Walks forward from the first position and stops at the first view that is missing or
            // off screen; with first 3, last 8 and position 6 failing, the range becomes 3..5. On
            // an empty list the first position is -1, its view is null, and lastPosition drops to
            // -2, so nothing is collected.
            for (int i = firstPosition; i <= lastPosition; i++) {
                //判断当前要曝光的item是否可见
                View view = layoutManager.findViewByPosition(i);
                if (view == null || !getLocalVisibleRect(view)) {
                    lastPosition = i - 1;
                    break;
                }
            }
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstPosition = layoutManager.findFirstVisibleItemPosition();
            lastPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null || !getLocalVisibleRect(view)) {
                    lastPosition = i - 1;
                    break;
                }
            }
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Each array has one entry per span, holding that span's first or last visible
            // position.
            int[] firstPositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            // The smallest first and largest last cover every span; firsts {4, 3} and lasts {9,
            // 10} give the range 3..10.
            firstPosition = findMinPosition(firstPositions);
            lastPosition = findMaxPosition(lastPositions);
            for (int i = firstPosition; i <= lastPosition; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null || !getLocalVisibleRect(view)) {
                    lastPosition = i - 1;
                    break;
                }
            }
        }

        // Parallel lists: each accepted item adds its id and its position at the same index.
        List<String> exposureIds = new ArrayList<>();
        List<String> articlePositionList = new ArrayList<>();
        // An exception from the lookup ends collection early, but ids gathered before it are still
        // sent.
        try {
            List items = adapter.getData();
            for (int i = firstPosition; i <= lastPosition; i++) {
                // Positions flagged by isInnerPosition are skipped; the rest go through
                // cleanPosition to become an index into getData().
                if (adapter.isInnerPosition(i)) {
                    continue;
                }

                int dataPosition = adapter.cleanPosition(i);
                Object data = items.get(dataPosition);
                if (data instanceof ArticleBean) {
                    ArticleBean item = (ArticleBean) data;
                    if (!TextUtils.isEmpty(item.getId())) {
                        String strategy = item.getStrategy();
                        if (!TextUtils.isEmpty(strategy)) {
                            // An article with id "a1" and strategy "s" is recorded as "a1:s".
                            exposureIds.add(item.getId() + ":" + strategy);
                        } else {
                            exposureIds.add(item.getId());
                        }
                        // Positions are 1-based, so data index 0 is sent as "1".
                        articlePositionList.add(String.valueOf(dataPosition + 1));
                    }
                } else if (data instanceof TopicElementsBean) {
                    TopicElementsBean item = (TopicElementsBean) data;
                    if (!TextUtils.isEmpty(item.getId())) {
                        exposureIds.add(item.getId());
                        articlePositionList.add(String.valueOf(dataPosition + 1));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No event is sent when no visible item had a non-empty id.
        if (!exposureIds.isEmpty()) {

            // Search results send only the ids under a fixed page type, without positions, data
            // source or circle data.
            if (mIsSearchResult) {
                String ext = new Analytics.AnalyticsExtBuilder()
                        .setExposureIds(StringExtKt.joinStrings(exposureIds, ","))
                        .toJsonString();
                if (!TextUtils.isEmpty(ext)) {
                    Analytics.createWithPageTypeAndEnd("A0100", "搜索结果列表页", false)
                            .setLoc("列表曝光")
                            .setExposureIds(ext)
                            .build()
                            .sendEvent();
                }
            } else {
                // A null or empty data source falls back to "TM".
                String dataSource = !TextUtils.isEmpty(mDataSource) ? mDataSource : "TM";
                String ext = new Analytics.AnalyticsExtBuilder()
                        .setExposureIds(StringExtKt.joinStrings(exposureIds, ","))
                        .setArticlePositionList(StringExtKt.joinStrings(articlePositionList, ","))
                        .setDataSource(dataSource)
                        .setCircleId(mCirclesId)
                        .setBoardId(mCirclesBoardId)
                        .setSortType(mCirclesId > 0 ? mSortType : -1)
                        .toJsonString();
                if (!TextUtils.isEmpty(ext)) {
                    // The page type and the channel, account and topic fields come from their
                    // setters and are sent as they are, including null when never set.
                    Analytics.createWithPageTypeAndEnd("A0100", pageType, false)
                            .setLoc("列表曝光")
                            .setDataSource(channelId)
                            .setDate(channelName)
                            .setAccountId(accountId)
                            .setAccountName(accountName)
                            .setTopicName(topicId)
                            .setType(topicName)
                            .setExposureIds(ext)
                            .build()
                            .sendEvent();
                }
            }
        }
    }

    /**
     * Returns true when any part of the view is visible on screen, as reported by
     * View.getLocalVisibleRect, which fills the passed Rect with the visible region.
     */
    public boolean getLocalVisibleRect(View view) {
        return view.getLocalVisibleRect(new Rect(0, 0, UIUtils.getActivityWidth(ContextUtils.getActivity(view.getContext())), UIUtils.getActivityWidth(ContextUtils.getActivity(view.getContext()))));
    }

    /**
     * When true, doAnalytics sends the search-result form of the event instead of the full one.
     */
    public void setSearchResult(boolean searchResult) {
        mIsSearchResult = searchResult;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setDataSource(String dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field.
     */
    public void setCirclesId(Long circlesId) {
        mCirclesId = circlesId;
    }

    public void setCirclesBoardId(Long circlesBoardId) {
        mCirclesBoardId = circlesBoardId;
    }

    public void setSortType(int sortType) {
        mSortType = sortType;
    }

    /**
     * 找到数组中的最大值
     */
    private int findMaxPosition(int[] lastPositions) {
        if (lastPositions == null || lastPositions.length == 0) {
            return 0;
        }

        int max = 0;
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    /**
     * Returns 0 for a null or empty array; otherwise the smallest entry, so {-1, 5} yields -1.
     */
    private int findMinPosition(int[] firstPositions) {
        if (firstPositions == null || firstPositions.length == 0) {
            return 0;
        }

        int min = Integer.MAX_VALUE;
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        if (min != Integer.MAX_VALUE) {
            return min;
        } else {
            return 0;
        }
    }

}
