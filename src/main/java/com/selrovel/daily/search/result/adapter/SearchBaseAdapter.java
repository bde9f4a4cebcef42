/*
 * Extends the news list adapter with view types for search recommendation cards and AI content,
 * and defers every other item to the parent's type and holder. getAbsItemViewType picks a type
 * from the item's class, and onAbsCreateViewHolder turns that type back into a holder, so both
 * switches must change together when a card is added. Three of the card holders get a left-pull
 * listener. The listener walks up from the view's fragment to the enclosing SearchFragment and
 * selects a tab there.
 */
package com.selrovel.daily.search.result.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.daily.search.home.holder.SearchAIHolder;
import com.selrovel.daily.search.result.fragment.SearchFragment;
import com.selrovel.daily.search.result.holder.SearchRecommendServiceHolder;
import com.selrovel.daily.search.result.model.SearchServiceResponse;

import java.util.List;

import zjol.com.cn.list.adapter.NewsBaseAdapter;
import zjol.com.cn.list.bean.search.SearchRecommendShortVideoBean;
import zjol.com.cn.list.bean.search.SearchRecommendTianMuBean;
import zjol.com.cn.list.bean.search.SearchRecommendUserBean;
import zjol.com.cn.list.listeners.OnLeftPullListener;
import zjol.com.cn.list.search.SearchRecommendShortVideoListHolder;
import zjol.com.cn.list.search.SearchRecommendShortVideoSingleListHolder;
import zjol.com.cn.list.search.SearchRecommendTianMuListHolder;
import zjol.com.cn.list.search.SearchRecommendUserListHolder;

public class SearchBaseAdapter extends NewsBaseAdapter {
    /**
     * These continue after the literal types 200 to 203 used below. All of them need to stay
     * distinct from the parent's types, because unmatched items and unmatched view types both fall
     * through to the parent.
     */
    private static final int TYPE_SERVICE = 204;
    private static final int TYPE_AI = 205;

    public SearchBaseAdapter(List datas) {
        super(datas);
    }

    /**
     * Starts at the given fragment and climbs through parent fragments, returning the first
     * SearchFragment. It returns null when the start is null or no ancestor matches, and every
     * caller checks for that before selecting a tab.
     */
    private SearchFragment findSearchFragment(Fragment view) {
        while (view != null) {
            if (view instanceof SearchFragment) {
                return (SearchFragment) view;
            }
            view = view.getParentFragment();
        }
        return null;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof SearchRecommendShortVideoBean) {
            SearchRecommendShortVideoBean bean = (SearchRecommendShortVideoBean) data;
            // A short-video card with exactly one element gets the single-item layout, 203. A null
            // element list or any other count, including zero, uses the list layout, 200.
            if (bean.getElements() != null && bean.getElements().size() == 1) {
                return 203;
            }
            return 200;
        }

        if (data instanceof SearchRecommendTianMuBean) {
            return 201;
        }

        if (data instanceof SearchRecommendUserBean) {
            return 202;
        }

        if (data instanceof SearchServiceResponse) {
            return TYPE_SERVICE;
        }

        // Any plain String item is shown with the AI holder.
        if (data instanceof String) {
            return TYPE_AI;
        }

        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        switch (viewType) {
            case 200:
                holder = new SearchRecommendShortVideoListHolder(parent, new OnLeftPullListener() {
                    @Override
                    public void onLeftPull(View v) {
                        // The view may not resolve to an attached fragment; findSearchFragment
                        // then returns null and the pull does nothing.
                        Fragment basic = BaseFragment.findAttachFragmentByView(v);
                        SearchFragment fragment = findSearchFragment(basic);
                        if (fragment != null) {
                            fragment.selectTab(8);
                        }
                    }
                });
                break;
            case 201:
                holder = new SearchRecommendTianMuListHolder(parent, new OnLeftPullListener() {
                    @Override
                    public void onLeftPull(View v) {
                        Fragment basic = BaseFragment.findAttachFragmentByView(v);
                        SearchFragment fragment = findSearchFragment(basic);
                        if (fragment != null) {
                            fragment.selectTab(1000);
                        }
                    }
                });
                break;
            case 202:
                holder = new SearchRecommendUserListHolder(parent, new OnLeftPullListener() {
                    @Override
                    public void onLeftPull(View v) {
                        Fragment basic = BaseFragment.findAttachFragmentByView(v);
                        SearchFragment fragment = findSearchFragment(basic);
                        if (fragment != null) {
                            fragment.selectTab(1001);
                        }
                    }
                });
                break;
            case 203:
                // The single-video holder gets no left-pull listener, unlike the list holders
                // above.
                holder = new SearchRecommendShortVideoSingleListHolder(parent);
                break;
            case TYPE_SERVICE:
                holder = new SearchRecommendServiceHolder(parent);
                break;
            case TYPE_AI:
                holder = new SearchAIHolder(parent);
                break;
            default:
                // Types not handled here, such as ordinary news rows, are built by the parent
                // adapter.
                holder = super.onAbsCreateViewHolder(parent, viewType);
        }
        return holder;
    }

}
