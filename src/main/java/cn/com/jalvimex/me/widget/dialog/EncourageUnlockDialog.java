/*
 * Shows a full-screen promotional dialog whose picture and action button depend on an integer type
 * passed in the fragment arguments. The type is read in onViewCreated before the views are bound.
 * The window is reshaped in onStart, once the dialog's window exists. Tapping the action button
 * opens an in-app URL built from the API scheme and host and then closes the dialog, while tapping
 * close only closes it.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.click.ClickTracker;

public class EncourageUnlockDialog  extends DialogFragment implements View.OnClickListener{
    private ImageView picView;
    private ImageView goDetailView;
    private ImageView closeView;

    /**
     * Type stored by newInstance under the "data" key. 1 selects the active artwork, and every
     * other value selects the quality artwork, including the default 0 when no arguments are set.
     */
    private int encourageType;

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of 0 means a fragment created without newInstance falls into the quality
            // branch of initView.
            encourageType = bundle.getInt("data", 0);
        }
    }

    private void initView(View view) {
        picView = view.findViewById(R.id.module_me_encourage_pic);
        goDetailView = view.findViewById(R.id.module_me_encourage_go_detail);
        closeView = view.findViewById(R.id.module_me_encourage_close);

        // This must run after initArgs. Otherwise encourageType is still 0 and the quality images
        // are shown even for type 1.
        if (encourageType == 1) {
            picView.setImageResource(R.mipmap.module_me_bg_encourage_active);
            goDetailView.setImageResource(R.mipmap.module_me_ic_encourage_active_go_detail);
        } else {
            picView.setImageResource(R.mipmap.module_me_bg_encourage_quality);
            goDetailView.setImageResource(R.mipmap.module_me_ic_encourage_quality_go_detail);
        }

        goDetailView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Called from onStart because getDialog().getWindow() is only usable after the dialog is
     * created. It returns without changes if either is null.
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();

        if (window == null) return;

        // The transparent background and zero decor padding let the layout fill the whole screen
        // instead of sitting inside the default dialog frame and inset.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the activity behind to 40%, which only takes effect once setAttributes is called
        // below.
        params.dimAmount = 0.4f;

        // 设置全面屏窗口按照缺口的模式来显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content extend into the cutout area on the short edges, a mode available from
            // API 28.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        //设置全屏布局的系统UI标志
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Writes the edited params back, since changes to the object from getAttributes are
        // applied only through this call.
        window.setAttributes(params);
    }

    /**
     * Stores the type in the arguments bundle, so it survives fragment recreation, unlike a field
     * set directly.
     */
    public static EncourageUnlockDialog newInstance(int encourageType) {
        EncourageUnlockDialog fragment = new EncourageUnlockDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("data", encourageType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that ClickTracker reports as too soon after a previous one, so a double tap
        // cannot navigate twice.
        if (ClickTracker.isFastClick()) return;

        final int vID = v.getId();
        if (vID == R.id.module_me_encourage_go_detail) {
            String baseUrl = getString(R.string.module_me_creation_center);
            Uri uri = new Uri.Builder()
                    .scheme(APIManager.scheme())
                    .authority(APIManager.host())
                    .path(baseUrl)
                    .appendQueryParameter("tm_future", "2")
                    .build();
            String url = uri.toString();
            Nav.with(getActivity()).to(url);
            // A state-loss-tolerant dismiss, so closing after navigation does not throw if the
            // activity has already saved its state.
            dismissAllowingStateLoss();
        } else if (vID == R.id.module_me_encourage_close) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.module_me_dialog_encourage_unlock,
                container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        initView(view);
    }

}
