/*
 * A dialog fragment offering three choices: take a shot, pick from the gallery, or cancel. Each
 * choice is forwarded to an optional Callback, and then the dialog closes. The base class inflates
 * the layout named by getLayoutRes, and onViewCreated wires the three buttons. show adds the
 * fragment through its own transaction, tagged with the class name. Call setCallback before the
 * user taps, because with a null callback a tap only dismisses the dialog.
 */
package zjol.com.cn.fashion.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;

import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.fashion.R;

public class CommunityImageChoiceDialog extends BaseDialogFragment implements View.OnClickListener {
    private Callback callback;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_fashion_dialog_picture_choice;
    }

    private void initView(View v) {
        v.findViewById(R.id.btn_shot).setOnClickListener(this);
        v.findViewById(R.id.btn_gallery).setOnClickListener(this);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap returns here, so it neither reaches the callback nor dismisses the
        // dialog.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_shot) {
            if (callback != null) {
                callback.onShot();
            }
        } else if (id == R.id.btn_gallery) {
            if (callback != null) {
                callback.onGallery();
            }
        } else if (id == R.id.btn_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        }
        // Runs after any click that passes the fast-click check, including one on an id outside
        // the three buttons.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, CommunityImageChoiceDialog.class.getName());
        // Allowing state loss lets show be called after the host saved its state without throwing,
        // but the add may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onShot();

        void onGallery();

        void onCancel();
    }
}
