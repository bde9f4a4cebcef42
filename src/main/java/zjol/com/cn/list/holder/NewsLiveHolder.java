/*
 * Binds a live-stream article into a list card with a cover image, title, author, meta line, tags,
 * a status badge and a reserve button. Status 0 shows "Replay", 1 shows "Live Now", and 2 shows
 * "Upcoming" with either a countdown, a notice text or nothing. The per-second countdown runs only
 * while the flags resumed, attached and userVisible are all true. Lifecycle events (observed only
 * while an upcoming stream starts within the hour), view attach/detach and setUserVisibleHint each
 * update their flag and call updatePreviewState, which cancels and rebuilds the timer. Reserving
 * may first ask for notification permission, then posts to a reserve or cancel endpoint and
 * refreshes the button on success.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.AnalyListUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.push.utils.Push;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;
import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

/**
 * 列表视频
 */
public class NewsLiveHolder extends SuperNewsHolder implements PlayVideoCallback, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    /**
     * Lifecycle of the owning fragment, or of the FragmentActivity context when there is no
     * fragment; it stays null otherwise, and then pause and resume are never observed.
     */
    private Lifecycle lifecycle;


    private ImageView pictureView;
    private TextView titleView8;
    private ViewStub authorStub;
    private TextView otherView;
    private CustomFlexboxLayout tagLayout;
    private RelativeLayout liveBottomLayout;
    private TextView playbackText;
    private LinearLayout livePreviewLayout;
    private TextView livePreviewText;
    private LinearLayout livingLayout;
    private TextView livingText;
    private TextView leftTimeText;
    private TextView appointmentText;
    private RatioRelativeLayout videoContainer;
    private FrameLayout tagContainer;
    private TextView tagText;
    private ImageView tagIcon;

    private ViewStub searchContentStub;

    // 预约图标
    private ImageView appointmentIcon;

    private LinearLayout appointmentLayout;


    private CountDownTimer countDownTimer;
    /**
     * resumed, attached and userVisible must all be true for updatePreviewState to start the
     * ticking countdown.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;

    /**
     * 3,600,000 ms; an upcoming stream starting within this window shows a remaining-time
     * countdown instead of the notice text.
     */
    public static final long oneHourMillis = 3600 * 1000;

    private ConstraintLayout liveContainer;

    /**
     * Removes the observer before adding it, so repeated binds or re-attaches never register this
     * holder twice.
     */
    private void registerLifecycle() {
        unregisterLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    public NewsLiveHolder(final ViewGroup parent) {
        super(parent, R.layout.module_list_news_live_holder);
        initView(parent);
    }

    /**
     * The live-status stub is inflated at once, so its badge views exist for every later bind.
     */
    private void initView(ViewGroup parent) {
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else {
            if (parent.getContext() instanceof FragmentActivity) {
                lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
            }
        }
        pictureView = itemView.findViewById(R.id.iv_picture);
        titleView8 = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        otherView = itemView.findViewById(R.id.tv_other);

        tagLayout = itemView.findViewById(R.id.tag_layout);

        liveBottomLayout = itemView.findViewById(R.id.module_list_rl_live_bottom);
        ViewStub liveStatusStub = itemView.findViewById(R.id.module_list_view_stub_live_status);
        View liveStatusView = liveStatusStub.inflate();
        livePreviewLayout = liveStatusView.findViewById(R.id.module_player_ll_live_preview);
        livingLayout = liveStatusView.findViewById(R.id.module_player_ll_living);
        playbackText = liveStatusView.findViewById(R.id.module_player_tv_live_playback);
        livingText = liveStatusView.findViewById(R.id.module_player_tv_living);
        livePreviewText = liveStatusView.findViewById(R.id.module_player_tv_live_preview);
        leftTimeText = liveStatusView.findViewById(R.id.module_player_tv_left_time);

        appointmentText = itemView.findViewById(R.id.tv_appointment);
        appointmentIcon = itemView.findViewById(R.id.iv_appointment_icon);
        appointmentLayout = itemView.findViewById(R.id.ll_appointment);

        videoContainer = itemView.findViewById(R.id.video_container);

        tagContainer = itemView.findViewById(R.id.tag_container);
        tagText = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);

        liveContainer = itemView.findViewById(R.id.module_list_cl_live_container);

        searchContentStub = itemView.findViewById(R.id.module_list_tv_search_content);


        // Tinting happens only when the host context implements MainActivityInterface and the
        // theme has a non-empty main color; a malformed color makes parseColor throw, which is
        // caught and leaves the layout's default colors.
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean bean = ThemeManager.getInstance().getThemeBean();
            if (bean != null && bean.getGlobal_config() != null && !TextUtils.isEmpty(bean.getGlobal_config().getMain_color())) {
                try {
                    int color = Color.parseColor(bean.getGlobal_config().getMain_color());
                    livePreviewText.setBackgroundColor(color);
                    appointmentIcon.setColorFilter(color);

                    //创建一个颜色状态列表
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_selected}, // 选中状态
                            new int[]{-android.R.attr.state_selected}  // 未选中状态
                    };

// 创建对应状态下的颜色数组
                    int[] colors = new int[]{
                            ContextCompat.getColor(parent.getContext(), R.color.color_acacac), // 选中状态颜色
                            color       // 未选中状态颜色
                    };

// 创建ColorStateList对象
                    ColorStateList colorStateList = new ColorStateList(states, colors);

// 将颜色状态列表设置给TextView
                    appointmentText.setTextColor(colorStateList);

                    // Outline background with a 15dp radius and a 0.5dp stroke, grey when selected
                    // (reserved) and theme-colored otherwise.
                    StateListDrawable stateListDrawable = new StateListDrawable();

// 创建选中状态下的 Drawable
                    GradientDrawable selectedDrawable = new GradientDrawable();

                    selectedDrawable.setCornerRadius(UIUtils.dp2px(15));
                    selectedDrawable.setStroke(UIUtils.dp2px(0.5f), ContextCompat.getColor(parent.getContext(), R.color.color_acacac));

                    GradientDrawable unselectedDrawable = new GradientDrawable();
                    unselectedDrawable.setCornerRadius(UIUtils.dp2px(15));
                    unselectedDrawable.setStroke(UIUtils.dp2px(0.5f), color);

// 将两个状态的 Drawable 添加到 StateListDrawable 中
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                    stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedDrawable);

// 将 StateListDrawable 设置为控件的背景
                    appointmentLayout.setBackground(stateListDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 监听挂载状态以控制倒计时
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Unreserved: push is switched on, and without notification permission the submit waits for
     * onPermissionResult; otherwise it reserves at once. Reserved: cancels directly, with no
     * permission check.
     */
    private void onAppointmentClick(View view) {
        if (ClickTracker.isFastClick()) return;
        if (!mData.isReserved()) {
            Push.turnOnPush(itemView.getContext());
            if (!XXPermissions.isGrantedPermission(itemView.getContext(), PermissionLists.getPostNotificationsPermission())) {
                requestPermissions();
            } else {
                submitReservation(true);
            }
        } else {
            submitReservation(false);
        }
    }

    /**
     * Any denied permission aborts. Otherwise the reservation is toggled from its current state,
     * which is unreserved on this path, so it reserves.
     */
    private void onPermissionResult(List granted, List denied) {
        if (!denied.isEmpty()) {
            return;
        }
        submitReservation(!mData.isReserved());
    }

    /**
     * Example: a start 30 minutes away gives leftTime 1,800,000, which is at most 3,600,000, so
     * true. A stream already started (leftTime ≤ 0), more than an hour away, or not in status 2
     * gives false.
     */
    private boolean isStartingSoon() {
        boolean isStartingSoon = false;
        long currentTime = System.currentTimeMillis();
        long leftTime = mData.getLive_start() - currentTime;
        if (mData.getLive_status() == 2 && leftTime > 0 && leftTime <= oneHourMillis) {
            isStartingSoon = true;
        }
        return isStartingSoon;
    }

    /**
     * Any running timer is cancelled first. Statuses 0 and 1 never count down, so the lifecycle
     * observer is removed; status 2 observes only when starting soon. Any other value leaves the
     * badge views as they were.
     */
    private void updateLiveStatus(int liveStatus) {
        cancelCountDown();
        if (liveStatus == 0) {
            unregisterLifecycle();
            playbackText.setVisibility(View.VISIBLE);
            livePreviewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            playbackText.setText(simpleMode ? "Replay" : "回放");
        } else if (liveStatus == 1) {
            unregisterLifecycle();
            // 直播中
            playbackText.setVisibility(View.GONE);
            livePreviewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            livingText.setText(simpleMode ? "Live Now" : "直播中");
        } else if (liveStatus == 2) {
            if (isStartingSoon()) {
                registerLifecycle();
            } else {
                unregisterLifecycle();
            }
            updatePreviewState();
        }
    }

    private void unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        // The permission request needs an Activity; without one, nothing is requested and nothing
        // is submitted.
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onReRequest() {
                        // A re-request restarts the whole request flow from the top.
                        requestPermissions();
                    }
                }))
                .description(new PermissionDescription())
                .request((granted, denied) -> onPermissionResult(granted, denied));
    }

    /**
     * The button appears only for upcoming streams (status 2). The text and layout selected state
     * mirror isReserved, which drives the state colors built in initView. The bell icon is hidden
     * once reserved.
     */
    private void updateAppointmentView() {
        int liveStatus = mData.getLive_status();
        if (liveStatus == 2) {
            appointmentLayout.setVisibility(View.VISIBLE);
            if (mData.isReserved()) {
                appointmentText.setText(simpleMode ? "Booked" : "已预约");
            } else {
                appointmentText.setText(simpleMode ? "Register" : "预约");
            }
            appointmentText.setSelected(mData.isReserved());
            appointmentLayout.setSelected(mData.isReserved());

            boolean selected = appointmentText.isSelected();
            appointmentIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
        } else {
            appointmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites countDownTimer, so the previous timer must already be cancelled; the only caller,
     * updatePreviewState, does this first. Each one-second tick rewrites the remaining time.
     */
    private void startCountDown(long leftTime) {
        countDownTimer = new CountDownTimer(leftTime, 1000l) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Skips the rebind when the hosting activity is finishing or destroyed.
                if (itemView.getContext() instanceof Activity) {
                    Activity activity = (Activity) itemView.getContext();
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                unregisterLifecycle();
                // Marks the stream live locally and rebinds, so the badge switches to "Live Now"
                // and the button hides without waiting for fresh data.
                mData.setLive_status(1);
                bindView();
            }
        };
        countDownTimer.start();
    }

    /**
     * Nulling the field makes repeated cancels harmless.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The single place that builds the countdown. For status 2 it picks one of three displays:
     * within the hour, the static remaining time (ticking only when all three flags hold);
     * otherwise live_notice if non-empty; otherwise the line is hidden. For other statuses it only
     * cancels the timer.
     */
    private void updatePreviewState() {
        cancelCountDown();
        if (mData != null && mData.getLive_status() == 2) {
            // 预告
            playbackText.setVisibility(View.GONE);
            livePreviewLayout.setVisibility(View.VISIBLE);
            livingLayout.setVisibility(View.GONE);
            livePreviewText.setText(simpleMode ? "Upcoming Events" : "预告");

            long currentTime = System.currentTimeMillis();
            long leftTime = mData.getLive_start() - currentTime;
            if (leftTime > 0 && leftTime <= oneHourMillis) {
                leftTimeText.setVisibility(View.VISIBLE);
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(leftTime));
                // When paused, detached or hidden, the static remaining time stays on screen but
                // nothing ticks.
                if (resumed && userVisible && attached) {
                    startCountDown(leftTime);
                }
            } else if (!TextUtils.isEmpty(mData.getLive_notice())) {
                leftTimeText.setVisibility(View.VISIBLE);
                leftTimeText.setText(mData.getLive_notice());
            } else {
                leftTimeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true posts to the reserve path and false to the cancel path. The form sends article_live_id
     * as "id" and 1 as "type". Only on success are the local flag, the button and the
     * LocalRegisterChangeManager entry (keyed by the like/collect id) updated and an analytics
     * event logged. On error, only the server message is toasted.
     */
    public void submitReservation(final boolean reserved) {
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                super.onError(errorMessage, errorCode);
                ZBToast.showShortText(itemView.getContext(), errorMessage);
            }

            @Override
            public void onSuccess(Void entry) {
                mData.setReserved(reserved);
                ZBToast.showShortText(itemView.getContext(), reserved ? (simpleMode ? "Registration successful" : "预约成功，直播开始时您将收到消息推送") : (simpleMode ? "Canceled" : "已取消预约"));
                updateAppointmentView();
                LocalRegisterChangeManager.getInstance().addLocalRegisterStatusChange(NewsUtils.getLikeAndCollectId(mData), reserved);
                if (reserved) {
                    AnalyListUtils.analyA0064(itemView.getContext(), mData);
                } else {
                    AnalyListUtils.analyA0164(itemView.getContext(), mData);
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // params follow the argument order given to exe: live id first, then the type.
                put("id", params[0]);
                put("type", params[1]);
            }

            @Override
            public String getApi() {
                return reserved ? "/api/account_reservation/reserve" : "/api/account_reservation/cancel_reserve";
            }
        }.exe(mData.getArticle_live_id(), 1);
    }

    /**
     * Rebinds the whole card; it also runs from the countdown's onFinish after the status changes.
     */
    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }

        updateBackground();

        // The flags are forced true on bind, so an upcoming item can start ticking immediately;
        // later pause, detach or visibility callbacks lower them.
        userVisible = true;
        attached = true;
        resumed = true;

        String picCustomScale = mData.getListPicCustomScale();
        // Accepts positive integer ratios such as "4:3". Values such as "0:9" or "16:9.5", or an
        // empty string, fall back to "16:9".
        String regex = "^[1-9]\\d*:[1-9]\\d*$";
        if (TextUtils.isEmpty(picCustomScale) || !Pattern.matches(regex, picCustomScale)) {
            picCustomScale = "16:9";
        }
        setAspectRatio(liveContainer, videoContainer, picCustomScale);

        // The cover load is posted so it runs after the ratio has been applied, and it is skipped
        // if the activity is already gone.
        videoContainer.post(() -> {
            if (pictureView == null || !(pictureView.getContext() instanceof Activity) || ((Activity) pictureView.getContext()).isFinishing() || ((Activity) pictureView.getContext()).isDestroyed()) {
                return;
            }
            GlideApp.with(pictureView).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(pictureView);
        });

        setTitleOnly(titleView8);

        bindAuthor(authorStub);
        bindMetaInfo(otherView);
        bindListTag(tagContainer, tagText, tagIcon);
        // Runs before the bottom-bar check below, because that check reads the appointment
        // layout's visibility.
        updateLiveStatus(mData.getLive_status());
        updateAppointmentView();
        appointmentLayout.setOnClickListener(this::onAppointmentClick);

        tagLayout.setTopicTag(mData);
        // The bottom bar is hidden only when the meta text, topic tags, appointment button and
        // list tag are all hidden.
        if (otherView.getVisibility() != View.VISIBLE && tagLayout.getVisibility() != View.VISIBLE && appointmentLayout.getVisibility() != View.VISIBLE && tagText.getVisibility() != View.VISIBLE) {
            liveBottomLayout.setVisibility(View.GONE);
        } else {
            liveBottomLayout.setVisibility(View.VISIBLE);
        }

        bindHitContent(searchContentStub);
    }

    @Override
    public ArticleBean getArticle() {
        // Only a native live of live_type 1 is offered for inline playback; otherwise null, with
        // the same condition as getVideoContainer.
        if (mData == null || !mData.isNative_live() || mData.getLive_type() != 1) {
            return null;
        }
        return mData;
    }

    @Override
    public ViewGroup getVideoContainer() {
        if (mData == null || !mData.isNative_live() || mData.getLive_type() != 1) {
            return null;
        }
        return videoContainer;
    }


    ///////////////////////////// Fragment 事件

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Clearing resumed makes updatePreviewState cancel the timer while keeping the static
        // remaining text.
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        updatePreviewState();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Restarts the countdown if the item is still attached and visible.
        resumed = true;
        updatePreviewState();
    }

    ///////////////////////////// View 生命周期 事件

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        // Events were missed while detached, because the observer is removed on detach. So resumed
        // is re-read from the current lifecycle state, and the observer is re-added only for a
        // stream still starting within the hour.
        if (lifecycle != null && mData != null && mData.getLive_status() == 2 && isStartingSoon()) {
            resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            registerLifecycle();
        }
        updatePreviewState();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching stops both the lifecycle events and the timer for this holder.
        attached = false;
        unregisterLifecycle();
        updatePreviewState();
    }


    ///////////////////////////// ViewPager 事件

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Pager visibility is the third gate for the countdown.
        userVisible = visible;
        updatePreviewState();
    }
}
