/*
 * Binds the user-info row of a short-news item: a FrameLayout root holding one
 * CommunityUserInfoWidget found by id. The inflate overloads create the view and pass it to bind,
 * which looks the widget up under the root and, only if found, builds the binding; otherwise it
 * raises an error naming the missing id.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleDetailItemShortNewsUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final CommunityUserInfoWidget userInfo;

    private ModuleDetailItemShortNewsUserBinding(@NonNull FrameLayout root, @NonNull CommunityUserInfoWidget userInfo) {
        this.root = root;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemShortNewsUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemShortNewsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_item_short_news_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemShortNewsUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.module_detail_user_info;
            // findChildViewById searches the views under rootView and returns null when nothing
            // there has this id, which sends control out of the labelled block.
            CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            return new ModuleDetailItemShortNewsUserBinding((FrameLayout) rootView, userInfo);
        }
        // getResourceName turns the int id into its package:id/name form, so the message shows the
        // layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
