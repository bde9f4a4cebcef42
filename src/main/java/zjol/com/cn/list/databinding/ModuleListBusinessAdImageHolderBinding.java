/*
 * Binds the image-only business ad holder: a ConstraintLayout root with a close icon, the ad
 * picture and a tag text. The inflate overloads build the view and pass it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link ConstraintLayout} and its resources
 */
public final class ModuleListBusinessAdImageHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * The close icon is looked up first, so if it is missing the error names iv_ad_close even when
     * other views are also absent.
     */
    @NonNull
    public final ImageView ivAdClose;

    @NonNull
    public final ImageView ivAdPic;

    @NonNull
    public final TextView tvAdTag;

    private ModuleListBusinessAdImageHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdClose, @NonNull ImageView ivAdPic,
            @NonNull TextView tvAdTag) {
        this.root = rootView;
        this.ivAdClose = ivAdClose;
        this.ivAdPic = ivAdPic;
        this.tvAdTag = tvAdTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListBusinessAdImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListBusinessAdImageHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_list_business_ad_image_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListBusinessAdImageHolderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, picture, tag; id is overwritten before each, so after a
        // break it holds the ID that failed.
        missingId: {
            id = R.id.iv_ad_close;
            ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
            if (ivAdClose == null) {
                break missingId;
            }

            id = R.id.iv_ad_pic;
            ImageView ivAdPic = ViewBindings.findChildViewById(rootView, id);
            if (ivAdPic == null) {
                break missingId;
            }

            id = R.id.tv_ad_tag;
            TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTag == null) {
                break missingId;
            }

            // The cast happens after the children are found, so a wrong root type shows up as
            // ClassCastException only when all three IDs exist.
            return new ModuleListBusinessAdImageHolderBinding((ConstraintLayout) rootView,
                    ivAdClose, ivAdPic, tvAdTag);
        }
        // Only reached by a break; the resource name of the failed ID goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
