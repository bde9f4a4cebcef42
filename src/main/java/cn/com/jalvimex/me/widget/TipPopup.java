/*
 * Shows a non-interactive tip, inflated from a layout, next to a given view, placed using a height
 * measured once in the constructor.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.com.jalvimex.me.R;

public class TipPopup extends PopupWindow {

    private final int popupHeight;

    public TipPopup(Context context) {
        super(context);

        // 加载 Popup 的内容布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.module_me_last_login_pop, null);

        // 设置 Popup 的内容视图
        setContentView(view);

        // 设置 Popup 的宽度和高度
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // 设置 Popup 不可获取焦点
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);

        // A spec of 0 is UNSPECIFIED, so the content reports its natural height before the popup
        // is ever shown.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 在指定 View 的上方显示 Popup
     *
     * @param anchor 要显示在哪个 View 的上方
     */
    public void showAboveView(View anchor) {
        // 获取 anchor 在屏幕中的位置
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);

        // show Popup
        if (!isShowing()) {
            // The left edge goes to the anchor's horizontal centre and the popup is raised by half
            // its height. Example: an anchor at (100, 500) with width 60 and a popup height of 40
            // gives (130, 480). A popup already showing is not moved.
            showAtLocation(anchor, Gravity.NO_GRAVITY, position[0] + anchor.getWidth() / 2,
                    position[1] - popupHeight / 2);
        }
    }
}
