/*
 * Supplies the tab pages of search results, building one fragment per tab from its numeric id and
 * the current search word. createFragment checks groups of ids in order and falls back to a
 * container fragment for any id it does not list. Several pages also receive the tab's nav kind.
 * getItemTag and getKey both join id and name, so two tabs with the same id and name get the same
 * key.
 */
package com.selrovel.daily.search.result.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.me.fragment.friends.SearchFriendsFragment;

import com.selrovel.core.model.TabBean;
import com.selrovel.daily.search.result.fragment.SearchReportFragment;
import com.selrovel.daily.search.result.fragment.SearchResultAIFragment;
import com.selrovel.daily.search.result.fragment.SearchResultContainerFragment;
import com.selrovel.daily.search.result.fragment.SearchResultFragment;
import com.selrovel.daily.search.result.fragment.SearchResultServiceFragment;
import com.selrovel.daily.search.result.fragment.SearchResultTopicFragment;
import com.selrovel.daily.search.result.fragment.SearchResultUGCFragment;

import java.util.List;

import zjol.com.cn.tab_layout.TabPagerAdapter;

public class SearchTypeAdapter extends TabPagerAdapter<TabBean> {

    /**
     * Set once in the constructor; every fragment created later uses this word.
     */
    private String searchWord;

    public SearchTypeAdapter(FragmentManager fm, @NonNull List<TabBean> items, String word) {
        super(fm, items);
        this.searchWord = word;
    }

    @Override
    protected String getItemTag(int position) {
        // Id followed by name, for example id 5 and name "News" gives "5News".
        TabBean bean = this.items.get(position);
        return bean.getId() + bean.getName();
    }

    @Override
    public Fragment createFragment(TabBean tabBean) {
        // getId() is unboxed here, so a tab with a null id throws a NullPointerException.
        int typeId = tabBean.getId().intValue();

        if (typeId == 1006) {
            return SearchResultAIFragment.newInstance(searchWord);
        }

        // Ids 1000 and 1001 both open the friends search and differ only in the nav kind passed as
        // search_type.
        if (typeId == 1000 || typeId == 1001) {
            return createFriendsFragment(tabBean.getNav_kind());
        }

        if (typeId == 1002 || typeId == 1003) {
            return SearchResultTopicFragment.newInstance(searchWord, tabBean.getNav_kind());
        }

        if (typeId == 110 || typeId == 5 || typeId == 12 || typeId == 13) {
            return SearchResultFragment.newInstance(tabBean.getName(), typeId, searchWord, tabBean.getNav_kind());
        }

        if (typeId == 8) {
            return SearchResultUGCFragment.newInstance(tabBean.getName(), typeId, searchWord);
        }

        if (typeId == 1005) {
            return SearchResultServiceFragment.newInstance(tabBean.getName(), searchWord);
        }

        if (typeId == 1004) {
            return SearchReportFragment.newInstance(searchWord);
        }

        // Any id not matched above, including unknown ones, gets the container fragment.
        return SearchResultContainerFragment.newInstance(tabBean.getName(), typeId, searchWord, tabBean.getNav_kind());
    }

    /**
     * Passes the word, a fixed page-type string and the given type through the fragment's
     * arguments bundle.
     */
    private Fragment createFriendsFragment(int search_type) {
        Fragment fragment = new SearchFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_word", searchWord);
        bundle.putString("search_page_type", "\u641c\u7d22\u9875");
        bundle.putInt("search_type", search_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getKey(TabBean item) {
        // Uses the same id-plus-name form as getItemTag.
        return item.getId() + item.getName();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the tab's name.
        return items.get(position).getName();
    }
}
