package com.zenbefen.android.factory.listeners;

import android.view.View;

/** A click listener that ignores a click coming within 500 ms of the last one it let through. */
public abstract class OnClickEffectiveListener implements View.OnClickListener {
	private static final long SPACE_TIME = 500;
	private long last;

	public abstract void onClickEffective(View v);

	@Override
	public void onClick(View v) {
		long now = System.currentTimeMillis();
		if (last == 0 || now - last >= SPACE_TIME) {
			last = now;
			onClickEffective(v);
		}
	}
}
