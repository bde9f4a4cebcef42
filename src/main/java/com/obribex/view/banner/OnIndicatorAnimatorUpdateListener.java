package com.obribex.view.banner;

/**
 * Progress of the auto-play interval of a BannerView: position is the real page shown, offset runs
 * from 0 to 1 until the banner moves on.
 */
public interface OnIndicatorAnimatorUpdateListener {

    void onIndicatorAnimatorUpdate(int position, float offset);
}
