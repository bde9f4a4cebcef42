/*
 * Binds the subject top bar, whose 11 views are inflated straight into a parent supplied by the
 * caller; that parent also becomes the binding's root. inflate fills the parent and passes it to
 * bind. bind looks up each id in a fixed order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id not found. getRoot returns that
 * parent as a plain View.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

public final class ModuleDetailLayoutTopBarSubjectBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final View rootView;

    /**
     * 返回
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * 右侧容器布局
     */
    @NonNull
    public final LinearLayout llRightContainer;

    /**
     * 分享图片
     */
    @NonNull
    public final ImageView menuShare;

    /**
     * 分享数量
     */
    @NonNull
    public final TextView menuShareNum;

    /**
     * 官方认证
     */
    @NonNull
    public final ImageView moduleDetailOfficialCert;

    /**
     * 媒体认证
     */
    @NonNull
    public final ImageView moduleDetailSourceCert;

    /**
     * 关注
     */
    @NonNull
    public final AttentionView moduleDetailTopBarSourceAttentionContainer;

    /**
     * 媒体容器
     */
    @NonNull
    public final ConstraintLayout moduleDetailTopBarSourceContainer;

    /**
     * 媒体头像
     */
    @NonNull
    public final ImageView moduleDetailTopBarSourceIcon;

    /**
     * 媒体名称
     */
    @NonNull
    public final TextView moduleDetailTopBarSourceName;

    /**
     * Only bind calls this, once all 11 lookups are non-null. Parameters follow the alphabetical
     * order of the ids, and several share the ImageView type, so swapped arguments would compile
     * but bind the wrong views.
     */
    private ModuleDetailLayoutTopBarSubjectBinding(@NonNull View rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivClose, @NonNull LinearLayout llRightContainer,
            @NonNull ImageView menuShare, @NonNull TextView menuShareNum,
            @NonNull ImageView moduleDetailOfficialCert, @NonNull ImageView moduleDetailSourceCert,
            @NonNull AttentionView moduleDetailTopBarSourceAttentionContainer,
            @NonNull ConstraintLayout moduleDetailTopBarSourceContainer,
            @NonNull ImageView moduleDetailTopBarSourceIcon,
            @NonNull TextView moduleDetailTopBarSourceName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llRightContainer = llRightContainer;
        this.menuShare = menuShare;
        this.menuShareNum = menuShareNum;
        this.moduleDetailOfficialCert = moduleDetailOfficialCert;
        this.moduleDetailSourceCert = moduleDetailSourceCert;
        this.moduleDetailTopBarSourceAttentionContainer = moduleDetailTopBarSourceAttentionContainer;
        this.moduleDetailTopBarSourceContainer = moduleDetailTopBarSourceContainer;
        this.moduleDetailTopBarSourceIcon = moduleDetailTopBarSourceIcon;
        this.moduleDetailTopBarSourceName = moduleDetailTopBarSourceName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always adds the views to parent, with no detached option. A null parent is rejected with a
     * NullPointerException with message "parent" before inflation starts.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the views and returns parent, so
        // its result is not needed here.
        inflater.inflate(R.layout.module_detail_layout_top_bar_subject, parent);
        // Binding against parent means any existing descendant of parent with a matching id can be
        // picked up. After a second inflate into the same parent, each lookup returns the first
        // match found.
        return bind(parent);
    }

    @NonNull
    public static ModuleDetailLayoutTopBarSubjectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        // Example: if menu_share_num is absent, the first four lookups succeed and the fifth
        // returns null. The break then skips the constructor, and id stays R.id.menu_share_num for
        // the message below.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_right_container;
            LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRightContainer == null) {
                break missingId;
            }

            id = R.id.menu_share;
            ImageView menuShare = ViewBindings.findChildViewById(rootView, id);
            if (menuShare == null) {
                break missingId;
            }

            id = R.id.menu_share_num;
            TextView menuShareNum = ViewBindings.findChildViewById(rootView, id);
            if (menuShareNum == null) {
                break missingId;
            }

            id = R.id.module_detail_official_cert;
            ImageView moduleDetailOfficialCert = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailOfficialCert == null) {
                break missingId;
            }

            id = R.id.module_detail_source_cert;
            ImageView moduleDetailSourceCert = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailSourceCert == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_source_attention_container;
            AttentionView moduleDetailTopBarSourceAttentionContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarSourceAttentionContainer == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_source_container;
            ConstraintLayout moduleDetailTopBarSourceContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarSourceContainer == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_source_icon;
            ImageView moduleDetailTopBarSourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarSourceIcon == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_source_name;
            TextView moduleDetailTopBarSourceName = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarSourceName == null) {
                break missingId;
            }

            // Reached only when all 11 lookups returned non-null; after a break, control instead
            // falls through to the throw below.
            return new ModuleDetailLayoutTopBarSubjectBinding(rootView, ivBack, ivClose,
                    llRightContainer, menuShare, menuShareNum, moduleDetailOfficialCert,
                    moduleDetailSourceCert, moduleDetailTopBarSourceAttentionContainer,
                    moduleDetailTopBarSourceContainer, moduleDetailTopBarSourceIcon,
                    moduleDetailTopBarSourceName);
        }
        // getResourceName gives the id's full name, of the form package:id/entry, for example
        // ending in id/menu_share_num.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id; checks after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
