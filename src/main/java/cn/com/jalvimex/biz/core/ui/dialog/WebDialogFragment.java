/*
 * Shows a web page inside a dialog fragment. The link bean arrives through the argument bundle and
 * is read back in onCreate. onCreateView inflates the layout without a title bar, and
 * onViewCreated passes the view to initView, which shows a loading indicator and loads the bean's
 * URL into a CommonWebView. Each time the fragment starts, onStart sizes the window as fractions
 * of the activity width and the full-screen height. The first finished page, arriving while the
 * web view is not visible, dismisses the loader and reveals the view; the close button dismisses
 * the dialog, and onDestroy destroys the web view.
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

import com.common.bridge.bean.ZBJTOpenLinkBean;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 弹窗H5解析
 */
public class WebDialogFragment extends DialogFragment implements View.OnClickListener {
    private CommonWebView mWebView;

    private ZBJTOpenLinkBean mOpenLinkBean;

    /**
     * Storing the bean under "data" as a Serializable lets onCreate read it back, and the argument
     * bundle carries it when the fragment is recreated.
     */
    public static WebDialogFragment newInstance(ZBJTOpenLinkBean openLinkBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", openLinkBean);
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(@NonNull View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        mWebView = view.findViewById(R.id.web_view);
        // Without a link, only the close button is wired: no loader is shown and nothing is
        // loaded.
        if (mOpenLinkBean == null) {
            return;
        }
        LoadingDialogUtils.newInstance().showLoading(getActivity());
        TMStrategy strategy = new TMStrategy(mWebView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Because the view is made visible here, this block runs only for the first
                // finished page; later page loads in the same view skip it.
                if (mWebView.getVisibility() != View.VISIBLE) {
                    //壳图层消失
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    //webview显示
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

        };
        // The bridge and the strategy are attached before loadUrl is called.
        mWebView.setJSBridge(new TMJSBridge(mWebView));
        mWebView.setStrategy(strategy);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl(mOpenLinkBean.getLink());

    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_close) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has been saved.
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mOpenLinkBean = (ZBJTOpenLinkBean) bundle.getSerializable("data");
            // A bundle without a "data" entry dismisses at once. A null bundle leaves the bean
            // null, so initView loads nothing and onStart leaves the window size alone.
            if (mOpenLinkBean == null) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The no-title feature has to be requested before the dialog gets its content, which
            // DialogFragment sets from the view returned here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.module_biz_dialog_web, container, false);
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOpenLinkBean != null && getDialog() != null && getDialog().getWindow() != null) {
            // The defaults give 90% of the width and 70% of the height. A bean value replaces a
            // default only when it is positive.
            double windowWidth = 0.9;
            double windowHeight = 0.7;
            if (mOpenLinkBean.getWidth() > 0) {
                windowWidth = mOpenLinkBean.getWidth();
            }
            if (mOpenLinkBean.getHeight() > 0) {
                windowHeight = mOpenLinkBean.getHeight();
            }
            final Dialog dialog = getDialog();
            // Neither the back key nor a tap outside can close the dialog, so the close button is
            // the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Casting to int truncates, so 0.9 × 1080 = 972.0 becomes 972 pixels.
            params.width = (int) (UIUtils.getActivityWidth(getActivity()) * windowWidth);
            params.height = (int) (UIUtils.getFullScreenHeight(getActivity()) * windowHeight);
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }
}
