package com.zenbefen.android.factory.listeners;

import com.zenbefen.android.factory.bean.XXGiftBean;

/** The gift window's send button: which gift and how many. */
public abstract class OnSendGiftListener {
	public abstract void onSendGift(XXGiftBean gift, int count);
}
