/*
 * Shows a wheel picker with the twelve zodiac signs and reports the user's action through
 * Callback. On view creation, the wheel is looked up, styled through the public setters and
 * filled, with the initial item taken from the current account's stored sign, or the first sign if
 * that value is not in the list. Each tap on submit, cancel or reset calls the matching callback
 * and then closes the dialog. The style setters only delegate to wheelView, so they work only
 * after onViewCreated has assigned it.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.wheel.adapter.ArrayWheelAdapter;
import com.selrovel.core.ui.widget.wheel.view.WheelView;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 星座选择器
 */
public class StarWheelDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView submitView, cancelView, resetView;

    /**
     * Optional; each button still closes the dialog when this is null.
     */
    private Callback callback;

    private WheelView wheelView;

    /**
     * Built in initData; the wheel index maps straight into this list when submitting.
     */
    private List<String> zodiacs;

    /**
     * Hooks for the three buttons. At most one of them fires per shown dialog, because the dialog
     * closes after the first accepted tap.
     */
    public interface Callback {
        /**
         * 提交
         */
        void onSubmit(String zodiac);

        /**
         * 取消
         */
        void onCancel();

        /**
         * 重置
         */
        void onReset();

    }

    private void initData() {
        zodiacs = new ArrayList<>();
        zodiacs.add("白羊座");
        zodiacs.add("金牛座");
        zodiacs.add("双子座");
        zodiacs.add("巨蟹座");
        zodiacs.add("狮子座");
        zodiacs.add("处女座");
        zodiacs.add("天秤座");
        zodiacs.add("天蝎座");
        zodiacs.add("射手座");
        zodiacs.add("摩羯座");
        zodiacs.add("水瓶座");
        zodiacs.add("双鱼座");
        // The same zodiacs list backs both the wheel and the submit lookup, so the indexes match.
        wheelView.setAdapter(new ArrayWheelAdapter<>(zodiacs));//设置适配器
        String xingzuo = UserBiz.get().getAccount().getXingzuo();
        // A stored value that is not one of the twelve names falls back to index 0.
        if (zodiacs.contains(xingzuo)) {
            wheelView.setCurrentItem(zodiacs.indexOf(xingzuo));
        } else {
            wheelView.setCurrentItem(0);
        }
        // Moves the wheel to the item just set.
        wheelView.smoothScroll(WheelView.ACTION.CLICK);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View view) {
        cancelView = view.findViewById(R.id.module_me_cancel);
        submitView = view.findViewById(R.id.module_me_submit);
        resetView = view.findViewById(R.id.module_me_reset);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        resetView.setOnClickListener(this);

        wheelView = view.findViewById(R.id.options1);
        //设置样式
        setTextSize(15);
        setVisibleItemCount(5);
        // Only the first flag is used, so the wheel does not wrap around.
        setCyclic(false, false, false);
        setDividerType(WheelView.DividerType.FILL);
        setLineSpacing(3);//值越小之间差距越小
        setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_f0f0f0));
        setCenterTextColor(ContextCompat.getColor(getActivity(), R.color.color_main));
        // Called after the styling, once wheelView is assigned, because initData sets the adapter
        // and the current item on it.
        initData();
    }


    /**
     * 设置可见条目数
     *
     * @param visibleItemCount 条目数
     */
    public void setVisibleItemCount(int visibleItemCount) {
        // Like the other setters, this throws if called before onViewCreated, because wheelView is
        // still null then.
        wheelView.setItemsVisibleCount(visibleItemCount);
    }

    /**
     * 设置间距倍数
     */
    public void setLineSpacing(float lineSpacing) {
        wheelView.setLineSpacingMultiplier(lineSpacing);
    }

    /**
     * 设置选中项文字颜色
     */
    public void setCenterTextColor(int dividerColor) {
        wheelView.setTextColorCenter(dividerColor);
    }

    /**
     * 设置未选中项文字颜色
     */
    public void setOuterTextColor(int dividerColor) {
        wheelView.setTextColorOut(dividerColor);
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(int textSize) {
        wheelView.setTextSize(textSize);
    }

    /**
     * 设置分割线的类型
     */
    public void setDividerType(WheelView.DividerType dividerType) {
        wheelView.setDividerType(dividerType);
    }

    /**
     * 设置分割线颜色
     */
    public void setDividerColor(int dividerColor) {
        wheelView.setDividerColor(dividerColor);
    }

    /**
     * 设置是否透明渐变
     */
    public void setAlphaGradient(boolean alphaGradient) {
        wheelView.setAlphaGradient(alphaGradient);
    }

    /**
     * 设置是否循环，只使用第一个参数
     */
    public void setCyclic(boolean cyclic, boolean cyclic2, boolean cyclic3) {
        // The second and third flags are ignored.
        wheelView.setCyclic(cyclic);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_dialog_star_wheel_view;
    }

    @Override
    public void onClick(View v) {
        // Taps within the tracker's fast-click window are dropped entirely, including the dismiss.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.module_me_submit) {

            if (callback != null) {
                // Sends the sign name at the wheel's current index, not the index itself.
                callback.onSubmit(zodiacs.get(wheelView.getCurrentItem()));
            }

        } else if (i == R.id.module_me_cancel) {

            if (callback != null) {
                callback.onCancel();
            }

        } else if (i == R.id.module_me_reset) {

            if (callback != null) {
                callback.onReset();
            }

        }
        // Runs for any accepted tap, even one whose id matches no branch. It allows state loss so
        // a tap after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void show(FragmentManager fm) {
        // Adds the fragment under its simple class name and commits allowing state loss, so
        // showing it after state is saved does not throw.
        fm.beginTransaction().add(this, StarWheelDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
