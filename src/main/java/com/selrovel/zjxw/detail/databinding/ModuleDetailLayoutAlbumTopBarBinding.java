/*
 * Binds the top bar of the album detail screen: a ConstraintLayout root with back, share and
 * download buttons, an avatar with two certificate badges, a follow control made of a
 * LinearLayout, icon and text, and a name label. inflate creates the layout and passes it to bind,
 * which casts the root, then finds ten children by id in a fixed order. Only when all ten are
 * present is the binding built; the first missing id ends the search and is reported by resource
 * name in the thrown exception.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutAlbumTopBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as root, but public, so it can be read directly as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView share;

    @NonNull
    public final ImageView download;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cert;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final ImageView officialCert;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView followText;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private ModuleDetailLayoutAlbumTopBarBinding(@NonNull ConstraintLayout root,
                                                 @NonNull ConstraintLayout container, @NonNull ImageView back,
                                                 @NonNull ImageView share, @NonNull ImageView download,
                                                 @NonNull ImageView avatar, @NonNull ImageView cert,
                                                 @NonNull ImageView followIcon, @NonNull LinearLayout followLayout,
                                                 @NonNull ImageView officialCert, @NonNull TextView name,
                                                 @NonNull TextView followText) {
        this.root = root;
        this.container = container;
        this.back = back;
        this.share = share;
        this.download = download;
        this.avatar = avatar;
        this.cert = cert;
        this.followIcon = followIcon;
        this.followLayout = followLayout;
        this.officialCert = officialCert;
        this.name = name;
        this.followText = followText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailLayoutAlbumTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailLayoutAlbumTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_layout_album_top_bar, parent, false);
        // Attaching after inflation keeps root as the new layout; parent must not be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailLayoutAlbumTopBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any missing child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run in this order and stop at the first null. For example, if iv_back and
            // iv_share exist but iv_top_download does not, id holds R.id.iv_top_download at the
            // break and the later seven are never searched.
            id = R.id.iv_back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.iv_top_download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_top_bar_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_top_bar_cert;
            ImageView cert = ViewBindings.findChildViewById(rootView, id);
            if (cert == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_top_bar_follow;
            ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
            if (followIcon == null) {
                break missingId;
            }

            // The follow control is split over three views, this container plus followIcon and
            // followText, each looked up on its own, so all three must carry their ids.
            id = R.id.module_detail_ll_top_bar_follow;
            LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            // ModuleDetailItemSourceBinding looks up an id of the same name; each search runs only
            // under its own root.
            id = R.id.module_detail_official_cert;
            ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
            if (officialCert == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.module_detail_tv_top_bar_follow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            // Both root and container receive the same rootView.
            return new ModuleDetailLayoutAlbumTopBarBinding((ConstraintLayout) rootView, container, back,
                    share, download, avatar, cert, followIcon, followLayout, officialCert, name, followText);
        }
        // Only reached through a break, so id is the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
