/*
 * Footer item that drives paging. It watches the finger's direction and scroll stops on the
 * RecyclerView; when a stop after an upward drag leaves the last adapter item visible, it calls
 * loadMore, which marks the footer as loading and passes itself to LoadMoreListener.onLoadMore as
 * the request callback. onSuccess clears the loading flag and forwards the data to the listener,
 * while onError and onCancel switch to the error state, whose layout restarts loading on click.
 * setState keeps loadingMore in step with state and refreshes which of the loading, error and
 * no-more views is visible.
 */
package com.obribex.adapter.page;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.R;
import com.core.network.api.ApiGenericCarrier;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.UIUtils;

public class FooterLoadMoreV2<T> extends PageItem implements ApiCallback<T>,
        LoadMore, View.OnClickListener, ApiGenericCarrier {

    // 0: 准备, 1: 加载中, 2: 没有更多, 3: 加载失败
    private int state = 0;
    /**
     * True while a request is out; it blocks automatic triggering so that a scroll stop cannot
     * start a second request.
     */
    private boolean loadingMore = false;
    /**
     * Raw Y of the last ACTION_DOWN, compared with later moves to set scrollingUp.
     */
    private float lastTouchY;
    /**
     * True when the latest move went upward, toward the end of the list; it is kept after the
     * finger lifts, so a fling that ends in idle still counts.
     */
    private boolean scrollingUp;
    private View container;
    private View errorLayout;
    private TextView noMoreText;
    private TextView loadingText;
    private TextView errorText;
    private TextView retryText;

    private LoadMoreListener<T> listener;

    public FooterLoadMoreV2(RecyclerView rv, LoadMoreListener<T> lis) {
        super(rv, R.layout.module_adapter_item_footer_load_more);
        container = findViewById(R.id.fy_container);
        errorLayout = findViewById(R.id.layout_more_error);
        noMoreText = (TextView) findViewById(R.id.tv_no_more);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        errorText = (TextView) findViewById(R.id.tv_error);
        retryText = (TextView) findViewById(R.id.tv_retry);

        errorLayout.setOnClickListener(this);
        listener = lis;

        // Returning false from onInterceptTouchEvent never claims the gesture, so this listener
        // only observes touches.
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    lastTouchY = e.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    scrollingUp = lastTouchY > e.getRawY();
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 判断滑到底部时
                if (!loadingMore && state != 3 && state != 2 && scrollingUp &&
                        newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loading starts only at idle, when nothing is loading, the state is not 2 or
                    // 3, and the last drag went upward. The LinearLayoutManager branch also covers
                    // its subclass GridLayoutManager.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // 滑动后显示的最后一个item的位置
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // 数据集的总数
                        int totalItemCount = layoutManager.getItemCount();

                        // Example: with 20 items and position 19 visible, 19 >= 19 holds and
                        // loading starts.
                        if (lastVisibleItem >= totalItemCount - 1) {
                            loadMore();
                        }
                    } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // 流布局的用法
                        int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null);
                        int totalCount = layoutManager.getItemCount();

                        // Each span reports its own last visible position, and the largest one
                        // decides; e.g. [17, 19] with 20 items triggers a load.
                        int lastVisiblePosition = -1;
                        for (int position : lastVisiblePositions) {
                            lastVisiblePosition = Math.max(lastVisiblePosition, position);
                        }
                        // 触发事件
                        if (lastVisiblePosition >= totalCount - 1) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // This runs once at construction, so the text language follows the host fragment's
        // arguments at that moment.
        checkEnglishChannel(rv);
    }

    private void checkEnglishChannel(RecyclerView rv) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(rv);
        // TextUtils.equals tolerates a missing channel_type; only the exact value english switches
        // the texts.
        if (fragment != null && fragment.getArguments() != null && TextUtils.equals("english", fragment.getArguments().getString("channel_type"))) {
            setEnglish(true);
        }
    }

    @Override
    public Class getGenericInterface() {
        return LoadMoreListener.class;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        // loadingMore follows state on every call, so setState(2) or setState(3) also ends a load
        // in progress.
        loadingMore = (state == 1);
        updateVisibility();
    }

    /**
     * Reports the listener's runtime class. Without a listener it throws in debug builds, as
     * reported by UIUtils.isDebug, and returns null otherwise.
     */
    @Override
    public Class getGenericCarrierClass() {
        if (listener == null) {
            if (UIUtils.isDebug()) {
                throw new IllegalArgumentException("FooterLoadMoreV2 需要传入回调接口 LoadMoreListener");
            }
            return null;
        }
        return listener.getClass();
    }

    public View getContainer() {
        return container;
    }

    public LoadMoreListener getListener() {
        return listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void loadMore() {
        setState(1);
        // This footer is passed as the callback, so the request's onSuccess, onError or onCancel
        // come back here.
        if (listener != null) listener.onLoadMore(this);
    }

    public void retry() {
        // Unlike loadMore this uses state 0, so the loading text stays hidden during the retried
        // request, while loadingMore is set so scroll events don't start a second load.
        setState(0);
        loadingMore = true;
        if (listener != null) listener.onLoadMore(this);
    }

    @Override
    public void onCancel() {
        setState(3);
    }

    @Override
    public void onClick(View v) {
        // Only the error layout has this listener, so a click after a failure starts loading
        // again.
        if (v.getId() == R.id.layout_more_error) {
            loadMore();
        }
    }

    @Override
    public void onError(String msg, int code) {
        setState(3);
    }

    @Override
    public void onSuccess(T resInfo) {
        // State is left unchanged, so the loading text stays visible until setState is called.
        loadingMore = false;
        if (listener != null) listener.onLoadMoreSuccess(resInfo, this);
    }

    public void setRetryColor(@ColorInt int color) {
        retryText.setTextColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        loadingText.setTextColor(color);
        errorText.setTextColor(color);
        noMoreText.setTextColor(color);
    }

    /**
     * Passing false leaves the current texts in place; there is no switch back.
     */
    public void setEnglish(boolean english) {
        if (english) {
            noMoreText.setText("- End -");
            errorText.setText("Network failure, please click");
            retryText.setText(" retry");
            loadingText.setText("Loading...");
        }
    }

    /**
     * In states 1, 2 and 3 exactly one of the three views is visible, and in state 0 none is.
     * Exceptions are printed, not thrown.
     */
    protected void updateVisibility() {
        try {
            loadingText.setVisibility((state == 1) ? View.VISIBLE : View.GONE);
            errorLayout.setVisibility((state == 3) ? View.VISIBLE : View.GONE);
            noMoreText.setVisibility((state == 2) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
