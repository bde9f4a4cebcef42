/*
 * Binds the module_news_fragment_home_wallet layout, a ConstraintLayout holding a LoadingLogoView,
 * a ViewStub and a CommonWebView, to typed fields. Calls to either inflate overload end in bind,
 * which finds the three children in order. bind constructs the binding only if all three are
 * present, and otherwise throws with the first missing id's name.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.ui.widget.LoadingLogoView;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentHomeWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewStub defaultStub;

    @NonNull
    public final LoadingLogoView loadingView;

    @NonNull
    public final CommonWebView webView;

    private ModuleNewsFragmentHomeWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub defaultStub, @NonNull LoadingLogoView loadingView,
            @NonNull CommonWebView webView) {
        this.rootView = rootView;
        this.defaultStub = defaultStub;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes LayoutParams here; passing attachToParent as true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.module_news_fragment_home_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentHomeWalletBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.module_biz_web_loading;
            LoadingLogoView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This stub id is shared with the service layout. bind finds the stub only while it
            // has not been inflated, because inflating removes it from the tree.
            id = R.id.module_news_view_stub_default_home;
            ViewStub defaultStub = ViewBindings.findChildViewById(rootView, id);
            if (defaultStub == null) {
                break missingId;
            }

            id = R.id.web_view;
            CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only now, after loadingView, defaultStub and
            // webView have all been found, so a root of another type fails here with a
            // ClassCastException.
            return new ModuleNewsFragmentHomeWalletBinding((ConstraintLayout) rootView, defaultStub,
                    loadingView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
