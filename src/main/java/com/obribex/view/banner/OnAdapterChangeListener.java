package com.obribex.view.banner;

/** Told when a BannerView gets a new adapter. */
public interface OnAdapterChangeListener {

    void onAdapterChanged();
}
