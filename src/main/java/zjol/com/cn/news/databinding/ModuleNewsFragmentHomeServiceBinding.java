/*
 * Binds the module_news_fragment_home_service layout, a ConstraintLayout holding a RecyclerView
 * and a ViewStub, to typed fields. inflate optionally attaches the root to a parent and then calls
 * bind. bind requires both children and otherwise throws with the missing id's resource name.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentHomeServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This stub has the same id, module_news_view_stub_default_home, as the stub in the wallet
     * layout. After ViewStub.inflate() runs, this reference points at a view that is no longer in
     * the hierarchy.
     */
    @NonNull
    public final ViewStub defaultStub;

    @NonNull
    public final RecyclerView serviceList;

    private ModuleNewsFragmentHomeServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub defaultStub, @NonNull RecyclerView serviceList) {
        this.rootView = rootView;
        this.defaultStub = defaultStub;
        this.serviceList = serviceList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is accepted unless attachToParent is true, in which case addView is called
        // on it.
        View root = inflater.inflate(R.layout.module_news_fragment_home_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentHomeServiceBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // serviceList is checked before defaultStub, so if both are absent the error names
            // module_news_service_list, even though the constructor lists defaultStub first.
            id = R.id.module_news_service_list;
            RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
            if (serviceList == null) {
                break missingId;
            }

            id = R.id.module_news_view_stub_default_home;
            ViewStub defaultStub = ViewBindings.findChildViewById(rootView, id);
            if (defaultStub == null) {
                break missingId;
            }

            return new ModuleNewsFragmentHomeServiceBinding((ConstraintLayout) rootView, defaultStub,
                    serviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
