/*
 * Keeps a ListView of "user：content" lines that refreshes from the server on a timer. onCreateView
 * starts a self-reposting poll on the main handler, and onDestroyView removes it. Each load
 * fetches the items for action and topic_id. The first load, or any load with show set, replaces
 * the list. A later poll only compares ids against newestId: it passes the newer items to
 * onNewItems and posts newEvent under sign. Subclasses choose action and newEvent through the
 * protected constructor.
 */
package com.zenbefen.android.factory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.player.VideoPlayerPro;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.event.EventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The spot's "live reports" tab: the reporters' posts (newest first), polled every POLL ms. When a
 * poll brings posts the user has not seen, the screen hears "hasnewreport"; its "new" hint reloads
 * the list and scrolls to the top.
 */
public class ModSpotStyle6InteractiveLiveFragment extends Fragment implements ModSpotStyle6LiveDetail2Activity.OnHasNewLiveReportClickListener {
	/**
	 * The delay is in milliseconds (10 s). It counts from when load is called, not from when the
	 * response arrives.
	 */
	protected static final long POLL = 10000;
	protected final Activity activity;
	protected final String sign;
	protected final Map<String, String> api_data;
	protected final String topic_id;
	protected final String thread_id;
	private final String action;
	private final String newEvent;
	/**
	 * The handler runs on the main looper, so the poll and the list updates stay on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> lines = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	private ListView list;
	/**
	 * Holds the id of the newest item shown or announced. It stays null until the first valid
	 * non-empty answer, and it decides between showing and announcing.
	 */
	private String newestId;

	/**
	 * One post starts a chain that repeats until removeCallbacks.
	 */
	private final Runnable poll = new Runnable() {
		@Override
		public void run() {
			load(false);
			handler.postDelayed(this, POLL);
		}
	};

	public ModSpotStyle6InteractiveLiveFragment(Activity activity, String sign, Map<String, String> api_data, String topic_id,
												String thread_id, VideoPlayerPro player, boolean isManage) {
		this(activity, sign, api_data, topic_id, thread_id, "tuwenol_thread", "hasnewreport");
		if (activity instanceof ModSpotStyle6LiveDetail2Activity) {
			((ModSpotStyle6LiveDetail2Activity) activity).setOnHasNewLiveReportClickListener(this);
		}
	}

	/**
	 * Used by the chat subclass to give its own action and event name.
	 */
	protected ModSpotStyle6InteractiveLiveFragment(Activity activity, String sign, Map<String, String> api_data, String topic_id,
												   String thread_id, String action, String newEvent) {
		this.activity = activity;
		this.sign = sign;
		this.api_data = api_data;
		this.topic_id = topic_id;
		this.thread_id = thread_id;
		this.action = action;
		this.newEvent = newEvent;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		list = new ListView(activity);
		adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, lines);
		list.setAdapter(adapter);
		handler.post(poll);
		return list;
	}

	@Override
	public void onDestroyView() {
		// Removing the callback stops future polls. A request already sent can still answer after
		// this.
		handler.removeCallbacks(poll);
		super.onDestroyView();
	}

	/** The newest items; a first load or a reload shows them, a poll only tells the screen about new ones. */
	protected void load(final boolean show) {
		String url = ConfigureUtils.getUrl(api_data, action) + "&topic_id=" + topic_id;
		DataRequestUtil.getInstance(activity).request(url, new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String response) {
				// An invalid or empty answer leaves both the list and newestId unchanged.
				if (!ValidateHelper.isValidData(activity, response, false)) return;
				ArrayList<Spot4LiveMessageBean> items = SpotJsonUtil.getSpot4DetailList(response);
				if (items == null || items.isEmpty()) return;
				String first = items.get(0).getId();
				// Example: newestId is "7" and a poll returns ids 9, 8, 7, 6. Then newer is [9, 8]
				// and newestId becomes "9". If "7" is missing from the answer, every item counts
				// as new.
				if (newestId == null || show) {
					showItems(items);
				} else if (first != null && !first.equals(newestId)) {
					List<Spot4LiveMessageBean> newer = new ArrayList<>();
					for (Spot4LiveMessageBean item : items) {
						if (newestId.equals(item.getId())) break;
						newer.add(item);
					}
					// newestId advances even though nothing is shown, so the next poll announces
					// only items after this one. A tap on the hint reloads the full list.
					newestId = first;
					onNewItems(newer);
					EventUtil.getInstance().post(sign, newEvent, true);
				}
			}
		}, null);
	}

	/** Items newer than the last poll's (the reports tab waits for a tap on the hint). */
	protected void onNewItems(List<Spot4LiveMessageBean> items) {
	}

	protected void showItems(List<Spot4LiveMessageBean> items) {
		// Callers pass a non-empty list; load returns early on an empty one.
		newestId = items.get(0).getId();
		lines.clear();
		for (Spot4LiveMessageBean item : items) lines.add(item.getUser_name() + "：" + item.getContent());
		if (adapter != null) adapter.notifyDataSetChanged();
		// Scrolls to row 0, which holds the newest item.
		if (list != null) list.setSelection(0);
	}

	@Override
	public void OnNewLiveReportClick() {
		load(true);
	}
}
