/*
 * Binds the video-duration view-stub layout, giving typed access to its ConstraintLayout group,
 * play icon and duration text under a RelativeLayout root. Both inflate methods end in bind, which
 * resolves the three children in a fixed order and casts the root partway through. A missing child
 * makes bind throw with that child's resource name. Otherwise the holder it returns has every
 * field non-null.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListViewStubVideoDurationBinding implements ViewBinding {

    /**
     * The same instance as rootLayout, since bind passes the cast root twice.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ConstraintLayout clVideoDuration;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final TextView tvVideoDuration;

    /**
     * The constructor parameters run in the order root, group, icon, rootLayout, text, unlike the
     * fields; bind's call must match.
     */
    private ModuleListViewStubVideoDurationBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clVideoDuration, @NonNull ImageView ivVideoPlay, @NonNull RelativeLayout rootLayout, @NonNull TextView tvVideoDuration) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.clVideoDuration = clVideoDuration;
        this.ivVideoPlay = ivVideoPlay;
        this.tvVideoDuration = tvVideoDuration;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListViewStubVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListViewStubVideoDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A true flag adds the view manually and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.module_list_view_stub_video_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListViewStubVideoDurationBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the failed id. The order is group, play
        // icon, then duration text, so the first absent one is reported.
        missingId: {
            id = R.id.module_list_cl_video_duration;
            ConstraintLayout clVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (clVideoDuration == null) {
                break missingId;
            }

            id = R.id.module_list_iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            // This cast sits between the lookups. A non-RelativeLayout root passes the first two
            // checks and then throws ClassCastException, unless one of those two children was
            // already missing.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.module_list_tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            return new ModuleListViewStubVideoDurationBinding(relativeLayout, clVideoDuration, ivVideoPlay,
                    relativeLayout, tvVideoDuration);
        }
        // Only reached through a break; the int id becomes a package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
