/*
 * Base for tab pagers that keep a list of tab items and pass fragment creation to a PagerCache,
 * giving itself as the cache's factory policy. Page count and positions follow the items list,
 * which is held by reference and must not be null.
 */
package zjol.com.cn.fashion.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import zjol.com.cn.tab_layout.cache.PagerCache;

/**
 * @Describe 标签页adapter的基类
 */
public abstract class TabStatePagerAdapter<T> extends FragmentStatePagerAdapter implements PagerCache.FactoryPolicy<T> {
    protected List<T> items;
    /**
     * Built with this adapter as its policy, so subclasses supply the fragment hooks; getItem asks
     * it for each item's fragment.
     */
    PagerCache<T> cache;

    public TabStatePagerAdapter(FragmentManager fm, @NonNull List<T> data) {
        super(fm);
        items = data;
        cache = new PagerCache<>(this);
    }

    protected abstract boolean isItemChanged(T oldItem, T newItem);

    /**
     * Reports a change when either list is null, when the sizes differ, or when the subclass's
     * isItemChanged flags any pair at the same index.
     */
    private boolean isDataChanged(List<T> newItems) {
        if (items == null || newItems == null) return true;

        if (items.size() != newItems.size()) {
            return true;
        }
        for (int i = 0; i < items.size(); i++) {
            if (isItemChanged(newItems.get(i), items.get(i))) return true;
        }
        return false;
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0 to size minus 1.
     */
    public T getItemAt(int index) {
        if (items == null || index < 0 || index >= items.size()) return null;
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return cache.getFragment(items.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    protected abstract long getItemId(T tabBean);
}
