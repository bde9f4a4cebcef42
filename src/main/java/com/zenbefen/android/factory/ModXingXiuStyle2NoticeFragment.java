/*
 * Loads upcoming-live notices page by page into a list built in getContentView. onLoadMore moves
 * the page counter and asks XXApiUtil.getMainNoticeData for that page. Its callback appends the
 * notices and enables pull-to-load only after a full page. The inner NoticeAdapter gives each row
 * its own XXPreviewItemView and reaches it through the row view's tag.
 */
package com.zenbefen.android.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.XXPreviewItemView;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

/** The "notices" tab: upcoming lives, page by page, each to book or follow. */
public class ModXingXiuStyle2NoticeFragment extends BaseSimpleFragment implements RecyclerDataLoadListener {
	private RecyclerViewLayout listLayout;
	private NoticeAdapter adapter;
	/**
	 * The page number is 1-based and holds the page last requested.
	 */
	private int page = 1;

	public static ModXingXiuStyle2NoticeFragment newInstance() {
		return new ModXingXiuStyle2NoticeFragment();
	}

	@Override
	protected View getContentView(LayoutInflater inflater) {
		actionBar.setVisibility(View.GONE);
		listLayout = new RecyclerViewLayout(mContext);
		adapter = new NoticeAdapter();
		listLayout.setAdapter(adapter);
		listLayout.setListLoadCall(this);
		// The first load is a refresh, so it asks for page 1.
		onLoadMore(listLayout, true);
		return listLayout;
	}

	@Override
	public void onLoadMore(final RecyclerListener recyclerLayout, final boolean isRefresh) {
		// For example, a refresh sets the page to 1, and a load-more after page 2 asks for 3.
		page = isRefresh ? 1 : page + 1;
		XXApiUtil.getInstance(mContext).getMainNoticeData(page, new ResultCallback<String>() {
			@Override
			public void onSuccess(String response) {
				// The clear happens before validation, so an invalid refresh answer leaves an
				// empty list.
				if (isRefresh) adapter.clearData();
				// An invalid answer counts as zero notices, which turns paging off.
				ArrayList<XXNoticesBean> notices = ValidateHelper.isHogeValidData(mContext, response)
						? JsonUtil.getJsonList(response, XXNoticesBean.class) : new ArrayList<XXNoticesBean>();
				adapter.appendData(notices);
				// A page holding at least Variable.DEFAULT_COUNT notices lets the next page load;
				// a shorter page ends paging.
				recyclerLayout.setPullLoadEnable(notices.size() >= Variable.DEFAULT_COUNT);
				recyclerLayout.showData(adapter.getAdapterItemCount() > 0);
			}

			@Override
			public void onError(String error) {
				// A failed refresh shows the failure state. A failed load-more steps the page
				// back, so the same page is asked for again, and it stops the refresh indicator
				// while keeping the rows.
				if (isRefresh) recyclerLayout.showFailure();
				else {
					if (page > 1) page--;
					recyclerLayout.stopRefresh();
				}
			}
		});
	}

	private class NoticeAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {
		NoticeAdapter() {
			super(ModXingXiuStyle2NoticeFragment.this.mContext);
		}

		@Override
		public RVBaseViewHolder getViewHolder(View view) {
			return new RVBaseViewHolder(view);
		}

		@Override
		public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
			// The item view object is stored as the tag of its own view, so binding can get back
			// to it from holder.itemView.
			XXPreviewItemView item = new XXPreviewItemView(mContext);
			item.getView().setTag(item);
			return new RVBaseViewHolder(item.getView());
		}

		/**
		 * Binds the notice at this position through the XXPreviewItemView stored in the tag.
		 */
		@Override
		public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
			((XXPreviewItemView) holder.itemView.getTag()).setData(items.get(position));
		}
	}
}
