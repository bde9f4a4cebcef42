/*
 * Stacks a RecyclerView and a full-size, centred state text in one frame, and switches which of
 * the two is visible. The loader set by setListLoadCall is called with this layout and a refresh
 * flag. It answers through the RecyclerListener methods, and every one of them clears the loading
 * flag, so the next scroll to the bottom can ask again. A header view, once set, keeps the list
 * visible in place of any empty or failure text.
 */
package com.zenbefen.android.factory.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;

/**
 * A list with its states: the rows, an empty text, or a failure text (a tap on it reloads).
 * Scrolling to the end asks the loader for the next page while load-more is enabled.
 */
public class RecyclerViewLayout extends FrameLayout implements RecyclerListener {
	private final RecyclerView recyclerView;
	private final TextView stateView;
	private RecyclerDataLoadListener loader;
	private BaseSimpleRecycleAdapter adapter;
	/**
	 * Kept here as well as in the adapter, so a header set before setAdapter is still handed on
	 * once the adapter arrives.
	 */
	private View headerView;
	/**
	 * Starts false, so scrolling asks for no page until the loader calls setPullLoadEnable(true).
	 */
	private boolean pullLoadEnable;
	/**
	 * True from a request until the loader answers; it stops repeated requests while scroll events
	 * keep arriving at the bottom.
	 */
	private boolean loading;

	public RecyclerViewLayout(Context context) {
		this(context, null);
	}

	public RecyclerViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		recyclerView = new RecyclerView(context);
		// Default vertical list; setLayoutManager can replace it.
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added after the list, so it is drawn over it; it starts hidden.
		stateView = new TextView(context);
		stateView.setGravity(Gravity.CENTER);
		stateView.setVisibility(GONE);
		stateView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the empty or failure text reloads the first page.
				onRefresh();
			}
		});
		addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				// dy > 0 limits this to downward scrolling, and canScrollVertically(1) false means
				// the end is reached. Example: at the bottom, a 10 px downward scroll sends one
				// request, and later events are ignored while loading is true.
				if (pullLoadEnable && !loading && loader != null && dy > 0 && !rv.canScrollVertically(1)) {
					loading = true;
					loader.onLoadMore(RecyclerViewLayout.this, false);
				}
			}
		});
	}

	public RecyclerView getRecyclerview() {
		return recyclerView;
	}

	public void setListLoadCall(RecyclerDataLoadListener loader) {
		this.loader = loader;
	}

	public void setAdapter(BaseSimpleRecycleAdapter adapter) {
		this.adapter = adapter;
		// The header is passed on before the adapter is attached, so the first layout already
		// holds the header row.
		if (headerView != null) adapter.setHeaderView(headerView);
		recyclerView.setAdapter(adapter);
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		if (adapter != null) adapter.setHeaderView(headerView);
	}

	/**
	 * A GridLayoutManager should be set before setAdapter, because the adapter sets the header's
	 * full-width span only when it is attached.
	 */
	public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
		recyclerView.setLayoutManager(layoutManager);
	}

	public void setItemAnimator(RecyclerView.ItemAnimator animator) {
		recyclerView.setItemAnimator(animator);
	}

	/**
	 * Each call adds one more decoration.
	 */
	public void setDivider(RecyclerView.ItemDecoration decoration) {
		recyclerView.addItemDecoration(decoration);
	}

	/** Reloads the first page. */
	public void onRefresh() {
		// Without a loader, the tap does nothing.
		if (loader != null) {
			// Also blocks scroll-triggered requests while the refresh runs.
			loading = true;
			loader.onLoadMore(this, true);
		}
	}

	@Override
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		loading = false;
	}

	@Override
	public void showData(boolean hasData) {
		loading = false;
		// A header counts as content, so showData(false) still shows the list when a header is
		// set.
		if (hasData || headerView != null) showSuccess();
		else showEmpty();
	}

	public void showSuccess() {
		loading = false;
		stateView.setVisibility(GONE);
		recyclerView.setVisibility(VISIBLE);
	}

	@Override
	public void showEmpty() {
		showState(R.string.xx_list_empty);
	}

	@Override
	public void showFailure() {
		showState(R.string.xx_list_failure);
	}

	@Override
	public void stopRefresh() {
		loading = false;
	}

	/**
	 * text is a string resource id.
	 */
	private void showState(int text) {
		loading = false;
		if (headerView != null) {
			// the header (e.g. the anchor's card) stays; only the rows are missing
			recyclerView.setVisibility(VISIBLE);
			stateView.setVisibility(GONE);
			return;
		}
		stateView.setText(text);
		stateView.setVisibility(VISIBLE);
		recyclerView.setVisibility(GONE);
	}
}
