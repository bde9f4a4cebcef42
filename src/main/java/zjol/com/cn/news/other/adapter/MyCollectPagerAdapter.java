/*
 * Supplies the collection screen's pages: one title per entry of the given array, and for indexes
 * 0, 1 and 2 a news, audio or post fragment built on first request and cached in a public field
 * for later calls. Any other index yields null, so the titles array must not hold more than three
 * entries.
 */
package zjol.com.cn.news.other.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import zjol.com.cn.news.other.fragment.MyCollectAudioFragment;
import zjol.com.cn.news.other.fragment.MyCollectNewsFragment;
import zjol.com.cn.news.other.fragment.MyCollectUgcFragment;

public class MyCollectPagerAdapter extends FragmentPagerAdapter {

    public Fragment audioFragment;//音频界面
    public Fragment newsFragment; //新闻界面
    public Fragment ugcFragment; //帖子界面
    private String[] titles;

    public MyCollectPagerAdapter(FragmentManager fm, String[] items) {
        super(fm);
        this.titles = items;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, e.g. three titles give three pages.
        return titles.length;
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        if (index == 0) {
            if (newsFragment == null) {
                newsFragment = MyCollectNewsFragment.newInstance();
            }
            fragment = newsFragment;
        }else if (index == 1) {
            if (audioFragment == null) {
                audioFragment = MyCollectAudioFragment.newInstance();
            }
            fragment = audioFragment;
        }else if (index == 2) {
            if (ugcFragment == null) {
                ugcFragment = MyCollectUgcFragment.newInstance();
            }
            fragment = ugcFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int index) {
        return titles[index];
    }
}
