/*
 * Binds one live article: a picture, a title marked read or unread, and a status badge showing
 * replay, live or preview. For a preview starting within the next hour, the badge counts down each
 * second, and when the countdown ends the bean is switched to live and the item rebound. The
 * countdown runs only while the host lifecycle is resumed, the user-visible flag is set and the
 * view is attached. Lifecycle, attach and visibility callbacks each update one flag and call
 * updateLiveCountdown, which cancels any timer and rebuilds the badge from the current time.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import zjol.com.cn.list.R;

public class RecommendLiveItemHolder extends BaseRecyclerViewHolder<ArticleBean> implements ItemClickCallback, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    ImageView pictureView;
    TextView titleView;
    private ViewStub statusViewStub;
    private LinearLayout previewLayout;
    private LinearLayout livingLayout;
    private TextView previewText;
    private TextView livingText;
    private TextView playbackText;
    private TextView leftTimeText;
    /**
     * At most one timer exists; every path that can start one cancels the previous one first.
     */
    private CountDownTimer countDownTimer;
    private boolean isVerticalLayout;
    /**
     * These flags gate startCountdown inside updateLiveCountdown; bindView sets all three true.
     */
    private boolean isResumed = false;
    private boolean isAttached = false;
    private boolean isUserVisible = false;
    /**
     * Null when mRootView has no attached fragment and the context is not a FragmentActivity;
     * observers are then never registered.
     */
    private Lifecycle lifecycle;
    private Fragment fragment;
    /**
     * Selects the English badge texts instead of the Chinese ones.
     */
    protected boolean isOverseas;

    public RecommendLiveItemHolder(@NonNull ViewGroup parent, boolean isVerticalLayout, ViewGroup mRootView) {
        super(parent, isVerticalLayout ? R.layout.module_list_recommend_live_vertical_item
                : R.layout.module_list_recommend_live_item);
        this.isVerticalLayout = isVerticalLayout;
        initViews(mRootView);
    }

    private void initViews(ViewGroup mRootView) {
        // The fragment is looked up from mRootView, not from the parent passed to the super
        // constructor.
        fragment = BaseFragment.findAttachFragmentByView(mRootView);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (itemView.getContext() instanceof FragmentActivity) {
            // Fragment 不存在，使用 Activity 的生命周期
            lifecycle = ((FragmentActivity) itemView.getContext()).getLifecycle();
        }
        isOverseas = ContextUtils.isEnglishView(mRootView);
        pictureView = itemView.findViewById(R.id.iv_picture);
        titleView = itemView.findViewById(R.id.tv_title);
        statusViewStub = itemView.findViewById(R.id.module_list_view_stub_live_status);
        // The stub is inflated once in the constructor, so the badge views exist for every bind.
        View statusView = statusViewStub.inflate();
        previewLayout = statusView.findViewById(R.id.module_player_ll_live_preview);
        livingLayout = statusView.findViewById(R.id.module_player_ll_living);
        previewText = statusView.findViewById(R.id.module_player_tv_live_preview);
        livingText = statusView.findViewById(R.id.module_player_tv_living);
        playbackText = statusView.findViewById(R.id.module_player_tv_live_playback);
        leftTimeText = statusView.findViewById(R.id.module_player_tv_left_time);
        // The theme's main color becomes the preview badge background only under a
        // MainActivityInterface context; a string that Color.parseColor rejects is printed, and
        // the layout color is kept.
        if (mRootView.getContext() instanceof MainActivityInterface) {
            // 获取主题模块的色值
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null) {
                if (themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                    try {
                        int color = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                        previewText.setBackgroundColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Because all three flags are true here, a preview starting soon begins counting down on
        // bind; onViewAttachedToWindow later reads the host's real resumed state.
        isUserVisible = true;
        isAttached = true;
        isResumed = true;
        // 加载图片
        String picUrl = isVerticalLayout ? mData.getCustom_list_pic_url() : mData.urlByIndex(0);
        GlideApp.with(pictureView)
                .load(picUrl)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(pictureView);
        //选中已读
        titleView.setSelected(ReadNewsHelper.getInstance().isRead(mData.getId()));
        // 设置标题
        titleView.setText(mData.getList_title());
        // Only a live-type article in the horizontal layout gets size 14; every other case uses
        // 16.
        if (TextUtils.equals(mData.getNav_type(), "live")) {
            // 设置标题字体大小
            if (!isVerticalLayout) {
                titleView.setTextSize(14);
            } else {
                titleView.setTextSize(16);
            }
        } else {
            titleView.setTextSize(16);
        }
        updateLiveStatus(mData.getLive_status());
    }

    @Override
    public void onItemClick(View view, int position) {
        if (titleView != null) {
            titleView.setSelected(true);
        }
    }

    /**
     * 直播状态更新
     *
     * @param liveStatus 直播状态
     */
    private void updateLiveStatus(int liveStatus) {
        // A recycled holder may still run the previous item's timer, so it is cancelled before any
        // branch.
        cancelCountdown();
        // Status 0 shows replay, 1 live, 2 preview; any other value only cancels the timer and
        // leaves the badge as the previous bind left it.
        if (liveStatus == 0) {// 直播结束,回放
            removeLifecycleObserver();
            playbackText.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            playbackText.setText(isOverseas ? "Replay" : "回放");
        } else if (liveStatus == 1) {// 直播中
            removeLifecycleObserver();
            playbackText.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            livingText.setText(isOverseas ? "Live Now" : "直播中");
        } else if (liveStatus == 2) {// 预告
            // 1小时内，添加生命周期监听
            if (isLiveStartingSoon()) {
                addLifecycleObserver();
            } else {
                removeLifecycleObserver();
            }
            updateLiveCountdown();
        }
    }

    /**
     * 监听生命周期，用于暂停或恢复倒计时
     */
    private void addLifecycleObserver() {
        removeLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * live_start is compared with System.currentTimeMillis, so it is in epoch milliseconds. The
     * result is true only for status 2 with the start 0 to 3600000 ms ahead: 30 minutes ahead
     * gives 1800000 and true, while a start already past gives false.
     */
    private boolean isLiveStartingSoon() {
        long currentTime = System.currentTimeMillis();
        long timeUntilStart = mData.getLive_start() - currentTime;
        return mData.getLive_status() != 2 ? false : (timeUntilStart > 0 && timeUntilStart <= 3600000);
    }

    /**
     * 移除生命周期监听
     */
    private void removeLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private void startCountdown(long millisUntilFinished) {
        // Ticks every 1000 ms and rewrites the remaining time; the text set in updateLiveCountdown
        // covers the moment before the first tick.
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                leftTimeText.setText((isOverseas ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // A finishing or destroyed activity stops the rebind; otherwise the bean is marked
                // live (1), and bindView redraws the badge through the live branch.
                if (itemView.getContext() instanceof Activity) {
                    Activity activity = (Activity) itemView.getContext();
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                removeLifecycleObserver();
                mData.setLive_status(1);// 修改为直播中
                bindView();
            }
        };
        countDownTimer.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 更新倒计时
     */
    private void updateLiveCountdown() {
        cancelCountdown(); // 取消之前的倒计时
        // Every call starts with no timer and rebuilds the badge; a bean no longer in preview
        // leaves the views untouched.
        if (mData == null || mData.getLive_status() != 2) return;
        playbackText.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        livingLayout.setVisibility(View.GONE);
        previewText.setText(isOverseas ? "Upcoming Events" : "预告");
        long currentTime = System.currentTimeMillis();
        long timeUntilStart = mData.getLive_start() - currentTime;
        // Example: a start 90 seconds away shows 90000 ms formatted and, with all three flags
        // true, counts down from 90000. Further than an hour away or already past, the live notice
        // is shown if there is one, otherwise the time line is hidden.
        if (timeUntilStart > 0 && timeUntilStart <= 3600000) {
            leftTimeText.setVisibility(View.VISIBLE);
            leftTimeText.setText((isOverseas ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(timeUntilStart));
            // Pause, detach or hiding still refresh the static text but leave no timer running.
            if (isResumed && isUserVisible && isAttached) {
                startCountdown(timeUntilStart);
            }
        } else if (!TextUtils.isEmpty(mData.getLive_notice())) {
            leftTimeText.setVisibility(View.VISIBLE);
            leftTimeText.setText(mData.getLive_notice());
        } else {
            leftTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        updateLiveCountdown();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Recomputing with isResumed false cancels the timer and freezes the text.
        isResumed = false;
        updateLiveCountdown();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        isAttached = true;
        // Only an item starting soon reads the real resumed state and observes the lifecycle. On a
        // resumed host, addObserver replays onResume, which recomputes once before the call below
        // recomputes again.
        if (mData != null && isLiveStartingSoon()) {
            if (lifecycle != null) {
                isResumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            }
            addLifecycleObserver();
        }
        updateLiveCountdown();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        isAttached = false;
        // The observer is removed and isAttached cleared before recomputing, so
        // updateLiveCountdown cancels the timer and cannot restart it.
        removeLifecycleObserver();
        updateLiveCountdown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        updateLiveCountdown();
    }
}
