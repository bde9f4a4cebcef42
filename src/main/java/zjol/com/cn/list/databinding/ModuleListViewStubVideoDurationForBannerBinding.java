/*
 * Binds the banner variant of the video-duration layout, which holds only a play icon under a
 * RelativeLayout root. inflate hands the inflated root to bind, which requires that icon and casts
 * the root. If the icon is absent, bind throws with its resource name.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListViewStubVideoDurationForBannerBinding implements ViewBinding {

    /**
     * Holds the same RelativeLayout as rootLayout; bind supplies one cast root for both
     * parameters.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * The parameter order is root, icon, rootLayout, which is not the field order.
     */
    private ModuleListViewStubVideoDurationForBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoPlay, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivVideoPlay = ivVideoPlay;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListViewStubVideoDurationForBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListViewStubVideoDurationForBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. attachToParent true makes the method add the view itself,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_list_view_stub_video_duration_for_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListViewStubVideoDurationForBannerBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so any break reports module_list_iv_video_play.
        missingId: {
            id = R.id.module_list_iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            // Cast after the icon is found, so a root of the wrong type throws ClassCastException
            // only when the icon exists.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new ModuleListViewStubVideoDurationForBannerBinding(relativeLayout, ivVideoPlay,
                    relativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
