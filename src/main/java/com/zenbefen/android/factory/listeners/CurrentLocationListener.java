package com.zenbefen.android.factory.listeners;

import com.baidu.location.BDLocation;

/** Outcome of a one-off location fix (LocationUtil.getLocation). */
public abstract class CurrentLocationListener {
	public abstract void onReceiveLocationSuccess(BDLocation location);

	public abstract void onReceiveLocationFail();
}
