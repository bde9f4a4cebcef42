/*
 * Fills one list with two sections, lives on air and recorded lives, from two requests made one
 * after the other. onLoadMore asks for the living data, and its success and error callbacks both
 * go on to loadRecords. Each section is cleared and refilled by its own item type. A section gets
 * its header only when its list is non-empty. After the records answer, paging is turned off.
 */
package com.zenbefen.android.factory;

import android.view.LayoutInflater;
import android.view.View;

import com.zenbefen.android.factory.adapter.XXHomeLivingAdapter;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

/** The "living" tab: the lives on air, then recorded lives to replay. */
public class ModXingXiuStyle2LivingFragment extends BaseSimpleFragment implements RecyclerDataLoadListener {
	private RecyclerViewLayout listLayout;
	private XXHomeLivingAdapter adapter;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		// The tab hides the base fragment's action bar.
		actionBar.setVisibility(View.GONE);
		listLayout = new RecyclerViewLayout(mContext);
		adapter = new XXHomeLivingAdapter(mContext, sign);
		listLayout.setAdapter(adapter);
		listLayout.setListLoadCall(this);
		// The first load starts as soon as the view is built.
		onLoadMore(listLayout, true);
		return listLayout;
	}

	@Override
	public void onLoadMore(final RecyclerListener recyclerLayout, boolean isRefresh) {
		XXApiUtil.getInstance(mContext).getMainLivingData(new ResultCallback<String>() {
			@Override
			public void onSuccess(String response) {
				// The living section is cleared before validation, so an invalid answer leaves it
				// empty.
				adapter.clearData(XXHomeLivingAdapter.LIVING_ITEM);
				if (ValidateHelper.isHogeValidData(mContext, response)) {
					ArrayList<XXContentBean> living = JsonUtil.getJsonList(response, XXContentBean.class);
					if (!living.isEmpty()) adapter.appendHeaderData(XXHomeLivingAdapter.LIVING_ITEM_HEADER);
					adapter.appendData(living, XXHomeLivingAdapter.LIVING_ITEM);
				}
				// The records request starts only after the living one answers, whether it
				// succeeded or failed. The two requests never overlap within one load.
				loadRecords(recyclerLayout);
			}

			@Override
			public void onError(String error) {
				loadRecords(recyclerLayout);
			}
		});
	}

	private void loadRecords(final RecyclerListener recyclerLayout) {
		XXApiUtil.getInstance(mContext).getMainPlaybackData(new ResultCallback<String>() {
			@Override
			public void onSuccess(String response) {
				if (ValidateHelper.isHogeValidData(mContext, response)) {
					// Records are cleared only on a valid answer; otherwise the earlier records
					// stay.
					adapter.clearData(XXHomeLivingAdapter.RECOMMEND_ITEM);
					ArrayList<XXContentBean> records = JsonUtil.getJsonList(response, XXContentBean.class);
					if (!records.isEmpty()) adapter.appendHeaderData(XXHomeLivingAdapter.RECOMMEND_ITEM_HEADER);
					adapter.appendData(records, XXHomeLivingAdapter.RECOMMEND_ITEM);
				}
				// The whole tab arrives in these two answers, so there is no next page to pull.
				recyclerLayout.showData(adapter.getAdapterItemCount() > 0);
				recyclerLayout.setPullLoadEnable(false);
			}

			@Override
			public void onError(String error) {
				// A failed records request still shows the list if any rows, such as living ones,
				// are present.
				if (adapter.getAdapterItemCount() > 0) recyclerLayout.showData(true);
				else recyclerLayout.showFailure();
			}
		});
	}
}
