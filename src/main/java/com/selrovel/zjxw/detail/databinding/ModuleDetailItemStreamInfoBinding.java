/*
 * Binds the live-stream info row: a ConstraintLayout root with one image and one text child. bind
 * looks up the picture first and the text second, and builds the binding only when both exist;
 * otherwise it throws, naming whichever id was missing first.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemStreamInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView text;

    /**
     * Private; bind is the only caller, after both lookups have returned non-null.
     */
    private ModuleDetailItemStreamInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView pic,
                                              @NonNull TextView text) {
        this.root = root;
        this.pic = pic;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attaching is done below so that
        // bind gets the new root instead of parent.
        View root = inflater.inflate(R.layout.module_detail_item_stream_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemStreamInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.live_stream_info_pic;
            // A null result breaks out with id still set to R.id.live_stream_info_pic, so when
            // both children are missing the error names the picture, not the text.
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.live_stream_info_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast comes last; a root that is not a ConstraintLayout throws
            // ClassCastException even though both children were found.
            return new ModuleDetailItemStreamInfoBinding((ConstraintLayout) rootView, pic, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
