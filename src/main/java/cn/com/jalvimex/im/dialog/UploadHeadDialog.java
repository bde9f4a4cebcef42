/*
 * A bottom sheet for choosing where a head picture comes from, with camera, album and cancel
 * buttons. The constructor docks the full-width window at the bottom. onCreate inflates the layout
 * and wires the buttons. Each choice reports to the Callback set through setCallback before the
 * sheet closes, and fast repeated taps on a choice are ignored.
 */
package cn.com.jalvimex.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.DialogUploadHeadBinding;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * <code>
 * UploadHeadDialog dialog = new UploadHeadDialog(this);
 * dialog.setCallback(new Callback() {
 *      // ...
 * });
 * dialog.show();
 * </code>
 */
public class UploadHeadDialog extends Dialog {

    /**
     * Null until the dialog is created on its first show or create call.
     */
    public DialogUploadHeadBinding binding;

    /**
     * May be null; a choice then only dismisses the sheet.
     */
    private Callback callback;

    public UploadHeadDialog(@NonNull Context context) {
        super(context, R.style.IMCommonDialog);

        Window window = getWindow();
        if (window == null) return;

        // 消除系统dialog的默认边距
        window.getDecorView().setPadding(0, 0, 0, 0);

        // With the decor padding zeroed above, MATCH_PARENT spans the full width and the sheet is
        // only as tall as its content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void onAlbumClick(View view) {
        // A fast click returns before dismiss, so the sheet stays open and the callback is not
        // called twice.
        if (ClickTracker.isFastClick()) return;

        if (callback != null) {
            callback.onAlbumSelected();
        }

        dismiss();
    }

    private void onCameraClick(View view) {
        if (ClickTracker.isFastClick()) return;

        if (callback != null) {
            callback.onCameraSelected();
        }

        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUploadHeadBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.cameraButton.setOnClickListener(this::onAlbumClick);

        binding.galleryButton.setOnClickListener(this::onCameraClick);

        binding.cancelButton.setOnClickListener(this::onCancelClick);

    }

    /**
     * Receives the chosen source; each method runs just before the dialog dismisses.
     */
    public interface Callback {

        void onCameraSelected();

        void onAlbumSelected();
    }

}
