/*
 * Holds a list and a full-size failure text in one frame and serves as the DataListView that a
 * DataListAdapter and a DataLoadListener work with. Pages are requested through loader.onLoadMore:
 * with true from firstLoad or a tap on the failure text, and with false when scrolling reaches the
 * last row. The inner list's loading flag blocks repeated page requests until showData or
 * showFailure clears it.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.DataListAdapter;
import com.zenbefen.android.factory.interfaces.DataListView;
import com.zenbefen.android.factory.interfaces.DataLoadListener;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.xxlivebase.R;

/**
 * A list with its states (rows, or a failure text that reloads on a tap). Reaching the end asks
 * the loader for the next page while load-more is enabled.
 */
public class ListViewLayout extends FrameLayout implements DataListView {
	private final XListView listView;
	private final TextView stateView;
	private DataLoadListener loader;
	private DataListAdapter adapter;
	private String refreshTime;

	/** The list itself, with its load-more switch. */
	public class XListView extends ListView {
		private boolean pullLoadEnable;
		private boolean loading;

		XListView(Context context) {
			super(context);
			setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int first, int visible, int total) {
					// Fires once the last row is on screen, for example first 15 plus visible 5
					// with total 20. The check total > 0 keeps an empty list from asking, and
					// loading holds off further calls until a result comes back.
					if (pullLoadEnable && !loading && loader != null && total > 0 && first + visible >= total) {
						loading = true;
						loader.onLoadMore(ListViewLayout.this, false);
					}
				}
			});
		}

		public void setPullLoadEnable(boolean enable) {
			pullLoadEnable = enable;
			// Changing the switch also clears a pending load, so the next scroll to the end can
			// ask again.
			loading = false;
		}
	}

	public ListViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new XListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		stateView = new TextView(context);
		stateView.setGravity(Gravity.CENTER);
		stateView.setText(R.string.xx_list_failure);
		stateView.setVisibility(GONE);
		stateView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				firstLoad();
			}
		});
		addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public XListView getListView() {
		return listView;
	}

	public void setListLoadCall(DataLoadListener loader) {
		this.loader = loader;
	}

	public void setAdapter(DataListAdapter adapter) {
		this.adapter = adapter;
		adapter.setListView(this);
		listView.setAdapter(adapter);
	}

	public void setSelection(int position) {
		listView.setSelection(position);
	}

	/** Loads the first page. */
	public void firstLoad() {
		if (loader != null) loader.onLoadMore(this, true);
	}

	@Override
	public DataListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void showData(boolean hasData) {
		// Any result ends the pending load, so reaching the end can request the next page.
		listView.loading = false;
		stateView.setVisibility(GONE);
		listView.setVisibility(VISIBLE);
	}

	@Override
	public void showFailure() {
		listView.loading = false;
		// Failure replaces the list only while the adapter has no rows. A failed next page keeps
		// the rows already shown.
		if (adapter != null && !adapter.isEmpty()) return;
		stateView.setVisibility(VISIBLE);
		listView.setVisibility(GONE);
	}

	@Override
	public void setPullLoadEnable(boolean enable) {
		listView.setPullLoadEnable(enable);
	}

	@Override
	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	@Override
	public void updateRefreshTime() {
		refreshTime = DataConvertUtil.getNowTime("yyyy-MM-dd HH:mm");
	}
}
