/*
 * Shows spot entries in a single list, built from three live_spot_list requests with show_tailer
 * 1, 2 and 0. Each request is started from the previous one's success finally block or error
 * callback, so the third always runs. On refresh, the rows from the first two requests are
 * gathered in spotLists and counted into spotHeadCount, and the third request's rows follow them.
 * The raw refresh response of the third request is cached in fdb under url03 and shown before the
 * network answers. Load-more uses only the third request, offset past the head rows. When
 * isShowSearch is set, a search box header opens the search screen and passes it the action bar
 * colors.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.adapter.DataListAdapter;
import com.zenbefen.android.factory.adapter.SpotStyle6Adapter;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.DBListBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.interfaces.DataListView;
import com.zenbefen.android.factory.interfaces.DataLoadListener;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.ListViewLayout;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.ArrayList;
import java.util.Map;

public class ModSpotStyle6SortFragment extends BaseSimpleFragment implements DataLoadListener, View.OnClickListener {

	/**
	 * Holds the rows of a refresh; its first spotHeadCount entries come from the show_tailer 1 and
	 * 2 requests.
	 */
	private ArrayList<SpotBean> spotLists;
	private SpotStyle6Adapter adapter;
	private ListViewLayout listView;
	private View mHeaderView;
	private EditText spotSearchText;

	/**
	 * params adds the sid filter to every URL and stays empty when no id is given. The URLs are
	 * rebuilt on each load and read by the chained request methods.
	 */
	private String id_2, fid, params = "", url01, url02, url03;
	/**
	 * This is the number of head rows at the top of the list. It is reset only on refresh and
	 * subtracted when computing the load-more offset.
	 */
	private int spotHeadCount;
	private boolean isShowSearch;
	private int searchActionBarBg;
	private int searchActionBarTitleColor;

	/**
	 * With this constructor every field keeps its default, so isShowSearch is false and no sid
	 * filter is sent.
	 */
	public ModSpotStyle6SortFragment() {
	}

	public ModSpotStyle6SortFragment(String sign,
									Map<String, String> api_data, Map<String, String> module_data, String id,
									String fid, boolean isShowSearch, int searchActionBarBg, int searchActionBarTitleColor) {
		this.sign = sign;
		this.api_data = api_data;
		this.module_data = module_data;
		this.id_2 = id;
		this.fid = fid;
		this.isShowSearch = isShowSearch;
		this.searchActionBarBg = searchActionBarBg;
		this.searchActionBarTitleColor = searchActionBarTitleColor;
		if (!Util.isEmpty(id)) {
			params = "&sid=" + id;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * actionBar init
	 */
	@Override
	protected void initActionBar() {
		super.initActionBar();
		// The fragment hides the base action bar entirely.
		actionBar.setVisibility(View.GONE);
	}

	@Override
	protected View getContentView(LayoutInflater inflater) {
		initListView();
		// A view can have only one parent, so the list is detached from any earlier parent before
		// it is returned.
		ViewGroup parent = (ViewGroup) listView.getParent();
		if (parent != null) {
			parent.removeView(listView);
		}
		return listView;
	}

	private void initListView() {
		listView = new ListViewLayout(mContext, null);
		listView.setListLoadCall(this);
		listView.setBackgroundColor(0xffeef1f6);

		if(isShowSearch) {
			mHeaderView = mLayoutInflater.inflate(R.layout.spot6_search_layout, null);
			RelativeLayout rl_spot_search_layout = (RelativeLayout) mHeaderView.findViewById(R.id.rl_spot6_search_layout);
			spotSearchText = (EditText) mHeaderView.findViewById(R.id.spot6_search_text);
			EditText spot_search_text = (EditText) mHeaderView.findViewById(R.id.spot6_search_text);
			rl_spot_search_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			// Making the box non-focusable lets a tap reach onClick instead of opening the
			// keyboard.
			spot_search_text.setFocusable(false);
			listView.getListView().addHeaderView(mHeaderView);
			spotSearchText.setOnClickListener(this);
			spotSearchText.setFocusable(false);

			listView.setSelection(3);
		}

		spotLists = new ArrayList<SpotBean>();
		adapter = new SpotStyle6Adapter(mContext, sign);
		listView.setAdapter(adapter);
		// Paging stays off until getRecordData sees a full page.
		listView.getListView().setPullLoadEnable(false);
		listView.firstLoad();
	}

	@Override
	public void onLoadMore(DataListView xListLayout, final boolean isRefresh) {
		DataListAdapter adapter = xListLayout.getAdapter();
		int offset = 0;
		// All three URLs share this offset, taken from the adapter's current count less the
		// show_tailer=1 and 2 rows.
		if (!isRefresh) {
			// With 3 head rows and 23 rows shown, the offset is 20, which is the number of
			// show_tailer=0 rows already loaded.
			offset = adapter.getCount() - spotHeadCount;
		}
		if (isRefresh) {
			// The list is cleared here on refresh, and the first two requests append to it.
			spotLists.clear();
		}
		url01 = ConfigureUtils.getUrl(api_data,"live_spot_list")
				+ "&show_tailer=1&offset=" + offset+"&count=" + Variable.DEFAULT_COUNT + params;
		url02 = ConfigureUtils.getUrl(api_data,"live_spot_list")
				+ "&show_tailer=2&offset=" + offset+"&count=" + Variable.DEFAULT_COUNT + params;
		url03 = ConfigureUtils.getUrl(api_data,"live_spot_list")
				+ "&show_tailer=0&offset=" + offset+"&count=" + Variable.DEFAULT_COUNT + params;
		// requests run in sequence: show_tailer=1, then 2, then 0
		getNoticeData(xListLayout, isRefresh);

	}

	private void getNoticeData(final DataListView xListLayout, final boolean isRefresh) {
		mDataRequestUtil.request(url01, new DataRequestUtil.SuccessResponseListener() {

			@Override
			public void successResponse(String str) {
				try {
					ArrayList<SpotBean> newItems01;
					// Returning still runs the finally block, so the chain moves on to
					// getLivingData.
					if(!ValidateHelper.isValidData(mActivity, str, false)){
						return;
					}
					newItems01 = SpotJsonUtil.getSpotList(str);
					// Rows from this request are kept only on refresh; load-more discards them.
					if (isRefresh && newItems01 != null && newItems01.size() > 0) {
						spotLists.addAll(newItems01);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					getLivingData(xListLayout, isRefresh);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {

			@Override
			public void errorResponse(String msg) {
				// A failure also advances the chain, so the third request is always made.
				getLivingData(xListLayout, isRefresh);
			}
		});

	}

	private void getLivingData(final DataListView xListLayout, final boolean isRefresh) {
		mDataRequestUtil.request(url02, new DataRequestUtil.SuccessResponseListener() {

			@Override
			public void successResponse(String str) {
				try {
					ArrayList<SpotBean> newItems02;
					if(!ValidateHelper.isValidData(mActivity, str, false)){
						return;
					}
					newItems02 = SpotJsonUtil.getSpotList(str);
					if (isRefresh && newItems02 != null && newItems02.size() > 0) {
						spotLists.addAll(newItems02);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					getRecordData(xListLayout, isRefresh);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {

			@Override
			public void errorResponse(String msg) {
				getRecordData(xListLayout, isRefresh);
			}
		});

	}

	private void getRecordData(final DataListView xListLayout, final boolean isRefresh) {
		if (isRefresh) {
			// The head count is fixed here, after the first two requests and before any
			// show_tailer=0 rows are added.
			spotHeadCount = spotLists.size();
		}
		// The cache is used only on a refresh with an empty adapter, which is the first display.
		if (isRefresh && xListLayout.getAdapter().isEmpty()) {
			DBListBean bean = (DBListBean) Util.find(fdb, DBListBean.class, url03);
			if (bean != null) {
				ArrayList<SpotBean> newItems = SpotJsonUtil.getSpotList(
						bean.getData());
				if (newItems != null && newItems.size() > 0) {
					adapter.clearData();
					xListLayout.setRefreshTime(bean.getSave_time());
					// Cached rows go after the head rows. They are trimmed again at the subList
					// clear below, so fresh rows replace them instead of duplicating them.
					spotLists.addAll(newItems);
					adapter.appendData(spotLists);
					xListLayout.showData(true);
				}
			}
		}
		mDataRequestUtil.request(url03, new DataRequestUtil.SuccessResponseListener() {

			@Override
			public void successResponse(String str) {
				try {
					// An invalid response on refresh still shows the head rows gathered so far.
					if (!ValidateHelper.isValidData(mActivity, str)) {
						if (isRefresh) {
							adapter.clearData();
							adapter.appendData(spotLists);
						}
						if (!isRefresh) {
							CustomToast.showToast(mContext,
									Util.getString(R.string.no_more_data), 0);
						}
						return;
					}
					if (isRefresh) {
						// Only refresh responses are cached, so the cache always holds the
						// offset-0 page.
						Util.save(fdb, DBListBean.class, str, url03);
					}
					ArrayList<SpotBean> newItems03 = SpotJsonUtil
							.getSpotList(str);
					if (newItems03 != null && newItems03.size() > 0) {
						if (isRefresh) {
							adapter.clearData();
							xListLayout.updateRefreshTime();
							// Everything after the head rows is removed, including any cached
							// rows, before the fresh page is appended.
							spotLists.subList(spotHeadCount, spotLists.size()).clear();
							spotLists.addAll(newItems03);
							adapter.appendData(spotLists);
						} else {
							// Load-more appends only the new page and leaves spotLists unchanged.
							adapter.appendData(newItems03);
						}
					}

					// Paging stays enabled only when the page is full, meaning it has
					// DEFAULT_COUNT or more rows.
					xListLayout.setPullLoadEnable(newItems03.size() >= Variable.DEFAULT_COUNT);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// This runs on every success path, including early return and exception, so
					// the list always leaves its loading state.
					xListLayout.showData(true);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {

			@Override
			public void errorResponse(String msg) {
				// If any rows were collected, from the head requests or the cache, they are still
				// shown; the failure view appears only when there are none.
				if (spotLists != null && spotLists.size() > 0) {
					xListLayout.showData(true);
				} else {
					xListLayout.showFailure();
					if (Util.isConnected()) {
						showToast(R.string.error_connection, 100);
					}
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Stops the adapter's timers so they do not outlive the fragment.
			adapter.cancelAllTimer();
		}
	}

	@Override
	public void onClick(View v) {
		// The colors are stored under the keys that the search activity's initActionBar reads.
		if (v.getId() == R.id.spot6_search_text) {
			Bundle bundle = new Bundle();
			bundle.putInt("SearchActionBarBg", searchActionBarBg);
			bundle.putInt("SearchActionBarTitleColor", searchActionBarTitleColor);
			Go2Util.goTo(mContext, Go2Util.join(sign, "ModSpotStyle6Search", null), "", "", bundle);
		}
	}

}
