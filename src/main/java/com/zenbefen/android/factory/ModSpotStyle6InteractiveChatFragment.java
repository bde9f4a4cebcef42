package com.zenbefen.android.factory;

import android.app.Activity;

import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.util.event.EventUtil;

import java.util.List;
import java.util.Map;

/**
 * The spot's "chat" tab: the viewers' comments, polled like the reports. New comments fly over the
 * video ("DanMu_Content") and the screen hears "hasnewmessage"; its hint reloads the list.
 */
public class ModSpotStyle6InteractiveChatFragment extends ModSpotStyle6InteractiveLiveFragment
		implements ModSpotStyle6LiveDetail2Activity.OnHasNewLiveMessagesClickListener {
	private final String channel_id;

	public ModSpotStyle6InteractiveChatFragment(Activity activity, String sign, Map<String, String> api_data, String topic_id,
												String thread_id, String channel_id) {
		super(activity, sign, api_data, topic_id, thread_id, "tuwenol_comment", "hasnewmessage");
		this.channel_id = channel_id;
		if (activity instanceof ModSpotStyle6LiveDetail2Activity) {
			((ModSpotStyle6LiveDetail2Activity) activity).setOnHasNewLiveMessagesClickListener(this);
		}
	}

	@Override
	protected void onNewItems(List<Spot4LiveMessageBean> items) {
		for (Spot4LiveMessageBean item : items) EventUtil.getInstance().post(sign, "DanMu_Content", item);
	}

	@Override
	public void OnNewLiveMessagesClick() {
		load(true);
	}
}
