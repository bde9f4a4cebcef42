/*
 * Binds a list of items to fragment pages, one page per item. New fragments come from the
 * PagerCache, which calls back into this adapter as its FactoryPolicy for the key and the factory.
 */
package zjol.com.cn.tab_layout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import zjol.com.cn.tab_layout.cache.PagerCache;

public abstract class TabPagerAdapter<T> extends MyFragmentPagerAdapter implements PagerCache.FactoryPolicy<T> {
    protected List<T> items;

    PagerCache<T> cache;


    public TabPagerAdapter(FragmentManager fm, @NonNull List<T> items) {
        super(fm);
        this.items = items;
        cache = new PagerCache<>(this);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end of the list yield null.
        if (items.size() > position)
            return cache.getFragment(items.get(position));
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, which are
        // then found again by tag.
        return POSITION_NONE;
    }

}
