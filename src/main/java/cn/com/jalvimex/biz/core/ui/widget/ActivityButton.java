/*
 * Shows an activity's state (join now, reserved, reserve now or ended) from an ActivityBean and
 * acts on taps. setData stores the bean and refreshState turns its status and reserved flag into
 * label text and selected state. The click handler branches on that label: it either opens the
 * activity page through enterDetail or toggles the reservation through onReserve. Both reservation
 * requests update the bean and call refreshState when they succeed. When the host context
 * implements MainActivityInterface, the text and background colors come from the theme's main
 * color.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ActivityBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.ArClickLinkAnalytic;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 活动按钮
 */

public class ActivityButton extends RelativeLayout {

    /**
     * Label inside the inflated layout; its text, set by refreshState, is what the click handler
     * branches on.
     */
    public TextView mTextView;
    /**
     * Bean supplied by setData and null until then; the click handler checks for null, but the
     * public methods below assume it has been set.
     */
    private ActivityBean mData;

    public ActivityButton(Context context) {
        this(context, null);
    }

    public ActivityButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sends one of two analytics events built from the bean's title and URL: the reserve event
     * when result is true, the cancel event otherwise.
     */
    private void analy(boolean result) {
        if (result) {
            Analytics.createWithPageTypeAndEnd("A0064", "活动列表页", false)
                    .setObjectName(mData.getList_title())
                    .setUrl(mData.getUrl())
                    .setClassId("C01")
                    .setEventDetail("点击预约")
                    .build()
                    .sendEvent();
        } else {
            Analytics.createWithPageTypeAndEnd("A0164", "活动列表页", false)
                    .setObjectName(mData.getList_title())
                    .setUrl(mData.getUrl())
                    .setClassId("C01")
                    .setEventDetail("点击取消预约")
                    .build()
                    .sendEvent();
        }
    }

    /**
     * Inflates the layout attached to this view and styles the label from the theme only when a
     * non-empty main color exists; a color string that fails to parse is caught, and the layout's
     * own styling stays.
     */
    private void initView(Context context) {
        mTextView = LayoutInflater.from(context).inflate(R.layout.module_biz_layout_activity_button, this, true)
                .findViewById(R.id.tv);
        if (context instanceof MainActivityInterface) {
            ThemeBean bean = ThemeManager.getInstance().getThemeBean();
            if (bean != null && bean.getGlobal_config() != null && !TextUtils.isEmpty(bean.getGlobal_config().getMain_color())) {
                try {
                    int mainColor = Color.parseColor(bean.getGlobal_config().getMain_color());
                    // Selected gives white text and unselected gives the main color; a
                    // ColorStateList uses the first state set that matches, so the order of the
                    // two entries fixes which applies.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected},},
                            new int[]{ContextCompat.getColor(context, R.color.color_ffffff), mainColor});
                    mTextView.setTextColor(colorStateList);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    GradientDrawable drawable2 = new GradientDrawable();
                    // Unselected background: 11dp corners with a half-dp stroke in the main color,
                    // while the selected state uses a drawable resource.
                    drawable2.setCornerRadius(UIUtils.dp2px(11.f));
                    drawable2.setStroke(UIUtils.dp2px(.5f), mainColor);
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.module_biz_activity_button_bg_selected));
                    stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawable2);
                    mTextView.setBackground(stateListDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are dropped before any branch runs.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                // The join-now and ended labels both open the page; the reserved and reserve-now
                // labels below both toggle the reservation by passing the opposite of the bean's
                // current flag.
                if (TextUtils.equals("立即参与", mTextView.getText().toString()) || TextUtils.equals("已结束", mTextView.getText().toString())) {
                    if (mData != null) {
                        enterDetail(v, "点击立即参与打开活动页面");
                    }
                } else if (TextUtils.equals("已预约", mTextView.getText().toString())) {
                    if (mData != null) {
                        onReserve(!mData.isReserved());
                    }
                } else if (TextUtils.equals("立即预约", mTextView.getText().toString())) {
                    if (mData != null) {
                        onReserve(!mData.isReserved());
                    }
                }
            }
        });
    }

    /**
     * Reserves first if needed, navigates to the bean's URL, counts progress for task "8" and
     * sends click analytics unless the link is an AR link.
     */
    public void enterDetail(View v, final String eventName) {
        makeSureReserve();
        Nav.with(v.getContext())
                .to(mData.getUrl());
        final Activity activity = ContextUtils.getActivity(getContext());
        if (activity instanceof MainActivityInterface) {
            // Adding the activity id to a set makes repeat opens of the same activity count once;
            // with mTaskCount 3, the third distinct id finishes the task after 500 ms on the main
            // handler.
            if (ActivityTaskManager.isTaskSelected("8")) {
                ActivityTaskManager.mActivityTaskBean.mTaskCountSet.add(mData.getId());
                if (ActivityTaskManager.mActivityTaskBean.mTaskCountSet.size() >= ActivityTaskManager.mActivityTaskBean.mTaskCount) {
                    UIUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityTaskManager.finishTask(activity);
                        }
                    }, 500);
                }
            }

        }
        // The click event is sent only when isARLink returns false for this URL.
        if (!ArClickLinkAnalytic.isARLink(mData.url, "活动列表页")) {
            Analytics.createWithPageTypeAndEnd("200007", "活动列表页", false)
                    .setObjectName(mData.getList_title())
                    .setEventDetail(eventName)
                    .setUrl(mData.getUrl())
                    .setClassId("C01")
                    .build()
                    .sendEvent();
        }
    }

    /**
     * Does nothing when the bean is already reserved; otherwise it posts a reserve request with
     * the activity id and type 2, and on success marks the bean reserved and refreshes the label.
     */
    public void makeSureReserve() {
        if (mData.isReserved())
            return;
        new APIPostFormTask(new APIExpandCallBack<Void>() {

            @Override
            public void onSuccess(Void data) {
                mData.setReserved(true);
                refreshState();
            }

        }) {

            @Override
            public void onSetupParams(Object... params) {
                // Parameters arrive in the order given to exe below: the id first, then the type.
                put("id", params[0]);
                put("type", params[1]);
            }

            @Override
            public String getApi() {
                return "/api/account_reservation/reserve";
            }
        }.setTag(getContext())
                .exe(mData.getId(), 2);
    }

    /**
     * A result of true reserves and false cancels, with getApi choosing the endpoint; on error the
     * server message is shown as a toast.
     */
    public void onReserve(final boolean result) {
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int code) {
                super.onError(errMsg, code);
                ZBToast.showShortText(mTextView.getContext(), errMsg);
            }

            @Override
            public void onSuccess(Void data) {
                // For status 1 a success changes nothing: no toast, no analytics and no bean
                // update.
                if (mData.getActivity_status() == 1) {
                    return;
                }
                // Shows a toast, logs analytics, then stores the new flag and redraws, so the
                // label matches the server after the call.
                ZBToast.showShortText(mTextView.getContext(), result ? "预约成功，活动开始时您将收到消息推送" : "已取消预约");
                analy(result);
                mData.setReserved(result);
                refreshState();
            }

        }) {

            @Override
            public void onSetupParams(Object... params) {
                put("id", params[0]);
                put("type", params[1]);
            }

            @Override
            public String getApi() {
                return result ? "/api/account_reservation/reserve" : "/api/account_reservation/cancel_reserve";
            }
        }.setTag(getContext())
                .exe(mData.getId(), 2);
    }

    /**
     * Status 1 gives join now (unselected), status 0 gives reserved (selected) or reserve now
     * (unselected), and status 2 gives ended (selected); any other status leaves the label as it
     * was.
     */
    public void refreshState() {
        if (mData.getActivity_status() == 1) {
            mTextView.setSelected(false);
            mTextView.setText("立即参与");
        } else if (mData.getActivity_status() == 0) {
            if (mData.isReserved()) {
                mTextView.setSelected(true);
                mTextView.setText("已预约");
            } else {
                mTextView.setSelected(false);
                mTextView.setText("立即预约");
            }
        } else if (mData.getActivity_status() == 2) {
            mTextView.setSelected(true);
            mTextView.setText("已结束");
        }
    }

    /**
     * Stores the bean and draws its state right away, so the label is correct before the first
     * tap.
     */
    public void setData(ActivityBean data) {
        this.mData = data;
        refreshState();
    }
}
