package com.zenbefen.android.factory.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

/** Base of the module's players: a frame over the video, with the gift switch's listener. */
public class VideoPlayerBase extends FrameLayout {
	protected OnGiftOPenListener giftListener;

	/** The gift switch was turned (its state is open_gift_v.isChecked()). */
	public interface OnGiftOPenListener {
		void onGiftOPenListener(ToggleButton open_gift_v);
	}

	public VideoPlayerBase(Context context) {
		super(context);
	}

	public void setOnGiftOPenListener(OnGiftOPenListener listener) {
		this.giftListener = listener;
	}
}
