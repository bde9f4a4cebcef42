package com.zenbefen.android.factory.listener;

import com.zenbefen.android.factory.bean.SpotLiveGiftBean;

/** The spot gift window's send button: which gift and how many. */
public abstract class SpotLiveSendGiftListener {
	public abstract void onLiveSendGift(SpotLiveGiftBean gift, int amount);
}
