/*
 * Binds the common-detail top bar layout to a set of typed view references. Both inflate overloads
 * end in bind, which looks up 20 ids in a fixed order. It then either builds the binding through
 * the private constructor or throws a NullPointerException that names the first id it could not
 * find. The public final fields each hold one of those views, and getRoot returns the
 * FitWindowsConstraintLayout root. The constructor sets every field once and nothing reassigns
 * them, so a binding stays tied to the view tree it was built from.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.fitsys.FitWindowsConstraintLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ModuleDetailLayoutTopBarCommonDetailBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final FitWindowsConstraintLayout rootView;

    /**
     * 屏障
     */
    @NonNull
    public final Barrier barrier;

    /**
     * 音频
     */
    @NonNull
    public final ConstraintLayout fmContainer;

    /**
     * 音频
     */
    @NonNull
    public final ImageView ivAudioFm;

    /**
     * 音频容器
     */
    @NonNull
    public final ImageView ivAudioFmContainer;

    /**
     * 返回
     */
    @NonNull
    public final ImageView ivTopBack;

    /**
     * 分享
     */
    @NonNull
    public final ImageView ivTopShare;

    /**
     * 奖牌图片
     */
    @NonNull
    public final ImageView moduleDetailIvMedal;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView moduleDetailIvTopBarClose;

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
     * 空白
     */
    @NonNull
    public final Space moduleDetailSpace;

    /**
     * 活动容器
     */
    @NonNull
    public final LinearLayout moduleDetailTopBarActivityContainer;

    /**
     * 人数
     */
    @NonNull
    public final TextView moduleDetailTopBarAudience;

    /**
     * 头像边框图
     */
    @NonNull
    public final ImageView moduleDetailTopBarAvatarBorder;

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
     * 直播标题
     */
    @NonNull
    public final TextView moduleDetailTvLiveTitle;

    /**
     * 关联活动
     */
    @NonNull
    public final TextView tvRelatedActivityTitle;

    private ModuleDetailLayoutTopBarCommonDetailBinding(@NonNull FitWindowsConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ConstraintLayout fmContainer,
            @NonNull ImageView ivAudioFm, @NonNull ImageView ivAudioFmContainer,
            @NonNull ImageView ivTopBack, @NonNull ImageView ivTopShare,
            @NonNull ImageView moduleDetailIvMedal, @NonNull ImageView moduleDetailIvTopBarClose,
            @NonNull ImageView moduleDetailOfficialCert,
            @NonNull ImageView moduleDetailSourceCert, @NonNull Space moduleDetailSpace,
            @NonNull LinearLayout moduleDetailTopBarActivityContainer,
            @NonNull TextView moduleDetailTopBarAudience,
            @NonNull ImageView moduleDetailTopBarAvatarBorder,
            @NonNull AttentionView moduleDetailTopBarSourceAttentionContainer,
            @NonNull ConstraintLayout moduleDetailTopBarSourceContainer,
            @NonNull ImageView moduleDetailTopBarSourceIcon,
            @NonNull TextView moduleDetailTopBarSourceName, @NonNull TextView moduleDetailTvLiveTitle,
            @NonNull TextView tvRelatedActivityTitle) {
        // rootView keeps its concrete FitWindowsConstraintLayout type, so getRoot can return it
        // without a cast.
        this.rootView = rootView;
        this.barrier = barrier;
        this.fmContainer = fmContainer;
        this.ivAudioFm = ivAudioFm;
        this.ivAudioFmContainer = ivAudioFmContainer;
        this.ivTopBack = ivTopBack;
        this.ivTopShare = ivTopShare;
        this.moduleDetailIvMedal = moduleDetailIvMedal;
        this.moduleDetailIvTopBarClose = moduleDetailIvTopBarClose;
        this.moduleDetailOfficialCert = moduleDetailOfficialCert;
        this.moduleDetailSourceCert = moduleDetailSourceCert;
        this.moduleDetailSpace = moduleDetailSpace;
        this.moduleDetailTopBarActivityContainer = moduleDetailTopBarActivityContainer;
        this.moduleDetailTopBarAudience = moduleDetailTopBarAudience;
        this.moduleDetailTopBarAvatarBorder = moduleDetailTopBarAvatarBorder;
        this.moduleDetailTopBarSourceAttentionContainer = moduleDetailTopBarSourceAttentionContainer;
        this.moduleDetailTopBarSourceContainer = moduleDetailTopBarSourceContainer;
        this.moduleDetailTopBarSourceIcon = moduleDetailTopBarSourceIcon;
        this.moduleDetailTopBarSourceName = moduleDetailTopBarSourceName;
        this.moduleDetailTvLiveTitle = moduleDetailTvLiveTitle;
        this.tvRelatedActivityTitle = tvRelatedActivityTitle;
    }

    @NonNull
    @Override
    public FitWindowsConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself. With a null parent, LayoutInflater has no parent from which to build
     * layout params, so the layout_ attributes on the root element are not applied at this point.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarCommonDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it. With attachToParent false, a null parent is accepted.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarCommonDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so LayoutInflater returns the new root itself
        // rather than the parent. A non-null parent is still used to generate layout params for
        // that root.
        View root = inflater.inflate(R.layout.module_detail_layout_top_bar_common_detail, parent, false);
        // Attaching happens here with addView, after inflation, only when asked. bind then runs on
        // the new root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be this layout's root: once all lookups succeed it is cast to
     * FitWindowsConstraintLayout, so a root of any other type fails there with ClassCastException.
     * Each lookup sets id before searching, so after a break id still names the view that was not
     * found.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarCommonDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        // Example: if module_detail_space is absent but the ten views before it are found, the
        // eleventh lookup returns null. The break then skips the constructor call, and id holds
        // R.id.module_detail_space for the message below.
        missingId: {
            id = R.id.barrier;
            // findChildViewById is generic, so its result is checked against the declared type on
            // assignment. A view that has the right id but the wrong class therefore raises
            // ClassCastException instead of being treated as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.fm_container;
            ConstraintLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
            if (fmContainer == null) {
                break missingId;
            }

            id = R.id.iv_audio_fm;
            ImageView ivAudioFm = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioFm == null) {
                break missingId;
            }

            id = R.id.iv_audio_fm_container;
            ImageView ivAudioFmContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioFmContainer == null) {
                break missingId;
            }

            id = R.id.iv_top_back;
            ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBack == null) {
                break missingId;
            }

            id = R.id.iv_top_share;
            ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
            if (ivTopShare == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_medal;
            ImageView moduleDetailIvMedal = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailIvMedal == null) {
                break missingId;
            }

            id = R.id.module_detail_iv_top_bar_close;
            ImageView moduleDetailIvTopBarClose = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailIvTopBarClose == null) {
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

            id = R.id.module_detail_space;
            Space moduleDetailSpace = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailSpace == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_activity_container;
            LinearLayout moduleDetailTopBarActivityContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarActivityContainer == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_audience;
            TextView moduleDetailTopBarAudience = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarAudience == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_avatar_border;
            ImageView moduleDetailTopBarAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarAvatarBorder == null) {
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

            id = R.id.module_detail_tv_live_title;
            TextView moduleDetailTvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTvLiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_related_activity_title;
            TextView tvRelatedActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedActivityTitle == null) {
                break missingId;
            }

            // Reached only when all 20 lookups returned non-null. Because the block returns here,
            // the code after it runs only after a break.
            return new ModuleDetailLayoutTopBarCommonDetailBinding((FitWindowsConstraintLayout) rootView,
                    barrier, fmContainer, ivAudioFm, ivAudioFmContainer, ivTopBack, ivTopShare,
                    moduleDetailIvMedal, moduleDetailIvTopBarClose, moduleDetailOfficialCert,
                    moduleDetailSourceCert, moduleDetailSpace, moduleDetailTopBarActivityContainer,
                    moduleDetailTopBarAudience, moduleDetailTopBarAvatarBorder,
                    moduleDetailTopBarSourceAttentionContainer, moduleDetailTopBarSourceContainer,
                    moduleDetailTopBarSourceIcon, moduleDetailTopBarSourceName, moduleDetailTvLiveTitle,
                    tvRelatedActivityTitle);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/entry, so the message shows the readable name, for example ending in
        // id/module_detail_space.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; ids later in the list are not checked, so other
        // views may also be absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
