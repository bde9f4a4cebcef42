/*
 * Bottom picker with two linked wheels, province and city, filled from area lists fetched with
 * UserCityTask. After the view is created, the wheels are styled and given empty adapters. The
 * empty-id request then loads the province list, and the province wheel is positioned on the
 * province saved in the account's residence ids. Each province selection starts a city request
 * whose answer is used only if it is still the latest. While that request is pending, the loading
 * flag blocks submit. Submit, reset and cancel are forwarded to Callback, after which the dialog
 * dismisses itself.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UserCityResponse;
import cn.com.jalvimex.me.bean.UserCityResponse.AreasBean;
import cn.com.jalvimex.me.task.UserCityTask;

import com.selrovel.core.ui.widget.wheel.adapter.ArrayWheelAdapter;
import com.selrovel.core.ui.widget.wheel.listener.OnItemSelectedListener;
import com.selrovel.core.ui.widget.wheel.view.WheelView;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Arrays;
import java.util.List;

public class LocationWheelDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView cancelView;
    private TextView submitView;
    private TextView resetView;

    private WheelView provinceWheel;
    private WheelView cityWheel;

    private Callback callback;

    /**
     * Province list from the first request. It stays null until that request succeeds, and submit
     * checks it before indexing.
     */
    private List<AreasBean> provinces;
    /**
     * City list for the latest accepted province request. It is set to null on empty data or on
     * error, in which case submit passes a null city.
     */
    private List<AreasBean> cities;

    /**
     * Comma-separated province and city ids from the account. It is an empty string when there is
     * no account or the stored value is empty.
     */
    private String residenceIds;

    /**
     * Wheel positions to restore. provinceIndex stays 0 when the saved province id is not found.
     */
    private int provinceIndex;
    private int cityIndex;

    private AccountBean account;

    /**
     * True while a city request is pending, and submit is refused while it is set.
     */
    private boolean loading;
    /**
     * Counter bumped on every province selection. Each request remembers its own value, so late
     * answers for older selections are ignored.
     */
    private int cityRequest;
    /**
     * Becomes true after the first successful city list, so only that list restores the saved city
     * and later lists start at index 0.
     */
    private boolean citiesLoaded;
    private List<String> selectedIds;

    private void setupProvinceWheel(List<AreasBean> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            ZBToast.showShortText(UIUtils.getApplication(), "数据为空");
            return;
        }

        if (account != null) {
            residenceIds = account.getResidence_detail_idstr();
            if (TextUtils.isEmpty(residenceIds)) {
                residenceIds = "";
            }
        } else {
            residenceIds = "";
        }

        // For "11,1101" this yields ["11","1101"]. An empty string yields a single empty element,
        // so the size checks fail and no position is restored.
        selectedIds = Arrays.asList(residenceIds.split(","));

        // Exactly two ids are needed; any other count leaves provinceIndex at 0.
        if (selectedIds.size() == 2) {
            for (int i = 0; i < provinces.size(); i++) {
                // Ids are compared as strings, so each area's id is converted to text before
                // matching the saved value.
                if (TextUtils.equals(String.valueOf(provinces.get(i).id), selectedIds.get(0))) {
                    provinceIndex = i;
                    break;
                }
            }
        }

        provinceWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(provinces));
        provinceWheel.setCurrentItem(provinceIndex);
        provinceWheel.smoothScroll(WheelView.ACTION.CLICK);
        // City lists are loaded only from this listener, so the city wheel stays empty until the
        // province wheel reports a selection.
        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                loading = true;
                // For example, two quick selections make requests 1 and 2. If request 1 answers
                // after request 2 has started, request != cityRequest, so its result is dropped
                // and loading stays set for request 2.
                final int request = ++cityRequest;
                new UserCityTask(new APIExpandCallBack<UserCityResponse>() {
                    @Override
                    public void onSuccess(UserCityResponse data) {
                        if (request != cityRequest) {
                            return;
                        }
                        // An empty answer clears the city wheel and ends loading, so submit then
                        // goes ahead with a null city.
                        if (data == null || data.areas == null || data.areas.isEmpty()) {
                            cities = null;
                            cityWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(cities));
                            loading = false;
                            return;
                        }

                        cities = data.areas;
                        // The saved city is restored only for the first list, and only when two
                        // ids were saved. If that id is not in the list, cityIndex stays 0.
                        if (!citiesLoaded && selectedIds.size() == 2) {
                            for (int i = 0; i < cities.size(); i++) {
                                if (TextUtils.equals(String.valueOf(cities.get(i).id), selectedIds.get(1))) {
                                    cityIndex = i;
                                    break;
                                }
                            }
                        } else {
                            cityIndex = 0;
                        }

                        cityWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(cities));
                        cityWheel.setCurrentItem(cityIndex);
                        // Set even when the saved city was not found, so every later selection
                        // starts at the first city.
                        citiesLoaded = true;
                        loading = false;
                    }

                    @Override
                    public void onError(String ex, int errCode) {
                        super.onError(ex, errCode);
                        // Stale errors are ignored the same way as stale successes. The current
                        // error clears the city wheel and ends loading.
                        if (request != cityRequest) {
                            return;
                        }
                        cities = null;
                        cityWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(cities));
                        loading = false;
                    }
                }).setTag(LocationWheelDialog.this).exe(provinces.get(index).id);
            }
        });
    }

    /**
     * The account is loaded first because setupProvinceWheel reads it when the list arrives. The
     * result of the empty-id request becomes the province list.
     */
    private void initData() {
        account = UserBiz.get().getAccount();
        new UserCityTask(new APIExpandCallBack<UserCityResponse>() {
            @Override
            public void onSuccess(UserCityResponse data) {
                // A null response shows a toast and leaves the wheels empty. A null or empty list
                // inside a response gets the same toast from setupProvinceWheel.
                if (data != null) {
                    provinces = data.areas;
                    setupProvinceWheel(provinces);
                } else {
                    ZBToast.showShortText(UIUtils.getApplication(), "数据为空");
                }
            }

            @Override
            public void onError(String ex, int errCode) {
                super.onError(ex, errCode);
                // Without a province list there is nothing to pick, so a failed request closes the
                // dialog.
                dismissAllowingStateLoss();
            }
        }).setTag(this).exe("");

    }

    /**
     * The styling calls below go through the public setters, which use both wheel fields, so they
     * must come after the findViewById calls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(View rootView) {
        cancelView = rootView.findViewById(R.id.module_me_cancel);
        submitView = rootView.findViewById(R.id.module_me_submit);
        resetView = rootView.findViewById(R.id.module_me_reset);

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        resetView.setOnClickListener(this);

        provinceWheel = rootView.findViewById(R.id.options1);
        cityWheel = rootView.findViewById(R.id.options2);

        setTextSize(15);
        setVisibleItemCount(5);
        setCyclic(false, false);

        //设置分割线的颜色
        setDividerType(WheelView.DividerType.FILL);
        setLineSpacing(3.0F);
        setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_f0f0f0));
        setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_main));

        //数据为空的适配器
        provinceWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(null));
        // Empty adapters keep both wheels blank until data arrives.
        cityWheel.setAdapter(new ArrayWheelAdapter<AreasBean>(null));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 设置是否透明渐变
     *
     * @param alphaGradient 是否渐变
     */
    public void setAlphaGradient(boolean alphaGradient) {
        // Like the other styling setters, this must be called after initView has bound both
        // wheels.
        provinceWheel.setAlphaGradient(alphaGradient);
        cityWheel.setAlphaGradient(alphaGradient);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic, boolean cyclic1) {
        // The first flag applies to the province wheel and the second to the city wheel.
        provinceWheel.setCyclic(cyclic);
        cityWheel.setCyclic(cyclic1);
    }


    public void setDividerColor(int dividerColor) {
        provinceWheel.setDividerColor(dividerColor);
        cityWheel.setDividerColor(dividerColor);
    }

    /**
     * 设置分割线的类型
     *
     * @param dividerType 分割线类型
     */
    public void setDividerType(WheelView.DividerType dividerType) {
        provinceWheel.setDividerType(dividerType);
        cityWheel.setDividerType(dividerType);
    }

    /**
     * 设置条目间距倍数
     *
     * @param lineSpacingMultiplier 条目间距倍数
     */
    public void setLineSpacing(float lineSpacingMultiplier) {
        provinceWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        cityWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * 选中项文字颜色
     *
     * @param color color
     */
    public void setTextColorCenter(int color) {
        provinceWheel.setTextColorCenter(color);
        cityWheel.setTextColorCenter(color);
    }

    /**
     * 未选中项文字颜色
     *
     * @param color 颜色
     */
    public void setTextColorOut(int color) {
        provinceWheel.setTextColorOut(color);
        cityWheel.setTextColorOut(color);
    }

    /**
     * 设置可见条目的数量
     *
     * @param visibleItemCount 条目数量
     */
    public void setVisibleItemCount(int visibleItemCount) {
        provinceWheel.setItemsVisibleCount(visibleItemCount);
        cityWheel.setItemsVisibleCount(visibleItemCount);
    }

    /**
     * 字体大小
     *
     * @param textSize textSize
     */
    public void setTextSize(int textSize) {
        provinceWheel.setTextSize(textSize);
        cityWheel.setTextSize(textSize);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_dialog_location_wheel_view;
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;


        int vID = v.getId();
        if (vID == R.id.module_me_submit) {
            // Submit is refused while the province wheel is still flinging or a city list is
            // loading, since the pair could be out of date. In that case the dialog stays open.
            if (provinceWheel.isFling() || loading) {
                ZBToast.showShortText(getActivity(), "正在加载,请稍候...");
                return;
            }

            if (callback != null) {
                AreasBean province = null;
                AreasBean city = null;
                // Reads the item under each wheel. Either side is null when its list is missing or
                // empty.
                if (provinces != null && !provinces.isEmpty()) {
                    province = provinces.get(provinceWheel.getCurrentItem());
                }

                if (cities != null && !cities.isEmpty()) {
                    city = cities.get(cityWheel.getCurrentItem());
                }

                callback.onSubmit(province, city);
            }
        } else if (vID == R.id.module_me_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (vID == R.id.module_me_reset) {
            if (callback != null) {
                callback.onReset();
            }
        }

        // Reached on every tap not blocked above, so the dialog closes after submit, cancel or
        // reset whether or not a callback is set.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * Adds the fragment with its class name as tag and allows state loss, so showing after the
     * activity has saved its state does not throw.
     */
    public void show(FragmentManager fm) {
        fm.beginTransaction()
                .add(this, LocationWheelDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Implemented by the caller. onSubmit may receive null for either area, as handled in onClick.
     */
    public interface Callback {
        void onSubmit(AreasBean province, AreasBean city);

        void onReset();

        void onCancel();
    }
}
