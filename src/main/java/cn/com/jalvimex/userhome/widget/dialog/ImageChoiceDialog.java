package cn.com.jalvimex.userhome.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.userhome.R;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * Offers camera, gallery, restore (only when the "is_show_restore" argument is true) or cancel
 * for the home-page background; every accepted tap closes the dialog.
 */
public class ImageChoiceDialog extends BaseDialogFragment implements View.OnClickListener {
    private Callback callback;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_user_home_dialog_image_choice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean showRestore = getArguments() != null && getArguments().getBoolean("is_show_restore");
        view.findViewById(R.id.btn_restore).setVisibility(showRestore ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.divider_restore).setVisibility(showRestore ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_shot).setOnClickListener(this);
        view.findViewById(R.id.btn_gallery).setOnClickListener(this);
        view.findViewById(R.id.btn_restore).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (callback != null) {
            if (id == R.id.btn_shot) {
                callback.onCameraChosen();
            } else if (id == R.id.btn_gallery) {
                callback.onGalleryChosen();
            } else if (id == R.id.btn_restore) {
                callback.onRestoreChosen();
            } else if (id == R.id.btn_cancel) {
                callback.onCancel();
            }
        }
        dismissAllowingStateLoss();
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, ImageChoiceDialog.class.getName());
        ft.commitAllowingStateLoss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onGalleryChosen();

        void onCameraChosen();

        void onRestoreChosen();

        void onCancel();
    }
}
