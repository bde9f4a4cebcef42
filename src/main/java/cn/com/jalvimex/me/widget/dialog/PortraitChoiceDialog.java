/*
 * Bottom menu of avatar sources: AI, camera shot, gallery and library, plus cancel. Each tap is
 * forwarded to the matching Callback method, after which the dialog closes itself. The AI option
 * is made visible only when the settings resource provides a non-empty AI avatar URL.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.click.ClickTracker;

public class PortraitChoiceDialog extends BaseDialogFragment implements View.OnClickListener {

    private Callback callback;

    private void initView(View rootView) {
        // Kept so its visibility can be changed below; the click listener is set on the same view.
        View aiButton = rootView.findViewById(R.id.btn_ai);
        rootView.findViewById(R.id.btn_ai).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shot).setOnClickListener(this);
        rootView.findViewById(R.id.btn_gallery).setOnClickListener(this);
        rootView.findViewById(R.id.btn_library).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // This only ever makes the button visible. When the URL is absent, its visibility is
        // whatever the layout sets.
        if (SettingBiz.get().getResourceBiz() != null
                && !TextUtils.isEmpty(SettingBiz.get().getResourceBiz().ai_avatar_url)) {
            aiButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_portrait_choice_layout;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored and do not dismiss the dialog.
        if (ClickTracker.isFastClick()) return;

        int vId = v.getId();
        if (vId == R.id.btn_ai) {
            if (callback != null) {
                callback.onAiClick();
            }
        } else if (vId == R.id.btn_shot) {
            if (callback != null) {
                callback.onShotClick();
            }
        } else if (vId == R.id.btn_gallery) {
            if (callback != null) {
                callback.onGalleryClick();
            }
        } else if (vId == R.id.btn_library) {
            if (callback != null) {
                callback.onLibraryClick();
            }
        } else if (vId == R.id.btn_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        }

        // Every tap that passes the fast-click check closes the dialog, even when no callback has
        // been set.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Tagged with the class name and committed allowing state loss, so it does not throw after the
     * activity has saved its state.
     */
    public void show(FragmentManager fm) {
        fm.beginTransaction()
                .add(this, PortraitChoiceDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAiClick();
        void onShotClick();

        void onGalleryClick();

        void onLibraryClick();

        void onCancel();
    }
}
