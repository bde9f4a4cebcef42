/*
 * Bottom-sheet dialog that offers to switch city, built from the current city, the located city, a
 * province name, a city-channel flag and a switch callback. onViewCreated fills the labels,
 * records in settings that the dialog has been shown, wires the three buttons to onClick and sends
 * an exposure analytics event. onClick sends a click event labelled by the tapped button and
 * dismisses the dialog. Only the switch button then calls the supplied callback.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * 切换城市弹窗
 */
public class CheckLocationDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView mClose;
    private TextView mSwitchCity;
    private String mLocationCity;
    private String mProvinceName;
    private boolean isCityChannel;
    private String mCurrentCity;
    private TextView mNotSwitchCity;
    private View.OnClickListener mOnClickListener;


    /**
     * All five values are kept only in fields. The click listener may be null, in which case
     * switching just dismisses.
     */
    public CheckLocationDialog(String currentCity, String locationCity, String provinceName, boolean isCityChannel, View.OnClickListener onSwitchCityClick) {
        this.mOnClickListener = onSwitchCityClick;
        this.mCurrentCity = currentCity;
        this.mLocationCity = locationCity;
        this.mProvinceName = provinceName;
        this.isCityChannel = isCityChannel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_fragment_check_location_dialog;
    }

    @Override
    public void onClick(View v) {
        // When ClickTracker reports a fast repeat tap, nothing happens: no event, dismissal or
        // callback.
        if (ClickTracker.isFastClick()) return;

        int i = v.getId();
        // All three branches send the same event id with a different action label, then dismiss
        // with state loss allowed.
        if (i == R.id.module_news_iv_close_location_dialog) {
            Analytics.createWithPageTypeAndEnd("525005", "首页", false).setEventType("弹窗点击").setAction("关闭").build().sendEvent();
            dismissAllowingStateLoss();

        } else if (i == R.id.module_news_dialog_finish) {
            Analytics.createWithPageTypeAndEnd("525005", "首页", false).setEventType("弹窗点击").setAction("暂不切换").build().sendEvent();
            dismissAllowingStateLoss();

        } else if (i == R.id.module_news_dialog_switch) {
            Analytics.createWithPageTypeAndEnd("525005", "首页", false).setEventType("弹窗点击").setAction("切换").build().sendEvent();
            // The dialog is dismissed first, then the callback receives the switch button view.
            dismissAllowingStateLoss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClose = view.findViewById(R.id.module_news_iv_close_location_dialog);
        mSwitchCity = view.findViewById(R.id.module_news_dialog_switch);
        mNotSwitchCity = view.findViewById(R.id.module_news_dialog_finish);
        // The shown flag is stored as soon as the view exists, whichever button is later tapped.
        SettingBiz.get().setHasShowSwitchCityDialog(true);

        if (!TextUtils.isEmpty(mLocationCity)) {
            ((TextView) view.findViewById(R.id.module_news_dialog_current_city)).setText(mLocationCity);
        }

        // The switch label changes only when the located city is known. In a city channel it is
        // formatted with the province name, or the located city if the province is empty.
        // Otherwise a fixed label is used, and with no located city the layout's own text stays.
        if (!TextUtils.isEmpty(mLocationCity)) {
            if (isCityChannel) {
                mSwitchCity.setText(String.format(getString(R.string.module_biz_switch_city), !TextUtils.isEmpty(mProvinceName) ? mProvinceName : mLocationCity));
            } else {
                mSwitchCity.setText(getString(R.string.module_biz_switch_to_city_channel));
            }
        }

        // The decline label is replaced only when a current city is known.
        if (!TextUtils.isEmpty(mCurrentCity)) {
            mNotSwitchCity.setText(getString(R.string.module_biz_not_switch_city));
        }

        mClose.setOnClickListener(this);
        mSwitchCity.setOnClickListener(this);
        mNotSwitchCity.setOnClickListener(this);
        // The exposure event is sent after the listeners are wired, once per view creation.
        Analytics.createWithPageTypeAndEnd("525004", "首页", false).setEventType("弹窗曝光").build().sendEvent();
    }
}
