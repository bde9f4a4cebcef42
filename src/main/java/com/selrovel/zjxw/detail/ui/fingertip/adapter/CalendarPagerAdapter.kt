/*
 * Shows a list of fragments, supplied by the caller, as pager pages in list order. getItem hands
 * back the stored instance instead of building a new one.
 */
package com.selrovel.zjxw.detail.ui.fingertip.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CalendarPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) : FragmentStatePagerAdapter(fm) {
    val fragments: List<Fragment> = fragmentList

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

}
