/*
 * Binds a recommended-feed list item that shows a focus image banner and up to three marquee text
 * rows cycling through article titles. bindView builds a CircleList for each marquee row and a
 * banner adapter from the elements, then decides whether to observe the host lifecycle. A Handler
 * drives the marquee by reposting a delayed message each cycle, and banner page changes schedule
 * delayed video autoplay in the hosting fragment. Auto play runs only when there is data, the item
 * is user-visible, attached to a window and the host is resumed. Lifecycle callbacks, attach and
 * detach callbacks and setUserVisibleHint flip those flags and call startAutoPlay or stopAutoPlay.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.AdReportTask;
import cn.com.jalvimex.biz.core.utils.AnalyListUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendFocusAdapter;
import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment;
import zjol.com.cn.list.listeners.OnBannerItemChildClickListener;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.widget.BannerAnimatorIndicator;
import zjol.com.cn.list.widget.CircleList;
import zjol.com.cn.list.widget.MarqueeTextSwitcher;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.list.ListVideoPlayerManager;

/**
 * 推荐 焦点图banner
 */
public class RecommendFocusHolder extends BaseRecyclerViewHolder<RecommendArticleFocusBean> implements OnItemClickListener,
        OnBannerItemChildClickListener, PlayVideoCallback, BannerViewPager.OnPageChangeListener, Handler.Callback, DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    /**
     * Message codes read by handleMessage. START_SCROLL begins a marquee cycle with immediate
     * display and a 3000 ms interval. AUTO_SCROLL is the self-reposting cycle with a 3800 ms
     * interval. PLAY_VIDEO asks the fragment to autoplay.
     */
    private static final int MSG_AUTO_SCROLL = 1;
    private static final int MSG_START_SCROLL = 2;
    private static final int MSG_PLAY_VIDEO = 3;

    protected ConstraintLayout bannerContainer;
    protected MarqueeTextSwitcher marqueeFirst;
    protected MarqueeTextSwitcher marqueeSecond;
    protected MarqueeTextSwitcher marqueeThird;
    private ViewGroup firstContainer;
    private ViewGroup secondContainer;
    private ViewGroup thirdContainer;
    protected ViewGroup marqueeContainer;
    private View firstPoint;
    private View secondPoint;
    private View thirdPoint;
    private ViewGroup focusContainer;
    private BannerView bannerView;
    private BannerAnimatorIndicator indicator;

    private Fragment fragment;
    private Lifecycle lifecycle;
    private RecommendFocusAdapter adapter;

    /**
     * With mData and content present, these three flags gate canAutoPlay. bindView sets all three
     * to true and then corrects isResumed from the host lifecycle state.
     */
    private boolean isResumed = false;
    private boolean isAttached = false;
    private boolean isUserVisible = false;
    /**
     * Makes onPageSelected skip its first call after a bind, so binding alone neither releases the
     * player nor schedules autoplay.
     */
    private boolean isFirstSelection = true;
    private int pageIndex;

    /**
     * Circular article lists, one per marquee row. Each marquee cycle takes the next entry with
     * next(); a row whose list is null takes no part.
     */
    private CircleList<ArticleBean> firstList;
    private CircleList<ArticleBean> secondList;
    private CircleList<ArticleBean> thirdList;

    /**
     * Article currently shown in each marquee row, read by the row click handlers. These stay null
     * until the first scroll message has run.
     */
    private ArticleBean currentFirst;
    private ArticleBean currentSecond;
    private ArticleBean currentThird;

    private int backgroundColor;
    /**
     * Same list object as mData.getElements(), so removing an ad in onItemChildTextClick also
     * changes the bound data.
     */
    private List<ArticleBean> elements;

    /**
     * Messages posted here are delivered to this holder's handleMessage, which makes the marquee
     * timing and video scheduling run on the handler's thread.
     */
    private Handler handler = new Handler(this);


    /**
     * Default banner holder with a white background and a non-square canvas.
     */
    public RecommendFocusHolder(ViewGroup parent) {
        this(parent, R.layout.module_list_recommend_focus_holder, ContextCompat.getColor(parent.getContext(), R.color.color_ffffff));
    }

    public RecommendFocusHolder(ViewGroup parent, boolean isSquare) {
        this(parent, R.layout.module_list_recommend_focus_holder, ContextCompat.getColor(parent.getContext(), R.color.color_ffffff), isSquare);
    }

    public RecommendFocusHolder(ViewGroup parent, @ColorInt int bgColor) {
        this(parent, R.layout.module_list_recommend_focus_holder, bgColor);
    }

    public RecommendFocusHolder(ViewGroup parent, @ColorInt int bgColor, boolean isSquare) {
        this(parent, R.layout.module_list_recommend_focus_holder, bgColor, isSquare);
    }


    protected RecommendFocusHolder(ViewGroup parent, int viewId, @ColorInt int bgColor) {
        this(parent, viewId, bgColor, false);
    }

    /**
     * Main constructor. The lifecycle comes from the attached fragment if there is one, otherwise
     * from a FragmentActivity context. If neither exists, lifecycle stays null and lifecycle
     * events never reach this holder.
     */
    protected RecommendFocusHolder(ViewGroup parent, int viewId, @ColorInt int bgColor, boolean isSquare) {
        super(parent, viewId);
        backgroundColor = bgColor;
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        bannerContainer = itemView.findViewById(R.id.module_list_cl_banner_container);
        marqueeFirst = itemView.findViewById(R.id.tv0);
        marqueeSecond = itemView.findViewById(R.id.tv1);
        marqueeThird = itemView.findViewById(R.id.tv2);
        firstContainer = itemView.findViewById(R.id.cl_first);
        secondContainer = itemView.findViewById(R.id.cl_second);
        thirdContainer = itemView.findViewById(R.id.cl_third);
        marqueeContainer = itemView.findViewById(R.id.module_list_cl_marquee_container);
        firstPoint = itemView.findViewById(R.id.module_list_view_point_first);
        secondPoint = itemView.findViewById(R.id.module_list_view_point_second);
        thirdPoint = itemView.findViewById(R.id.module_list_view_point_third);
        focusContainer = itemView.findViewById(R.id.module_list_focus_container);
        bannerView = itemView.findViewById(R.id.banner_view);
        indicator = itemView.findViewById(R.id.banner_indicator);


        // Square mode sets a "h,1:1" ratio so the focus container's height equals its width.
        if (isSquare) {
            //使画布高度等于宽度
            ConstraintSet set = new ConstraintSet();
            set.clone(bannerContainer);
            set.setDimensionRatio(focusContainer.getId(), "h,1:1");
            set.applyTo(bannerContainer);
        }

        // Detaching from the window must stop the handler loop and the banner, so the holder
        // listens for attach state here.
        itemView.addOnAttachStateChangeListener(this);
    }


    /**
     * 观察生命周期
     */
    private void observeLifecycle() {
        // Removing first prevents a double registration. Adding an observer to an already resumed
        // lifecycle replays events up to RESUMED, so onResume and startAutoPlay run right away.
        unobserveLifecycle();
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }


    /**
     * 能否自动播放
     */
    private boolean canAutoPlay() {
        // Auto play needs something to animate, either a banner carousel or at least one marquee
        // row, on top of the visibility, attach and resume flags.
        return mData != null && (hasCarousel() || hasMarqueeData())
                && isUserVisible
                && isAttached && isResumed;
    }

    /**
     * 有轮播图
     */
    private boolean hasCarousel() {
        // A single banner element never counts as a carousel. For example, one image gives false
        // even when the carousel flag is set.
        return mData.isFocus_carousel() && elements != null && elements.size() > 1;
    }

    /**
     * 有走马灯数据
     */
    private boolean hasMarqueeData() {
        // True when any of the three marquee rows holds at least one article.
        return !(firstList == null || firstList.isEmpty())
                || !(secondList == null || secondList.isEmpty())
                || !(thirdList == null || thirdList.isEmpty());
    }

    /**
     * 广告上报
     */
    private void reportAdImpression(int position) {
        // Out-of-range positions are ignored. An impression is sent only for ad elements, meaning
        // those with both a non-empty business tag and an impression tracker.
        if (elements != null && position >= 0 && position < elements.size()) {
            ArticleBean articleBean = elements.get(position);
            if (articleBean != null
                    && !TextUtils.isEmpty(articleBean.getBusinessTag())
                    && !TextUtils.isEmpty(articleBean.getImp_tracker())) {
                new AdReportTask(articleBean.getImp_tracker()).exe();
            }
        }
    }


    /**
     * Opens the article through the fragment when one is known, otherwise through the view's
     * context, then sends an operations-click analytics event for the marquee.
     */
    private void handleItemClick(ArticleBean itemBean) {
        if (fragment != null) {
            NewsUtils.itemClick(fragment, itemBean);
        } else {
            NewsUtils.itemClick(itemView.getContext(), itemBean);
        }

        //运营埋点参数
        String channelId = "";
        String channelName = "";
        if (fragment != null && fragment.getArguments() != null) {
            Bundle args = fragment.getArguments();
            channelId = args.getString("channel_id");
            channelName = args.getString("channel_name");
        }
        String expansion = new Analytics.AnalyticsExtBuilder().setOpTitle("走马灯").toJsonString();
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setLoc("运营位点击")
                .setNavDown(itemBean.getMlf_id())
                .setStyle(itemBean.getId())
                .setNavUp(itemBean.getDoc_title())
                .setId(itemBean.getUrl())
                .setDataSource(channelId)
                .setDate(channelName)
                .setExposureIds(expansion)
                .build()
                .sendEvent();
    }


    /**
     * Ignored until a marquee cycle has set currentFirst, and debounced through ClickTracker. The
     * second and third handlers follow the same rule.
     */
    private void onFirstClick(View v) {
        if (currentFirst == null) return;
        if (ClickTracker.isFastClick()) {
            return;
        }
        handleItemClick(currentFirst);
    }

    private void onSecondClick(View v) {
        if (currentSecond == null) return;
        if (ClickTracker.isFastClick()) {
            return;
        }
        handleItemClick(currentSecond);
    }

    private void onThirdClick(View v) {
        if (currentThird == null) return;
        if (ClickTracker.isFastClick()) {
            return;
        }
        handleItemClick(currentThird);
    }

    /**
     * 取消观察生命周期
     */
    private void unobserveLifecycle() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Requires elements to be non-null. The child click listener is set only when at least one
     * element has an empty business tag, meaning a non-ad item.
     */
    private void setupAdapterListeners() {
        bannerView.addOnPageChangeListener(this);
        boolean isVideo = false;
        for (ArticleBean element : elements) {
            if (element != null) {
                if (TextUtils.isEmpty(element.getBusinessTag())) {
                    isVideo = true;
                    break;
                }
            }
        }

        //非广告条目要加点击监听
        if (isVideo) {
            adapter.setItemChildClickListener(this);
        }
    }

    /**
     * 开始自动播放
     */
    private void startAutoPlay() {
        // Stopping first clears queued messages, so repeated start calls do not stack marquee
        // loops. START_SCROLL then begins the cycle at once.
        stopAutoPlay();
        if (!canAutoPlay()) return;
        handler.sendEmptyMessage(MSG_START_SCROLL);
        bannerView.startAutoScroll();
    }

    private void stopAutoPlay() {
        // Guard for a layout without marquee views, where stopping has nothing to act on.
        if (marqueeFirst == null) {
            return;
        }
        marqueeFirst.stopSwitch();
        marqueeSecond.stopSwitch();
        marqueeThird.stopSwitch();
        handler.removeMessages(MSG_START_SCROLL);
        handler.removeMessages(MSG_AUTO_SCROLL);
        handler.removeMessages(MSG_PLAY_VIDEO);
        bannerView.stopAutoScroll();
    }

    /**
     * Changes colors only while the marquee is visible. Night mode with no theme config or a
     * channel text style other than 2 gives white text and black points. Day mode, or night mode
     * with style 2, gives dark 151515 text and points.
     */
    protected void updateTheme(boolean isNight) {
        if(marqueeContainer.getVisibility() == View.VISIBLE) {
            if (isNight && (ThemeManager.getInstance().getThemeBean() == null
                    || ThemeManager.getInstance().getThemeBean().getGlobal_config() == null
                    || ThemeManager.getInstance().getThemeBean().getGlobal_config().getChannel_text_style() == null
                    || ThemeManager.getInstance().getThemeBean().getGlobal_config().getChannel_text_style().intValue() != 2)) {
                marqueeFirst.setTextColor(Color.WHITE);
                marqueeSecond.setTextColor(Color.WHITE);
                marqueeThird.setTextColor(Color.WHITE);

                firstPoint.setBackground(ContextCompat.getDrawable(firstPoint.getContext(), R.drawable.module_list_bg_point_black));
                secondPoint.setBackground(ContextCompat.getDrawable(secondPoint.getContext(), R.drawable.module_list_bg_point_black));
                thirdPoint.setBackground(ContextCompat.getDrawable(thirdPoint.getContext(), R.drawable.module_list_bg_point_black));
            } else {
                marqueeFirst.setTextColor(ContextCompat.getColor(marqueeFirst.getContext(), R.color.color_151515));
                marqueeSecond.setTextColor(ContextCompat.getColor(marqueeSecond.getContext(), R.color.color_151515));
                marqueeThird.setTextColor(ContextCompat.getColor(marqueeThird.getContext(), R.color.color_151515));

                firstPoint.setBackground(ContextCompat.getDrawable(firstPoint.getContext(), R.drawable.module_list_bg_point_151515));
                secondPoint.setBackground(ContextCompat.getDrawable(secondPoint.getContext(), R.drawable.module_list_bg_point_151515));
                thirdPoint.setBackground(ContextCompat.getDrawable(thirdPoint.getContext(), R.drawable.module_list_bg_point_151515));
            }
        }
    }


    @Override
    public void onItemChildClick(View view, ViewGroup container) {
        // Acts only when isVideoPlaying(getArticle()) is true for the current page. It resumes a
        // paused player in this same container; otherwise it asks the fragment to play this holder
        // and stops banner scrolling so the page stays put. Fragments that are not autoplay
        // fragments get a plain click on the view.
        if (fragment instanceof AbsAutoPlayVideoFragment) {
            if (NewsUtils.isVideoPlaying(getArticle())) {
                //当前在播的视频就是这个视频
                if (ListVideoPlayerManager.getInstance().getBuilder() != null
                        && ListVideoPlayerManager.getInstance().getBuilder().getContainer() != null
                        && ListVideoPlayerManager.getInstance().getPlayer() != null
                        && ListVideoPlayerManager.getInstance().getPlayer().isPaused()
                        && ListVideoPlayerManager.getInstance().getBuilder().getContainer() == container) {

                    ListVideoPlayerManager.getInstance().getPlayer().play();
                } else {
                    ((AbsAutoPlayVideoFragment) fragment).playVideo(this);
                    bannerView.stopAutoScroll();
                }
            }
        } else {
            view.callOnClick();
        }
    }

    @Override
    public void bindView() {
        // Null data leaves the previous binding on screen.
        if (mData == null) {
            return;
        }
        resetState();
        isFirstSelection = true;
        // Starts out assuming the item is visible, attached and resumed; isResumed is corrected
        // below from the host lifecycle.
        isUserVisible = true;
        isAttached = true;
        isResumed = true;

        currentFirst = null;
        currentSecond = null;
        currentThird = null;

        firstList = null;
        secondList = null;
        thirdList = null;

        // Row n is shown when the marquee list has more than n entries. For example, size 2 shows
        // the first and second rows and hides the third.
        if (mData.getMarquee_list() != null && !mData.getMarquee_list().isEmpty()) {
            int size = mData.getMarquee_list().size();
            if (size > 0) {
                //第一条消息
                marqueeContainer.setVisibility(View.VISIBLE);
                firstContainer.setVisibility(View.VISIBLE);
                // Each row's CircleList is filled from the matching marquee_list entry, which is
                // itself a list of articles.
                firstList = new CircleList();
                //设置分类数据
                firstList.addAll(mData.getMarquee_list().get(0));
                if (size > 1) {
                    //第二条消息
                    secondContainer.setVisibility(View.VISIBLE);
                    secondList = new CircleList();
                    secondList.addAll(mData.getMarquee_list().get(1));
                    if (size > 2) {
                        //第三条消息
                        thirdContainer.setVisibility(View.VISIBLE);
                        thirdList = new CircleList();
                        thirdList.addAll(mData.getMarquee_list().get(2));
                    } else {
                        thirdContainer.setVisibility(View.GONE);
                    }
                } else {
                    secondContainer.setVisibility(View.GONE);
                    thirdContainer.setVisibility(View.GONE);
                }
            } else {
                marqueeContainer.setVisibility(View.GONE);
            }
        } else {
            marqueeContainer.setVisibility(View.GONE);

        }

        // A new adapter is built on every bind. Auto scroll is turned on only when hasCarousel
        // holds.
        if (mData.getElements() != null && !mData.getElements().isEmpty()) {
            focusContainer.setVisibility(View.VISIBLE);
            elements = mData.getElements();
            adapter = new RecommendFocusAdapter(elements);
            adapter.setOnItemClickListener(this);
            setupAdapterListeners();
            bannerView.setAdapter(adapter);
            bannerView.setAuto(hasCarousel());
            indicator.setupWithBanner(bannerView);
        } else {
            focusContainer.setVisibility(View.GONE);
            elements = null;
            adapter = null;
            bannerView.setAuto(false);
        }

        // The lifecycle is observed only when auto play is possible. Otherwise the holder
        // unregisters, so later resume events cannot restart it.
        if (canAutoPlay()) {
            observeLifecycle();
        } else {
            unobserveLifecycle();
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            isResumed = false;
            stopAutoPlay();
        }

        // Listeners are set again on each bind. They read the current* fields that the marquee
        // cycle updates.
        firstContainer.setOnClickListener(this::onFirstClick);
        secondContainer.setOnClickListener(this::onSecondClick);
        thirdContainer.setOnClickListener(this::onThirdClick);

    }


    @Override
    public void onItemChildTextClick(String tag) {
        // Removes the first element whose business tag equals the given tag, then rebuilds the
        // adapter and indicator. Auto scroll comes back only if more than one element remains.
        if (TextUtils.isEmpty(tag) || adapter == null || elements == null)
            return;

        int position = -1;
        for (int i = 0; i < elements.size(); i++) {
            if (TextUtils.equals(elements.get(i).getBusinessTag(), tag)) {
                position = i;
                break;
            }
        }
        if (position < 0) return;

        //停止自动播放
        bannerView.stopAutoScroll();

        elements.remove(position);
        adapter = new RecommendFocusAdapter(elements);
        adapter.setOnItemClickListener(this);
        setupAdapterListeners();
        bannerView.setAdapter(adapter);
        adapter.notifyDataChanged();
        bannerView.setAuto(hasCarousel());
        indicator.setupWithBanner(bannerView);
    }

    @Override
    public ArticleBean getArticle() {
        // Indexes elements by the banner's current item and returns null when that index is past
        // the end, for example right after an element was removed.
        if (bannerView != null
                && elements != null
                && bannerView.getCurrentItem() < elements.size()) {
            return elements.get(bannerView.getCurrentItem());
        }
        return null;
    }

    @Override
    public ViewGroup getVideoContainer() {
        // Returns null when no pager child matches the current item.
        View view = getCurrentPageView();
        if (view == null) return null;
        return view.findViewById(R.id.module_list_rl_banner_video_container);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int delay = 0;
        if (msg.what == MSG_AUTO_SCROLL || msg.what == MSG_START_SCROLL) {
            int scrollDuration = 0;
            int secondScrollDuration = 0;
            int thirdSumDuration = 0;
            // START_SCROLL displays titles immediately. AUTO_SCROLL lets showText animate them in.
            boolean scrollImmediately = msg.what == MSG_START_SCROLL;

            // An empty title hides that row's text and leaves its scroll duration at 0, so the row
            // adds no extra dwell time.
            if (firstList != null && !firstList.isEmpty()) {
                currentFirst = firstList.next();
                String title = currentFirst.getList_title();
                if (!TextUtils.isEmpty(title)) {
                    scrollDuration = marqueeFirst.getScrollDuration(title);
                    marqueeFirst.showText(title, scrollImmediately);
                    marqueeFirst.setVisibility(View.VISIBLE);
                } else {
                    marqueeFirst.setVisibility(View.GONE);
                }
            }

            if (secondList != null && !secondList.isEmpty()) {
                currentSecond = secondList.next();
                String title = currentSecond.getList_title();
                if (!TextUtils.isEmpty(title)) {
                    secondScrollDuration = marqueeSecond.getScrollDuration(title);
                    marqueeSecond.showText(title, scrollImmediately);
                    marqueeSecond.setVisibility(View.VISIBLE);
                } else {
                    marqueeSecond.setVisibility(View.GONE);
                }
            }

            if (thirdList != null && !thirdList.isEmpty()) {
                currentThird = thirdList.next();
                String title = currentThird.getList_title();
                if (!TextUtils.isEmpty(title)) {
                    thirdSumDuration = marqueeThird.getScrollDuration(title);
                    marqueeThird.showText(title, scrollImmediately);
                    marqueeThird.setVisibility(View.VISIBLE);
                } else {
                    marqueeThird.setVisibility(View.GONE);
                }
            }
            // The first cycle uses the shorter 3000 ms interval; every later cycle uses 3800 ms.
            int interval;
            if (scrollImmediately) {
                interval = 3000;
            } else {
                interval = 3800;
            }
            //有文字滚动的行额外停留2000毫秒，取三行中最长的间隔
            int firstDelay = scrollDuration > 0 ? scrollDuration + interval + 2000 : scrollDuration + interval;
            int secondDelay = secondScrollDuration > 0 ? secondScrollDuration + interval + 2000 : secondScrollDuration + interval;
            int thirdDelay = thirdSumDuration > 0 ? thirdSumDuration + interval + 2000 : thirdSumDuration + interval;
            // Example for an AUTO cycle with row durations 1500, 0 and 0: the row delays are
            // 1500+3800+2000=7300, 3800 and 3800, so the next cycle comes in 7300 ms.
            delay = Math.max(Math.max(firstDelay, secondDelay), thirdDelay);
            // Reposting makes this an endless loop. It ends only when stopAutoPlay removes the
            // pending messages.
            handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, delay);
            return true;
        } else if (msg.what == MSG_PLAY_VIDEO) {
            // The flags are checked again because state may change during the 800 ms delay. This
            // branch returns false like any unknown message.
            if (isResumed && isAttached && isUserVisible) {
                if (fragment instanceof AbsAutoPlayVideoFragment) {
                    ((AbsAutoPlayVideoFragment) fragment).autoPlay();
                }
            }
        }
        return false;
    }

    public BannerView getBannerView() {
        return bannerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When the pager settles on a page whose container holds the playing video, banner auto
        // scroll stops so playback is not interrupted. Nothing here restarts it.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            ShortVideoBuilder builder = ListVideoPlayerManager.getInstance().getBuilder();
            //当前轮播图应该在播视频，并且视频没停
            if (ListVideoPlayerManager.getInstance().isPlaying() && builder != null && builder.getContainer() == this.getVideoContainer()) {
                bannerView.stopAutoScroll();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An impression is reported on every selection, including the first one, which skips the
        // video handling.
        reportAdImpression(position);
        if (isFirstSelection) {
            isFirstSelection = false;
            return;
        }
        // A non-looping player is released, then autoplay is debounced. Removing the pending
        // message means only the last selection within 800 ms triggers playback.
        if (isResumed && isAttached && isUserVisible) {
            if (ListVideoPlayerManager.getInstance().getBuilder() != null
                    && !ListVideoPlayerManager.getInstance().getBuilder().isLoop()) {
                ListVideoPlayerManager.getInstance().release();
            }
            handler.removeMessages(MSG_PLAY_VIDEO);
            handler.sendEmptyMessageDelayed(MSG_PLAY_VIDEO, 800);
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // Debounced, and the item is looked up by adapter position. The extra analytics call is
        // made only when a fragment is present.
        if (ClickTracker.isFastClick()) {
            return;
        }
        ArticleBean articleBean = adapter.getItem(position);
        if (fragment == null) {
            NewsUtils.itemClick(v.getContext(), articleBean);
        } else {
            NewsUtils.itemClick(fragment, articleBean);
            AnalyListUtils.analy20003(articleBean);
        }
    }


    private void onPageIndexChanged(int position) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Pausing clears isResumed and stops the marquee, banner and pending video messages.
        DefaultLifecycleObserver.super.onPause(owner);

        isResumed = false;
        stopAutoPlay();
    }


    /**
     * Resuming sets isResumed and restarts auto play. startAutoPlay still checks the other flags.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        startAutoPlay();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Attaching sets isAttached and tries to start auto play, which still depends on the other
        // flags.
        isAttached = true;
        startAutoPlay();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching clears isAttached and stops all animation and pending messages.
        isAttached = false;
        stopAutoPlay();
    }

    /**
     * Hook that subclasses can override, called at the start of bindView. It does nothing here.
     */
    protected void resetState() {
    }

    /**
     * 获取当前页
     */
    public View getCurrentPageView() {
        // Pager children are not kept in page order, so the current page is found by matching each
        // child's tag_position tag against the current item.
        if (bannerView == null) return null;
        ViewGroup pager = bannerView.getViewPager();
        if (pager == null) {
            return null;
        }
        int childCount = pager.getChildCount();
        if (childCount <= 0) return null;

        for (int i = 0; i < childCount; i++) {
            View childAt = pager.getChildAt(i);
            if (childAt == null) continue;
            Object positionObj = childAt.getTag(R.id.tag_position);
            if (positionObj instanceof Integer
                    && ((int) positionObj) == bannerView.getCurrentItem()) {
                return childAt;
            }
        }
        return null;
    }

    public ViewGroup getIndicatorView() {
        // Returns no indicator when there are zero or one elements, since there is nothing to page
        // between.
        if (elements == null || elements.size() <= 1)
            return null;
        return indicator;
    }

    public View getContainerView() {
        // Must only be called while a current page view exists, because getCurrentPageView's
        // result is used without a null check.
        return getCurrentPageView().findViewById(R.id.module_list_cl_container);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes start or stop auto play directly. startAutoPlay still checks the
        // other flags before running.
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isUserVisible) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }
}
