/*
 * Shows a full-width dialog that cannot be cancelled, whose content is a web page loaded from a
 * URL given at creation. newInstance stores the URL in the arguments, and onCreate reads it back.
 * initView shows a loading dialog, connects the JS bridge and a page strategy to the web view,
 * then loads the URL. The first page to finish dismisses the loading dialog and reveals the web
 * view, and only the close icon dismisses the dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.click.ClickTracker;

public class VideoRedPacketDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate, so it survives re-creation of the fragment.
     */
    private String mRedPacketUrl;
    private CommonWebView mWebView;

    public static VideoRedPacketDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);

        VideoRedPacketDialogFragment fragment = new VideoRedPacketDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRedPacketUrl = getArguments().getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.module_biz_dialog_video_red_packet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }

    public void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        mWebView = view.findViewById(R.id.web_view);

        // Shown on the activity before loading starts; it stays up until onPageFinished hides it.
        LoadingDialogUtils.newInstance().showLoading(getActivity());
        TMStrategy strategy = new TMStrategy(mWebView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Runs once: after the first page finishes, the web view is visible, so later page
                // finishes neither dismiss the loading dialog again nor change the visibility.
                if (mWebView.getVisibility() != View.VISIBLE) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        };

        // The bridge and the strategy are set before loadUrl, so the first page already uses them.
        // The transparent background lets the transparent window set in onStart show through.
        mWebView.setJSBridge(new TMJSBridge(mWebView));
        mWebView.setStrategy(strategy);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl(mRedPacketUrl);
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // Back presses and outside taps are blocked, so the close icon is the only way to dismiss
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        // Releases the web view together with the fragment, before the base class finishes
        // destruction.
        mWebView.destroy();
        super.onDestroy();
    }
}
