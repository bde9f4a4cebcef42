/*
 * Shows a recommendation card made of a title, an optional slogan, a horizontal carousel of
 * pictures and a horizontal list of reports, plus a button to submit a report. The picture list
 * snaps to its start edge and, like a carousel, advances one item every three seconds. This
 * happens only when the bean enables it, the pictures overflow the activity width, and the row is
 * visible, attached and its host resumed. bindView sets the margins from which sections are
 * visible, builds both adapters and starts or stops the timer. The click handlers navigate through
 * Nav and send Analytics events; the report button first lets the user pick the report type in a
 * dialog.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.CommonRecommendBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendReportAdapter;
import zjol.com.cn.list.adapter.RecommendReportPicAdapter;
import zjol.com.cn.list.databinding.ModuleListRecommendReportHolderBinding;

/**
 * 推荐 报料位
 */
public class RecommendReportHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements View.OnClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private Fragment fragment;
    private ModuleListRecommendReportHolderBinding binding;
    private Lifecycle lifecycle;
    private Disposable autoScrollDisposable;
    /**
     * Snap helper of the picture list only; the report list gets its own local helper, so
     * scrollToNextItem moves only the pictures.
     */
    private GravitySnapHelper snapHelper;
    /**
     * True only from a user drag on the picture list until the next idle state, so the idle after
     * a programmatic step does not restart the timer.
     */
    private boolean scrolling;
    private RecommendReportAdapter adapter;
    private RecommendReportPicAdapter picAdapter;
    /**
     * Set on each bind by commonsFitInRow; when all pictures fit, auto-scroll stays off.
     */
    private boolean commonsFit;
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;

    public RecommendReportHolder(@NonNull ViewGroup container) {
        // The root is inflated through view binding without attaching to the parent, then bound
        // again from itemView to get the typed child views.
        super(ModuleListRecommendReportHolderBinding.inflate(LayoutInflater.from(container.getContext()), container, false).getRoot());
        this.binding = ModuleListRecommendReportHolderBinding.bind(itemView);
        // The host lifecycle comes from the enclosing fragment, else from a FragmentActivity
        // context; if neither is found it stays null and lifecycle checks are skipped.
        fragment = BaseFragment.findAttachFragmentByView(container);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else {
            Context context = container.getContext();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                lifecycle = activity.getLifecycle();
            }
        }
        binding.picList.addItemDecoration(new ListSpaceDivider(5, false));
        binding.picList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(binding.picList);

        // This listener is added once here and stays for the holder's whole life, across every
        // bind.
        binding.picList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle that ends a drag reschedules, so the next step comes three seconds
                // after the user lets go; settling is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrolling()) {
                        scrolling = false;
                        scheduleAutoScroll();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                    cancelAutoScroll();
                }
            }
        });

        binding.reportList.addItemDecoration(new ListSpaceDivider(10, false));
        binding.reportList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // Shadows the field on purpose in effect: the report list snaps the same way but is never
        // auto-scrolled.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(binding.reportList);

        binding.recommendTitle.getImage().setOnClickListener(this);
        binding.reportText.setOnClickListener(this);

        // Attach and detach of the card drive the attached flag, so off-screen or recycled cards
        // stop their timer.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void registerObserver() {
        // Removing first keeps rebinds from stacking registrations, and re-adding replays the
        // current state, calling onResume when the host is already resumed.
        unregisterObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private boolean canAutoScroll() {
        // Every clause must hold; any callback that sets one flag to false is enough to stop the
        // carousel.
        return mData != null && mData.getCommons() != null && !mData.getCommons().isEmpty()
                && !commonsFit && mData.isAd_corner_show() && userVisible && attached && resumed;
    }

    private void onCommonItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (picAdapter == null) {
            return;
        }
        // Positions at or past the data size are wrapped onto real items, e.g. 4 pictures and
        // position 9 give index 1.
        position = position >= picAdapter.getDataSize() ? (position % picAdapter.getDataSize()) : position;
        CommonRecommendBean commonBean = picAdapter.getData(position);
        // A picture without a URL is not clickable.
        if (TextUtils.isEmpty(commonBean.getUrl())) {
            return;
        }
        Nav.with(view.getContext()).to(commonBean.getUrl());
    }

    /**
     * Type 0 opens the voice report page and any other value opens the text report page; the
     * chosen label is sent as the event's comment id. Unit is returned because the dialog callback
     * is a Kotlin function.
     */
    private Unit onReportTypeSelected(Integer type) {
        String naviUrl;
        String style;
        if (type == 0) {
            naviUrl = UIUtils.getStringById(R.string.router_path_native_ai_report);
            style = "语音报料";
        } else {
            naviUrl = UIUtils.getStringById(R.string.router_path_native_reporter_help_publish);
            style = "文字报料";
        }
        Nav.with(itemView.getContext()).to(naviUrl);
        Analytics.createWithPageTypeAndEnd("630005", "报料推荐位", false)
                .setLoc("点击报料按钮")
                .setCommentId(style)
                .build()
                .sendEvent();
        return Unit.INSTANCE;
    }

    private void scrollToNextItem(Long aLong) throws Exception {
        // A negative position means nothing is snapped yet, so the step starts from item 0 and
        // goes to item 1.
        int position = snapHelper.getCurrentSnappedPosition();
        position = position < 0 ? 0 : position;
        snapHelper.smoothScrollToPosition(position + 1);
    }

    private void unregisterObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private boolean isScrolling() {
        return scrolling;
    }

    private boolean commonsFitInRow() {
        List<CommonRecommendBean> commons = mData.getCommons();
        // A card with no pictures counts as fitting, which keeps the carousel off.
        if (commons == null || mData.getCommons().isEmpty()) {
            return true;
        }
        // The count is taken from the commons list. Example: 3 items need 3×140 + 2×5 = 430dp plus
        // a 15dp margin, 445dp in all, compared with the activity width.
        final int childSize = commons.size();
        int itemWidth = childSize * UIUtils.dp2px(94 + 40 + 6) + (childSize - 1) * UIUtils.dp2px(5);
        int margin = UIUtils.dp2px(12 + 3);
        int screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
        return itemWidth + margin <= screenWidth;
    }

    private void scheduleAutoScroll() {
        // Cancelling first means the many callers never leave two intervals running.
        cancelAutoScroll();
        if (!canAutoScroll()) {
            return;
        }
        // The first tick comes three seconds after subscribing and is delivered on the main
        // thread, where the list is scrolled.
        autoScrollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程
                .subscribe(aLong -> {
                    scrollToNextItem(aLong);
                });
    }

    private void cancelAutoScroll() {
        if (autoScrollDisposable != null) {
            if (!autoScrollDisposable.isDisposed()) {
                autoScrollDisposable.dispose();
            }
            autoScrollDisposable = null;
        }
    }

    @Override
    public void bindView() {
        if(mData == null){
            return;
        }
        // All three flags are assumed true so canAutoScroll reflects only the data; resumed is
        // replaced with the host's real state a few lines below.
        resumed = true;
        attached = true;
        userVisible = true;
        binding.recommendTitle.setData(mData);
        if (!TextUtils.isEmpty(mData.getTitle_slogan())) {
            binding.titleSlogan.setVisibility(View.VISIBLE);
            binding.titleSlogan.setText(mData.getTitle_slogan());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.titleSlogan.getLayoutParams();
            // The slogan sits 5dp under a visible title, or 15dp from the top when the title is
            // hidden.
            layoutParams.topMargin = binding.recommendTitle.getVisibility() == View.VISIBLE ? UIUtils.dp2px(5) : UIUtils.dp2px(15);
            binding.titleSlogan.requestLayout();
        } else {
            binding.titleSlogan.setVisibility(View.GONE);
        }
        commonsFit = commonsFitInRow();
        // roundCarousel is taken before resumed is corrected, so the adapter's carousel mode
        // depends only on the data and the width check.
        boolean roundCarousel = canAutoScroll();
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (mData.getCommons() != null && !mData.getCommons().isEmpty()) {
            binding.picList.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams picMp = (ViewGroup.MarginLayoutParams) binding.picList.getLayoutParams();
            // The picture list sits 23dp below a visible title or slogan, else 15dp.
            picMp.topMargin = (binding.recommendTitle.getVisibility() == View.VISIBLE || binding.titleSlogan.getVisibility() == View.VISIBLE)
                    ? UIUtils.dp2px(23) : UIUtils.dp2px(15);
            binding.picList.requestLayout();
            picAdapter = new RecommendReportPicAdapter(mData.getCommons(), roundCarousel);
            picAdapter.setOnItemClickListener((view, position) -> {
                onCommonItemClick(view, position);
            });
            binding.picList.setAdapter(picAdapter);
        } else {
            binding.picList.setVisibility(View.GONE);
            // Cleared so that onCommonItemClick stops at its null check when the card has no
            // pictures.
            picAdapter = null;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.reportList.getLayoutParams();
        // The report list sits 13dp below any visible section above it, else 15dp.
        lp.topMargin = (binding.recommendTitle.getVisibility() == View.VISIBLE || binding.titleSlogan.getVisibility() == View.VISIBLE || binding.picList.getVisibility() == View.VISIBLE)
                ? UIUtils.dp2px(13) : UIUtils.dp2px(15);
        binding.reportList.requestLayout();
        adapter = new RecommendReportAdapter(mData.getReports());
        binding.reportList.setAdapter(adapter);
        // The lambda reads the adapter field, so a click always resolves against the adapter of
        // the latest bind.
        this.adapter.setOnItemClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (adapter == null) {
                return;
            }
            ReporterHelpDetailBean detail = adapter.getData(position);
            Nav.with(view.getContext()).to(detail.getUrl());
            // The card's id travels as JSON in the exposure ids of the click event, next to the
            // report's id, title and URL.
            String idsExt = new Analytics.AnalyticsExtBuilder()
                    .setOperationId(mData.getId())
                    .toJsonString();
            Analytics.createWithPageTypeAndEnd("610007", "", false)
                    .setLoc("报料推荐位点击")
                    .setStyle(detail.getId())
                    .setNavUp(detail.getTitle())
                    .setId(detail.getUrl())
                    .setExposureIds(idsExt)
                    .build()
                    .sendEvent();
        });

        // The timer is started first from the corrected resumed flag; registering afterwards
        // replays onResume only for a resumed host, which just restarts the same timer.
        if (roundCarousel) {
            scheduleAutoScroll();
            registerObserver();
        } else {
            cancelAutoScroll();
            unregisterObserver();
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == binding.reportText) {
            //选择语音报料 文字报料
            if (!(itemView.getContext() instanceof FragmentActivity)) {
                return;
            }
            FragmentActivity activity = (FragmentActivity) itemView.getContext();
            SelectReportTypeDialog.showDialog(activity.getSupportFragmentManager(), integer -> onReportTypeSelected(integer));
            Analytics.createWithPageType("600015", "首页")
                    .setLoc("点击我要报料")
                    .build()
                    .sendEvent();
        } else if (view == binding.recommendTitle.getImage()) {
            // Builds a route from the common homepage path with a nav_type query parameter and
            // opens it.
            String url = new Uri.Builder()
                    .path(view.getContext().getString(R.string.router_path_native_homepage_common))
                    .appendQueryParameter("nav_type", "jizhebang")
                    .build()
                    .toString();
            Nav.with(view.getContext()).to(url);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing the host stops the timer; onResume reschedules if the other flags still allow
        // it.
        resumed = false;
        cancelAutoScroll();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        cancelAutoScroll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the card stops the timer, and showing it reschedules, subject to the other flags.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            scheduleAutoScroll();
        } else {
            cancelAutoScroll();
        }
    }
}
