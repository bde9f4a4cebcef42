/*
 * Binds the module_news_fragment_home layout to typed fields for a ViewStub, a header image, an
 * OnLineHeader and a CompatViewPager under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind resolves the four children in order, then either constructs the
 * binding or throws, naming the first missing id.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.OnLineHeader;

public final class ModuleNewsFragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field holds the ViewStub itself. Once ViewStub.inflate() runs, the stub is removed from
     * its parent and replaced by the inflated layout. From then on this reference points at a
     * detached view, and the inflated content has to be taken from the value inflate() returns.
     */
    @NonNull
    public final ViewStub adStub;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final OnLineHeader topHeader;

    @NonNull
    public final CompatViewPager viewPager;

    private ModuleNewsFragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub adStub, @NonNull ImageView headerImage,
            @NonNull OnLineHeader topHeader, @NonNull CompatViewPager viewPager) {
        this.rootView = rootView;
        this.adStub = adStub;
        this.headerImage = headerImage;
        this.topHeader = topHeader;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; if attachToParent is true, the addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.module_news_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The stub is in the tree only until it is inflated, so this lookup succeeds only on a
            // layout whose stub has not been inflated yet.
            id = R.id.module_news_ad_container;
            ViewStub adStub = ViewBindings.findChildViewById(rootView, id);
            if (adStub == null) {
                break missingId;
            }

            id = R.id.module_news_iv_header;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.module_news_rl_top;
            OnLineHeader topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            // This is the same R.id.view_pager used by the pager in the home news layout. Each
            // lookup is confined to its own rootView, so the shared id does not mix up the two
            // bindings.
            id = R.id.view_pager;
            CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ModuleNewsFragmentHomeBinding((ConstraintLayout) rootView, adStub,
                    headerImage, topHeader, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
