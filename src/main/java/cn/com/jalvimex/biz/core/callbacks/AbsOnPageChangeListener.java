package cn.com.jalvimex.biz.core.callbacks;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page listener with empty defaults; subclasses override what they need.
 */
public abstract class AbsOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
