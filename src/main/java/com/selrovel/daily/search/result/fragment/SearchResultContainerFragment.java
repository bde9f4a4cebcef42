/*
 * Splits one search category into two child SearchResultFragment pages, created with sort values 0
 * and 2, stacked in one container and switched by showing one and hiding the other. The arguments
 * supply channel name, keyword, search type and the initial sort. The children are created the
 * first time the view exists while the fragment is visible, with the loaded flag guarding
 * onViewCreated and setUserVisibleHint. Clicks on the title and content labels keep each label's
 * selected state in step with the visible child and log an event.
 */
package com.selrovel.daily.search.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;

public class SearchResultContainerFragment extends  DailyFragment implements View.OnClickListener {

    private int sortBy;
    private String channelName;
    private String keyword;
    private int searchType;
    private TextView titleView;
    private TextView contentView;
    private Fragment titleFragment;
    private Fragment contentFragment;
    private View rootView;
    /**
     * Set once the children are set up and never cleared.
     */
    private boolean loaded;

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "sort_by" defaults to 0, which shows the title child in initFragments.
            sortBy = bundle.getInt("sort_by", 0);
            channelName = bundle.getString("channel_name");
            keyword = bundle.getString("keyword");
            searchType = bundle.getInt("search_type", 0);

        }
    }

    private void initView(View view) {
        titleView = view.findViewById(R.id.search_title);
        contentView = view.findViewById(R.id.search_content);
        titleView.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    public static Fragment newInstance(String channelName, int searchType, String keyword, int sortBy) {
        Fragment fragment = new SearchResultContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_name", channelName);
        bundle.putString("keyword", keyword);
        bundle.putInt("sort_by", sortBy);
        bundle.putInt("search_type", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each child is looked up by tag before it is created, so children restored by the child
     * fragment manager are reused and not added twice.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        titleFragment = fragmentManager.findFragmentByTag(String.valueOf(0));
        if (null == titleFragment) {
            titleFragment = SearchResultFragment.newInstance(channelName, searchType, keyword, 0);
            // The tag is the child's sort value as a string, "0" here and "2" below.
            transaction.add(R.id.more_container, titleFragment, String.valueOf(0));
        }
        contentFragment = fragmentManager.findFragmentByTag(String.valueOf(2));
        if (null == contentFragment) {
            contentFragment = SearchResultFragment.newInstance(channelName, searchType, keyword, 2);
            transaction.add(R.id.more_container, contentFragment, String.valueOf(2));
        }
        // For any sortBy other than 0 or 2 the transaction is not committed, so newly created
        // children are not added and neither label is selected.
        switch (sortBy) {
            case 0:
                // commitAllowingStateLoss does not throw if state is already saved, but then the
                // change can be lost when the fragment is restored.
                transaction.show(titleFragment).hide(contentFragment).commitAllowingStateLoss();
                titleView.setSelected(true);
                contentView.setSelected(false);
                break;
            case 2:
                transaction.show(contentFragment).hide(titleFragment).commitAllowingStateLoss();
                contentView.setSelected(true);
                titleView.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated clicks are ignored.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == titleView) {
            showTitleTab();
        } else if (view == contentView) {
            showContentTab();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The kept root is detached from its old parent before being returned, because a view can
        // have only one parent.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_search_fragment_search_result_container, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments and label listeners are set up only for the first view.
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView(rootView);
            // When the fragment is not visible yet, setUserVisibleHint creates the children later.
            if (getUserVisibleHint() && !loaded) {
                loaded = true;
                initFragments();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && rootView != null) {
            loaded = true;
            initFragments();
        }
    }

    public void showContentTab() {
        // This does nothing when the label is already selected or the children do not exist yet,
        // as happens before initFragments has run.
        if (!contentView.isSelected() && contentFragment != null) {
            contentView.setSelected(true);
            titleView.setSelected(false);
            FragmentManager fragmentManager = getChildFragmentManager();
            // The children live in the child fragment manager, so switching has to go through it.
            fragmentManager.beginTransaction().show(contentFragment).hide(titleFragment).commitAllowingStateLoss();
            //埋点
            Analytics.createWithPageTypeAndEnd("100024", "搜索页", false)
                    .setObjectName(channelName)
                    .build()
                    .reset();
        }
    }

    public void showTitleTab() {
        // Mirrors showContentTab: it selects the title label, shows the title child and hides the
        // other.
        if (!titleView.isSelected() && titleFragment != null) {
            titleView.setSelected(true);
            contentView.setSelected(false);
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().show(titleFragment).hide(contentFragment).commitAllowingStateLoss();
            //埋点
            Analytics.createWithPageTypeAndEnd("100023", "搜索页", false)
                    .setObjectName(channelName)
                    .build()
                    .reset();
        }
    }
}
