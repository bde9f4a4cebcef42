/*
 * Binds the source header of a detail item: a ConstraintLayout root with ten required children,
 * including an AttentionView, a Barrier and a Guideline alongside the images and the name text.
 * inflate creates the layout, then bind looks up each child by id in a fixed order and builds the
 * binding only when all ten are found. The first absent id ends the lookups and bind throws with
 * that id's resource name, so a layout missing a child fails at binding time rather than on first
 * use of a field.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

public final class ModuleDetailItemSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarBorder;

    /**
     * A ConstraintLayout helper whose position follows the edge of the views it references; it
     * draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Another ConstraintLayout helper, an invisible line that other children can be constrained
     * to.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView medal;

    @NonNull
    public final ImageView officialCert;

    @NonNull
    public final AttentionView attentionView;

    @NonNull
    public final ImageView sourceCert;

    @NonNull
    public final ImageView sourceIcon;

    @NonNull
    public final TextView sourceName;

    /**
     * Private, so every instance comes from bind and therefore holds ten non-null child views plus
     * the root.
     */
    private ModuleDetailItemSourceBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarBorder,
                                          @NonNull Barrier barrier, @NonNull Guideline guideline,
                                          @NonNull ImageView background, @NonNull ImageView medal,
                                          @NonNull ImageView officialCert, @NonNull AttentionView attentionView,
                                          @NonNull ImageView sourceCert, @NonNull ImageView sourceIcon,
                                          @NonNull TextView sourceName) {
        this.root = root;
        this.avatarBorder = avatarBorder;
        this.barrier = barrier;
        this.guideline = guideline;
        this.background = background;
        this.medal = medal;
        this.officialCert = officialCert;
        this.attentionView = attentionView;
        this.sourceCert = sourceCert;
        this.sourceIcon = sourceIcon;
        this.sourceName = sourceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_item_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemSourceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this order; if several children are missing, only the first one here
            // is reported. For example, with avatarBorder found and the barrier absent, id still
            // holds R.id.module_detail_barrier at the break, and the message names that id.
            id = R.id.module_detail_avatar_border;
            ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarBorder == null) {
                break missingId;
            }

            id = R.id.module_detail_barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.module_detail_guide_line;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_bg;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_medal;
            ImageView medal = ViewBindings.findChildViewById(rootView, id);
            if (medal == null) {
                break missingId;
            }

            // ModuleDetailLayoutAlbumTopBarBinding looks up an id of the same name; each search
            // starts from its own root, so a view with that id in another layout is not found
            // here.
            id = R.id.module_detail_official_cert;
            ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
            if (officialCert == null) {
                break missingId;
            }

            id = R.id.module_detail_source_attention_container;
            // Declared as AttentionView, so the view found under this id must be that class or a
            // subclass, or the assignment fails with ClassCastException.
            AttentionView attentionView = ViewBindings.findChildViewById(rootView, id);
            if (attentionView == null) {
                break missingId;
            }

            id = R.id.module_detail_source_cert;
            ImageView sourceCert = ViewBindings.findChildViewById(rootView, id);
            if (sourceCert == null) {
                break missingId;
            }

            id = R.id.module_detail_source_icon;
            ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.module_detail_source_name;
            TextView sourceName = ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child lookup has
            // succeeded.
            return new ModuleDetailItemSourceBinding((ConstraintLayout) rootView, avatarBorder, barrier,
                    guideline, background, medal, officialCert, attentionView, sourceCert, sourceIcon,
                    sourceName);
        }
        // Reached only through a break, so id holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
