/*
 * Shows a three-column wheel picker for a province, a city and a university, where each column is
 * loaded from the network when the column to its left settles on a row. initView fetches the top
 * level, and setProvinces fills the first wheel and attaches a listener that fetches cities for
 * the chosen province id. Each city result in turn attaches a listener that fetches universities
 * for the chosen city code. The account's saved id string preselects rows the first time each
 * column loads. The list fields and the loading flag are shared between these network callbacks
 * and onClick, which reports the current rows through Callback and then dismisses the dialog.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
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
import cn.com.jalvimex.me.bean.UserUniversityResponse;
import cn.com.jalvimex.me.task.UserCityTask;
import cn.com.jalvimex.me.task.UserUniversityTask;

import com.selrovel.core.ui.widget.wheel.adapter.ArrayWheelAdapter;
import com.selrovel.core.ui.widget.wheel.listener.OnItemSelectedListener;
import com.selrovel.core.ui.widget.wheel.view.WheelView;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment dialog whose layout comes from getLayoutRes; every wheel and button field is bound only
 * in onViewCreated through initView.
 */
public class UniversityWheelDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView cancelView;
    private TextView submitView;
    private TextView resetView;


    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    /**
     * May stay null: every use in onClick is null-checked, so without it a button press just
     * dismisses the dialog.
     */
    private UniversityWheelDialog.Callback callback;


    /**
     * 设置是否开启渐变
     */
    public void setAlphaGradient(boolean alphaGradient) {
        // Like every style setter below, this touches all three wheels, so it must run after
        // initView has bound them, or it throws on a null field.
        provinceWheel.setAlphaGradient(alphaGradient);
        cityWheel.setAlphaGradient(alphaGradient);
        districtWheel.setAlphaGradient(alphaGradient);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean province, boolean city, boolean county) {
        // The third flag, named county, drives the university wheel.
        provinceWheel.setCyclic(province);
        cityWheel.setCyclic(city);
        districtWheel.setCyclic(county);
    }

    /**
     * 设置分割线的颜色
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        provinceWheel.setDividerColor(dividerColor);
        cityWheel.setDividerColor(dividerColor);
        districtWheel.setDividerColor(dividerColor);
    }

    /**
     * 设置分割线的类型
     */
    public void setDividerType(WheelView.DividerType dividerType) {
        provinceWheel.setDividerType(dividerType);
        cityWheel.setDividerType(dividerType);
        districtWheel.setDividerType(dividerType);
    }

    /**
     * 设置选中项文字的颜色
     */
    public void setTextColorCenter(@ColorInt int textColorCenter) {
        provinceWheel.setTextColorCenter(textColorCenter);
        cityWheel.setTextColorCenter(textColorCenter);
        districtWheel.setTextColorCenter(textColorCenter);
    }

    /**
     * 设置分割线之外的文字的颜色
     */
    public void setTextColorOut(@ColorInt int textColorOut) {
        provinceWheel.setTextColorOut(textColorOut);
        cityWheel.setTextColorOut(textColorOut);
        districtWheel.setTextColorOut(textColorOut);
    }

    /**
     * 设置分割线的间距
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        provinceWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        cityWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        districtWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * 设置条目的文字大小
     */
    public void setTextSize(int textSize) {
        provinceWheel.setTextSize(textSize);
        cityWheel.setTextSize(textSize);
        districtWheel.setTextSize(textSize);
    }

    /**
     * 设置条目可见的个数
     */
    public void setItemsVisibleCount(int itemsVisibleCount) {
        provinceWheel.setItemsVisibleCount(itemsVisibleCount);
        cityWheel.setItemsVisibleCount(itemsVisibleCount);
        districtWheel.setItemsVisibleCount(itemsVisibleCount);
    }

    /**
     * 省
     */
    private OnItemSelectedListener provinceListener;

    /**
     * Replaced on each successful city load, so it always reads the cityList that is current when
     * it fires.
     */
    private OnItemSelectedListener cityListener;


    /**
     * 数据
     */

    private List<UserCityResponse.AreasBean> provinceList;
    /**
     * Each list is what its wheel's adapter shows; null or empty means the column is empty, and
     * onClick uses that to decide how many levels to submit.
     */
    private List<UserCityResponse.AreasBean> cityList;
    private List<UserCityResponse.AreasBean> districtList;
    private AccountBean account;
    /**
     * Comma-separated ids of the saved province, city and university; empty when there is no
     * account or no saved value.
     */
    private String selectedIdsText;
    private List<String> selectedIds;

    /**
     * Rows to preselect; they start at 0 and keep their previous value when no saved id matches.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;


    /**
     * Set while a city or university request is in flight; onClick refuses submit while it is
     * true.
     */
    private boolean loading;
    /**
     * These two flags make the saved selection apply only on the first load of each column; later
     * loads start at row 0.
     */
    private boolean cityLoaded;
    private boolean districtLoaded;


    /**
     * 加载省份数据，并设置省、市、学校联动
     */
    private void setProvinces(List<UserCityResponse.AreasBean> provinceList) {
        // On an empty list the first wheel keeps the empty adapter set in initView and no
        // listeners are attached.
        if (provinceList == null || provinceList.isEmpty()) {
            ZBToast.showShortText(UIUtils.getApplication(), "数据为空");
            return;
        }
        // A missing account or missing id string both become "", so the split below never sees
        // null.
        if (account != null) {
            selectedIdsText = account.getUniversity_detail_idstr();
            if (TextUtils.isEmpty(selectedIdsText)) {
                selectedIdsText = "";
            }
        } else {
            selectedIdsText = "";
        }

        // For example "11,1101,5" gives three ids, while "" gives one empty element, which turns
        // off preselection below.
        selectedIds = Arrays.asList(selectedIdsText.split(","));

        // Preselection needs exactly three ids; "11,1101" (two parts) leaves every index at its
        // current value.
        if (selectedIds.size() == 3) {
            for (int i = 0; i < provinceList.size(); i++) {
                if (TextUtils.equals(String.valueOf(provinceList.get(i).id), selectedIds.get(0))) {
                    provinceIndex = i;
                    break;
                }
            }
        }

        // The adapter is set before setCurrentItem so that the index refers to the new rows.
        provinceWheel.setAdapter(new ArrayWheelAdapter(provinceList));
        provinceWheel.setCurrentItem(provinceIndex);
        provinceWheel.smoothScroll(WheelView.ACTION.CLICK);
        // Each settle on a province replaces the city column and, through a new cityListener, the
        // university column.
        provinceListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Submit is refused while this flag is set. It is cleared when the request fails
                // or when it returns.
                loading = true;
                // Cities are requested with the province's id, whereas universities are requested
                // below with a city's code.
                new UserCityTask(new APIExpandCallBack<UserCityResponse>() {
                    @Override
                    public void onSuccess(UserCityResponse data) {
                        // No cities means no universities either, so both lower columns are
                        // emptied together.
                        if (data == null || data.areas == null || data.areas.isEmpty()) {
                            cityList = null;
                            cityWheel.setAdapter(new ArrayWheelAdapter(cityList));
                            districtList = null;
                            districtWheel.setAdapter(new ArrayWheelAdapter(districtList));
                            loading = false;
                            return;
                        }
                        cityList = data.areas;

                        // The saved city id is used only on the first city load; after the user
                        // changes province, the first row is selected.
                        if (!cityLoaded && selectedIds.size() == 3) {
                            for (int i = 0; i < cityList.size(); i++) {
                                if (TextUtils.equals(String.valueOf(cityList.get(i).id), selectedIds.get(1))) {
                                    cityIndex = i;
                                    break;
                                }
                            }
                        } else {
                            cityIndex = 0;
                        }
                        cityWheel.setAdapter(new ArrayWheelAdapter(cityList));
                        cityWheel.setCurrentItem(cityIndex);
                        // Marked before the listener below can fire, so later city loads skip the
                        // saved-id lookup.
                        cityLoaded = true;
                        loading = false;
                        cityWheel.smoothScroll(WheelView.ACTION.CLICK);

                        /**
                         * 市&学校联动
                         */
                        cityListener = new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int i) {
                                loading = true;
                                // The outer i is the selected city row; the loops inside onSuccess
                                // declare their own i, which hides it.
                                new UserUniversityTask(new APIExpandCallBack<UserUniversityResponse>() {
                                    @Override
                                    public void onSuccess(UserUniversityResponse data) {
                                        if (data != null && data.university_infos != null && !data.university_infos.isEmpty()) {
                                            // Submit is enabled only once the selected city has at
                                            // least one university.
                                            submitView.setEnabled(true);
                                            submitView.setTextColor(UIUtils.getApplication().getColor(R.color.color_main));
                                            districtList = data.university_infos;

                                            // Same once-only preselection as the city column,
                                            // matched against the third saved id.
                                            if (!districtLoaded && selectedIds.size() == 3) {
                                                for (int i = 0; i < districtList.size(); i++) {
                                                    if (TextUtils.equals(String.valueOf(districtList.get(i).id), selectedIds.get(2))) {
                                                        districtIndex = i;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                districtIndex = 0;
                                            }
                                            districtWheel.setAdapter(new ArrayWheelAdapter(districtList));
                                            districtWheel.setCurrentItem(districtIndex);
                                            districtLoaded = true;
                                            loading = false;
                                            districtWheel.smoothScroll(WheelView.ACTION.CLICK);
                                        } else {
                                            // With no universities, submit is disabled and greyed
                                            // out, and the third column is emptied.
                                            districtList = null;
                                            submitView.setEnabled(false);
                                            submitView.setTextColor(UIUtils.getApplication().getColor(R.color.color_cfcfcf));
                                            districtWheel.setAdapter(new ArrayWheelAdapter(districtList));
                                        }
                                    }

                                    @Override
                                    public void onError(String msg, int code) {
                                        super.onError(msg, code);
                                        districtList = null;
                                        // On failure the university column is emptied so that
                                        // onClick cannot report a university from the previous
                                        // city.
                                        districtWheel.setAdapter(new ArrayWheelAdapter(districtList));
                                        loading = false;
                                    }
                                }).setTag(this).exe(cityList.get(i).code);
                            }
                        };
                        // Attached after the first city load, so university loading starts only
                        // once a city column exists.
                        cityWheel.setOnItemSelectedListener(cityListener);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed city request empties both lower columns and clears loading so
                        // that submit is no longer refused.
                        cityList = null;
                        cityWheel.setAdapter(new ArrayWheelAdapter(cityList));
                        districtList = null;
                        districtWheel.setAdapter(new ArrayWheelAdapter(districtList));
                        loading = false;
                    }
                }).setTag(this).exe(provinceList.get(i).id);
            }
        };
        // Attached after the first scroll is set up; until a province is selected, the lower
        // columns stay empty.
        provinceWheel.setOnItemSelectedListener(provinceListener);
    }

    /**
     * Binds views, applies the fixed styling, then starts the top-level request; the style setters
     * depend on the wheel fields assigned just above them.
     */
    private void initView(View view) {
        cancelView = view.findViewById(R.id.module_me_cancel);
        submitView = view.findViewById(R.id.module_me_submit);
        resetView = view.findViewById(R.id.module_me_reset);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        resetView.setOnClickListener(this);


        provinceWheel = (WheelView) view.findViewById(R.id.options1);
        cityWheel = (WheelView) view.findViewById(R.id.options2);
        districtWheel = (WheelView) view.findViewById(R.id.options3);

        setTextSize(15);
        setItemsVisibleCount(5);
        setCyclic(false, false, false);
        setDividerType(WheelView.DividerType.FILL);
        setLineSpacingMultiplier(3);
        setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_f0f0f0));
        // Only the selected row's text colour is set here; the colour of the rows outside it is
        // left at the wheel's default.
        setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_main));
        //初始化
        provinceWheel.setAdapter(new ArrayWheelAdapter(null));
        cityWheel.setAdapter(new ArrayWheelAdapter(null));
        districtWheel.setAdapter(new ArrayWheelAdapter(null));
        // Read once per view creation; setProvinces uses it later, when the top-level response
        // arrives.
        account = UserBiz.get().getAccount();
        // The empty argument requests the top level, whose areas become the province column.
        new UserCityTask(new APIExpandCallBack<UserCityResponse>() {
            @Override
            public void onSuccess(UserCityResponse data) {
                // A response with null areas still reaches setProvinces, which shows the
                // empty-data toast.
                if (data != null) {
                    provinceList = data.areas;
                    setProvinces(provinceList);
                } else {
                    ZBToast.showShortText(UIUtils.getApplication(), "数据为空");
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                // Without provinces the picker is unusable, so a failed first request closes the
                // dialog.
                dismissAllowingStateLoss();
            }
        }).setTag(this).exe("");
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onSubmit receives null for each level whose list is empty, from the deepest level upward.
     */
    public interface Callback {
        void onReset();

        void onSubmit(UserCityResponse.AreasBean province, UserCityResponse.AreasBean city, UserCityResponse.AreasBean district);

        void onCancel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_dialog_university_wheel_view;
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are dropped before any action or dismissal.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.module_me_submit) {
            // Submit is refused and the dialog stays open while a request is pending or the
            // province or city wheel is still flinging.
            if (provinceWheel.isFling() || cityWheel.isFling() || loading) {
                ZBToast.showShortText(UIUtils.getApplication(), "正在加载,请稍候...");
                return;
            }
            if (callback != null) {
                // Picks the deepest non-empty column and reports the current row of it and of each
                // column above it.
                if (districtList != null && !districtList.isEmpty()) {
                    callback.onSubmit(provinceList.get(provinceWheel.getCurrentItem()), cityList.get(cityWheel.getCurrentItem()), districtList.get(districtWheel.getCurrentItem()));
                } else if (cityList != null && !cityList.isEmpty()) {
                    callback.onSubmit(provinceList.get(provinceWheel.getCurrentItem()), cityList.get(cityWheel.getCurrentItem()), null);
                } else if (provinceList != null && !provinceList.isEmpty()) {
                    callback.onSubmit(provinceList.get(provinceWheel.getCurrentItem()), null, null);
                } else {
                    callback.onSubmit(null, null, null);
                }
            }
        } else if (id == R.id.module_me_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == R.id.module_me_reset) {
            if (callback != null) {
                callback.onReset();
            }
        }
        // Reached by every button that is not refused above, so cancel, reset and submit all close
        // the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wheels and buttons exist only from this point, so setters called before this point
        // hit null fields.
        initView(view);
    }

    public void show(FragmentManager manager) {
        // Added as a fragment tagged with the class's simple name; committing with state loss
        // allowed avoids an exception when the host's state is already saved.
        manager.beginTransaction().add(this, UniversityWheelDialog.class.getSimpleName()).commitAllowingStateLoss();
    }
}
