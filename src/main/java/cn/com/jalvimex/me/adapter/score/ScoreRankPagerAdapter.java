/*
 * Pages two ScoreLimitedRankFragment instances; the titles array sets both the page count and each
 * tab label, and getItem passes the page position, 0 or 1, to newInstance.
 */
package cn.com.jalvimex.me.adapter.score;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvimex.me.fragment.score.ScoreLimitedRankFragment;

/**
 * 功 能：积分排行版
 */

public class ScoreRankPagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] titles = {"全部潮客", "通讯录好友"};

    public ScoreRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return ScoreLimitedRankFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so only positions 0 and 1 are valid.
        return titles[position];
    }

}
