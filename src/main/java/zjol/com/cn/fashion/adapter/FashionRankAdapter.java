/*
 * Pager adapter for ranking tabs in which every tab shows a BrowserFragment built from its
 * TabBean; pages are keyed by tab name alone, so two tabs with the same name share a key.
 */
package zjol.com.cn.fashion.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.ui.fragment.BrowserFragment;

import com.selrovel.core.model.TabBean;

import java.util.List;

public class FashionRankAdapter extends TabStatePagerAdapter<TabBean> {

    public FashionRankAdapter(androidx.fragment.app.FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    protected long getItemId(TabBean item) {
        return item.getId().intValue();
    }

    @Override
    protected boolean isItemChanged(TabBean oldItem, TabBean newItem) {
        return !TextUtils.equals(oldItem.getName(), newItem.getName());
    }

    /**
     * No name check is made here, so unlike FashionPagerAdapter any tab yields a page.
     */
    @Override
    public androidx.fragment.app.Fragment createFragment(TabBean tabBean) {
        return BrowserFragment.fragment(tabBean);
    }

    @Override
    public String getKey(TabBean tabBean) {
        return tabBean.getName();
    }

    /**
     * Returning POSITION_NONE forces every page to be recreated whenever the adapter is notified
     * of a change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
