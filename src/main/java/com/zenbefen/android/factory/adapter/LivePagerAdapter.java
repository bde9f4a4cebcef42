/*
 * Serves a list of fragments to a ViewPager, one page per fragment; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed.
 */
package com.zenbefen.android.factory.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The live module's tab pages. */
public class LivePagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> list;

	public LivePagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.list = list;
	}

	public void setList(List<Fragment> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives no pages instead of failing.
		return list == null ? 0 : list.size();
	}
}
