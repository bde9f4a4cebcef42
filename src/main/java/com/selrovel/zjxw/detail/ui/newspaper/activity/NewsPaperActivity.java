/*
 * Shows a newspaper-reading screen with up to two papers, each in its own fragment, and switches
 * between them with two image tabs. onCreate binds the views, then loadNewspapers reads the paper
 * list from settings, swaps in fresh fragments, loads the tab logos and shows the fragment for the
 * current tab. A tab click updates currentTab, the tab selection and which fragment is visible,
 * then sends an analytics event. Sharing asks the visible fragment for share data, then builds the
 * share on the UI thread. currentTab is shared state that picks the fragment, the tab image and
 * the paperList entry.
 */
package com.selrovel.zjxw.detail.ui.newspaper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.newspaper.fragment.NewsPaperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：电子报页面
 */
public class NewsPaperActivity extends DailyActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView firstTab;
    private ImageView secondTab;
    public TextView collectText;
    public ViewGroup homeTabContainer;
    private NewsPaperFragment firstFragment;
    private NewsPaperFragment secondFragment;
    /**
     * Only 0 or 1 is set here; the value indexes both the fragment pair and paperList.
     */
    private int currentTab = 0;
    /**
     * Replaced as a whole by loadNewspapers; it stays empty if the settings hold no papers.
     */
    public List<ResourceBiz.NewsPaperInfo> paperList = new ArrayList<>();

    private void trackTabSwitch() {
        // Only tab 0 maps to the first name; any other value gets the second.
        String name = currentTab == 0 ? "Example Paper A" : "Example Paper B";
        Analytics.createWithPageTypeAndEnd("200023", "读报详情页", false)
                .setEventName("读报tab切换")
                .setObjectName(name)
                .build()
                .sendEvent();
    }

    private void selectTab(int index) {
        // This is set before updateFragmentVisibility because that method reads currentTab to
        // decide what to show.
        currentTab = index;
        firstTab.setSelected(index == 0);
        secondTab.setSelected(currentTab != 0);
        // Each switch opens a new transaction, which updateFragmentVisibility commits.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        updateFragmentVisibility(fragmentTransaction);
        trackTabSwitch();
    }

    private void share() {
        try {
            NewsPaperFragment currentFragment = currentTab == 0 ? firstFragment : secondFragment;
            // The callback goes through postShare, so doShare is posted to the UI thread.
            currentFragment.requestShareInfo(() -> postShare(currentFragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNewspapers() {
        // The event is sent before the list check, so it fires even when there are no papers.
        Analytics.createWithPageTypeAndEnd("525007", "导航区", false)
                .setEventName("点击读报")
                .build()
                .sendEvent();
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        // With no papers, both fragments stay null and nothing is added.
        if (resourceBiz == null || resourceBiz.paper_list == null || resourceBiz.paper_list.isEmpty()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Newspaper fragments already held by the manager, such as those restored after
        // recreation, are removed in the same transaction so they don't stack under the new ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsPaperFragment) {
                fragmentTransaction.remove(fragment);
            }
        }
        paperList = resourceBiz.paper_list;
        // Only the first two entries are used: a list of three gives two fragments and ignores the
        // third.
        firstFragment = NewsPaperFragment.newInstance(paperList.get(0).url);
        fragmentTransaction.add(R.id.fragment_container, firstFragment);
        loadLogo(resourceBiz.paper_list.get(0), 0);
        if (paperList.size() > 1) {
            secondFragment = NewsPaperFragment.newInstance(paperList.get(1).url);
            fragmentTransaction.add(R.id.fragment_container, secondFragment);
            loadLogo(resourceBiz.paper_list.get(1), 1);
        }
        // This commits the adds together with show/hide. At startup currentTab is 0, so the first
        // paper is visible.
        updateFragmentVisibility(fragmentTransaction);
        // With one paper the tab row is hidden, so tab 1, whose fragment would be null, can't be
        // picked.
        if (paperList.size() < 2) {
            homeTabContainer.setVisibility(View.GONE);
        }
    }

    private void loadLogo(ResourceBiz.NewsPaperInfo newsPaperInfo, int type) {
        if (newsPaperInfo == null) {
            return;
        }
        // Type 0 picks the first tab image and any other value the second. An empty logo leaves
        // the tab's current image as it is.
        ImageView imageView = type == 0 ? firstTab : secondTab;
        if (!TextUtils.isEmpty(newsPaperInfo.logo)) {
            GlideApp.with(this).load(newsPaperInfo.logo).apply(AppGlideOptions.fitCenterDefaultPlaceholder()).into(imageView);
        }
    }

    private void doShare(NewsPaperFragment currentFragment) {
        // The fragment's url and title win, with the paperList entry as fallback. For example, on
        // tab 1 with an empty fragment url, paperList.get(1).url is shared. The content has no
        // fallback.
        String testurl = TextUtils.isEmpty(currentFragment.url) ? paperList.get(currentTab).url : currentFragment.url;
        String title = TextUtils.isEmpty(currentFragment.title) ? paperList.get(currentTab).name : currentFragment.title;
        String testdesc = currentFragment.content;
        UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setTitle(title)
                .setTextContent(testdesc)
                .setTargetUrl(testurl)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK);
        UmengShareUtils.getInstance().startShare(this, umengShareBean);
    }

    private void postShare(NewsPaperFragment currentFragment) {
        UIUtils.runOnUiThread(() -> doShare(currentFragment));
    }

    private void updateFragmentVisibility(FragmentTransaction fragmentTransaction) {
        // Show/hide keeps both fragments added, so switching doesn't recreate them. The null
        // checks cover the single-paper case.
        switch (currentTab) {
            case 0:
                if (firstFragment != null) {
                    fragmentTransaction.show(firstFragment);
                }
                if (secondFragment != null) {
                    fragmentTransaction.hide(secondFragment);
                }
                break;
            case 1:
                if (secondFragment != null) {
                    fragmentTransaction.show(secondFragment);
                }
                if (firstFragment != null) {
                    fragmentTransaction.hide(firstFragment);
                }
                break;
        }
        // Commit with state loss allowed does not throw if it runs after the activity state has
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_top_back);
        shareButton = (ImageView) findViewById(R.id.iv_top_share);
        firstTab = (ImageView) findViewById(R.id.tab_zjrb);
        secondTab = (ImageView) findViewById(R.id.tab_qjwb);
        collectText = (TextView) findViewById(R.id.tv_collect);
        homeTabContainer = (ViewGroup) findViewById(R.id.ll_newspaper_home_tab);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        // This matches the initial currentTab of 0.
        firstTab.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks are ignored.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_top_back) {
            finish();
        } else if (view.getId() == R.id.iv_top_share) {
            share();
        } else if (view.getId() == R.id.tab_zjrb) {
            selectTab(0);
        } else if (view.getId() == R.id.tab_qjwb) {
            selectTab(1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_detail_activity_newspaper);
        // The views must be bound before loadNewspapers, since it sets tab logos and may hide the
        // tab container.
        initView();
        loadNewspapers();
    }
}
