/*
 * Feeds a ViewPager from two parallel lists, pairing the fragment and the title at the same index.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public VideoPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
        super(fm);
        this.fragments = fragments;
        this.titles = title;

    }

    @Override
    public int getCount() {
        // The page count comes from titles. The fragments list must hold at least as many entries,
        // or getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
