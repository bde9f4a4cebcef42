package com.obribex.view.banner.view;

/**
 * Pager adapter of a BannerViewPager.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
