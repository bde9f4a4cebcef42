/*
 * Runs a keyword search over spot entries and shows the matches in a paged recycler list. The
 * search box, search icon, cancel icon and back text are inflated into the action bar in
 * initActionBar. onCreate builds the list and then wires the listeners, so initListener depends on
 * those views already being assigned. Starting a search only triggers the list's refresh; the list
 * then calls onLoadMore, which builds the request URL and fills, extends or clears the adapter
 * from the response. The field temp passes the text from the watcher's before-change callback to
 * its after-change callback.
 */
package com.zenbefen.android.factory;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.SpotStyle6SearchListAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.ArrayList;

/**
 * Implementing RecyclerDataLoadListener makes onLoadMore the single place where data is fetched,
 * for both refresh and load-more.
 */
public class ModSpotStyle6SearchActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {

	private RecyclerViewLayout recyclerViewLayout;
	private SpotStyle6SearchListAdapter adapter;

	private View mSearchView;
	private EditText spot6Search;
	private ImageView spot6SearchAction1, spot6SearchAction2, spot6SearchCancel;
	private TextView spot6SearchBack;
	/**
	 * Set in beforeTextChanged and read in afterTextChanged to decide whether the cancel icon
	 * shows; it stays null until the first edit.
	 */
	private CharSequence temp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews has to run before setContentView because it creates recyclerViewLayout, which
		// is still null until then.
		initViews();
		initListener();
		setContentView(recyclerViewLayout);
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();

		// These colors are put into the bundle by the sort fragment's onClick; getInt returns 0
		// for a missing key, and the check below treats 0 as "keep the default look".
		int searchActionBarBg = bundle.getInt("SearchActionBarBg");
		int searchActionBarTitleColor = bundle.getInt("SearchActionBarTitleColor");

		mSearchView = mLayoutInflater.inflate(
				R.layout.spot6_search_layout, null);
		// Clearing the bar's children first leaves the search layout as its only content.
		actionBar.removeAllViews();
		actionBar.addView(mSearchView);
		RelativeLayout rl_spot_search_layout = (RelativeLayout) mSearchView.findViewById(R.id.rl_spot6_search_layout);
		rl_spot_search_layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

		LinearLayout rl_spot_search = (LinearLayout) mSearchView.findViewById(R.id.rl_spot6_search);
		spot6Search = (EditText) mSearchView.findViewById(R.id.spot6_search_text);
		spot6SearchAction1 = (ImageView) mSearchView.findViewById(R.id.spot6_search_action1);
		spot6SearchAction2 = (ImageView) mSearchView.findViewById(R.id.spot6_search_action2);
		spot6SearchCancel = (ImageView) mSearchView.findViewById(R.id.spot6_search_cancel);
		spot6SearchBack = (TextView) mSearchView.findViewById(R.id.spot6_search_back);
		View search_line = mSearchView.findViewById(R.id.search6_line);
		spot6SearchAction1.setVisibility(View.VISIBLE);
		spot6SearchAction2.setVisibility(View.GONE);
		spot6SearchBack.setVisibility(View.VISIBLE);
		search_line.setVisibility(View.VISIBLE);

		if (searchActionBarBg != 0) {
			actionBar.setBackgroundColor(searchActionBarBg);
			rl_spot_search.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot_search_white_bg));
			spot6SearchBack.setTextColor(searchActionBarTitleColor);
		}

	}

	private void getSearchData() {
		// onRefresh leads back to onLoadMore with isRefresh true, so each new search starts at
		// offset 0 and replaces the old rows.
		recyclerViewLayout.onRefresh();
	}

	private void initViews() {
		recyclerViewLayout = new RecyclerViewLayout(mContext);
		recyclerViewLayout.setBackgroundColor(Color.WHITE);
		adapter = new SpotStyle6SearchListAdapter(mContext, sign);
		recyclerViewLayout.setAdapter(adapter);
		recyclerViewLayout.setListLoadCall(this);
		// The list opens in its empty state, and nothing is requested until the user searches.
		recyclerViewLayout.showEmpty();
	}

	private void initListener() {
		spot6Search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The cancel icon is visible whenever the box holds at least one character.
				if (temp.length() >= 1) {
					spot6SearchCancel.setVisibility(View.VISIBLE);
				} else {
					spot6SearchCancel.setVisibility(View.GONE);
				}
			}
		});
		spot6Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					getSearchData();
					// Returning false leaves the editor's default handling of the action in place.
					return false;
				}
				return false;
			}
		});

		spot6SearchAction1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSearchData();

			}
		});
		spot6SearchBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		spot6SearchCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With this guard, tapping cancel on an empty box does nothing.
				if (!Util.isEmpty(spot6Search.getText().toString())) {
					spot6Search.setText("");
					spot6SearchCancel.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onLoadMore(RecyclerListener recyclerLayout, final boolean isRefresh) {
		final String searchText = spot6Search.getText().toString();
		// An empty keyword shows a toast and sends no request, so the list keeps its current
		// state.
		if (Util.isEmpty(searchText)) {
			CustomToast.showToast(mContext, mContext.getResources().getString(R.string.live_text_search), 0);
			return;
		}
		int offset = 0;
		if (!isRefresh) {
			// Load-more continues from the rows already shown: with 20 rows in the adapter, the
			// next request asks for offset=20.
			offset = adapter.getItemCount();
		}
		String url = ConfigureUtils.getUrl(api_data,"live_spot_list")
				+ "&offset=" + offset+"&count=" + Variable.DEFAULT_COUNT + "&k=" + Uri.encode(searchText);
		mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {

			@Override
			public void successResponse(String str) {
				try {
					// A refresh clears the list to the empty view; load-more keeps its rows and
					// only shows the toast.
					if(!ValidateHelper.isValidData(mActivity, str, false)){
						if (isRefresh) {
							adapter.clearData();
							recyclerViewLayout.showEmpty();
						}
						if (!isRefresh) {
							CustomToast.showToast(mContext,
									Util.getString(R.string.no_more_data), 0);
						}
						return;
					}

					ArrayList<SpotBean> searchList = SpotJsonUtil.getSpotList(str);
					// An empty result on refresh clears the previous rows; load-more keeps them.
					if (searchList.size() == 0) {
						if (isRefresh) {
							adapter.clearData();
						}
						if (!isRefresh) {
							CustomToast.showToast(mContext, Util.getString(R.string.no_more_data), 0);
						}
					} else {
						if (isRefresh) {
							adapter.clearData();
						}
						// The adapter receives the keyword that produced these rows before they
						// are appended.
						adapter.setSearchText(searchText);
						adapter.appendData(searchList);
					}

					// Paging stays enabled only after a full page; a page shorter than
					// DEFAULT_COUNT ends it.
					recyclerViewLayout.setPullLoadEnable(searchList.size() >= Variable.DEFAULT_COUNT);
					recyclerViewLayout.showSuccess();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// This runs even after the early returns or an exception, so the data-or-empty
					// view always matches the adapter's count.
					recyclerViewLayout.showData(adapter.getAdapterItemCount() > 0);
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {

			@Override
			public void errorResponse(String msg) {
				recyclerViewLayout.showFailure();
				// The connection error toast appears only while the device reports a connection.
				if (Util.isConnected()) {
					showToast(R.string.error_connection, 100);
				}
			}
		});

	}

}
