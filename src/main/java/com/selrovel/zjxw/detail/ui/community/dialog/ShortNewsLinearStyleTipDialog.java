/*
 * Shows a tip dialog about the merged short-news display style and records a boolean preference as
 * soon as its view is created. It offers two actions: opening the display settings route, or
 * simply closing. The optional close listener is notified only when the close button is tapped.
 * Leaving through the settings button, or any other dismissal, does not notify it.
 */
package com.selrovel.zjxw.detail.ui.community.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

/**
 *
 * 短内容合并展示样式配置提示弹窗
 *
 */
public class ShortNewsLinearStyleTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView goSettingView;

    private TextView closeView;

    private OnManualCloseListener closeListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_detail_short_news_linear_style_tip_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is written when the view is created rather than on a button tap, so it is set
        // as soon as the dialog is shown, whichever way the user leaves it.
        SPHelper.getInstance().put("sp_key_short_news_display_linear_dialog", true).applyChanges();
        initView(view);
    }

    private void initView(View view) {
        goSettingView = view.findViewById(R.id.module_detail_go_setting);
        closeView = view.findViewById(R.id.module_detail_close);
        goSettingView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so the settings route is not opened twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.module_detail_go_setting) {
            Nav.with(getActivity()).to(getString(R.string.router_path_user_short_news_display));
            // dismissAllowingStateLoss does not throw if the host has already saved its state,
            // which can happen after navigation starts.
            dismissAllowingStateLoss();
        } else if (id == R.id.module_detail_close) {
            dismissAllowingStateLoss();
            // The listener is optional and may be null.
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    public void setCloseListener(OnManualCloseListener listener) {
        closeListener = listener;
    }

    public interface OnManualCloseListener {
        /**
         * 手动关闭回调（点击了关闭）
         */
        void onClose();
    }

}
