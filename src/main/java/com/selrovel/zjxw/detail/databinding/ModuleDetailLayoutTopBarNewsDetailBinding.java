/*
 * Binds the news-detail top bar, whose views are inflated straight into a parent supplied by the
 * caller; that parent then serves as the binding's root. inflate adds the layout's views to the
 * parent and hands the parent to bind. bind looks up 21 ids in a fixed order and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id not
 * found. Each public final field holds one of those views, and getRoot returns the view given to
 * bind, typed only as View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * This binding never creates a root view of its own. Its root is whatever container bind receives,
 * and the bound views are found beneath that container.
 */
public final class ModuleDetailLayoutTopBarNewsDetailBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final View rootView;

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
     * 头像边框图
     */
    @NonNull
    public final ImageView moduleDetailTopBarAvatarBorder;

    /**
     * 圈子箭头图
     */
    @NonNull
    public final ImageView moduleDetailTopBarCircleArrow;

    /**
     * 圈子容器
     */
    @NonNull
    public final ConstraintLayout moduleDetailTopBarCircleContainer;

    /**
     * 圈子 Logo图
     */
    @NonNull
    public final ImageView moduleDetailTopBarCircleLogo;

    /**
     * 圈子名称
     */
    @NonNull
    public final TextView moduleDetailTopBarCircleName;

    /**
     * 去看图片
     */
    @NonNull
    public final ImageView moduleDetailTopBarGoSee;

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
     * 关联活动
     */
    @NonNull
    public final TextView tvRelatedActivityTitle;


    private ModuleDetailLayoutTopBarNewsDetailBinding(@NonNull View rootView,
            @NonNull ConstraintLayout fmContainer, @NonNull ImageView ivAudioFm,
            @NonNull ImageView ivAudioFmContainer, @NonNull ImageView ivTopBack,
            @NonNull ImageView ivTopShare, @NonNull ImageView moduleDetailIvMedal,
            @NonNull ImageView moduleDetailOfficialCert, @NonNull ImageView moduleDetailSourceCert,
            @NonNull Space moduleDetailSpace,
            @NonNull LinearLayout moduleDetailTopBarActivityContainer,
            @NonNull ImageView moduleDetailTopBarAvatarBorder,
            @NonNull ImageView moduleDetailTopBarCircleArrow,
            @NonNull ConstraintLayout moduleDetailTopBarCircleContainer,
            @NonNull ImageView moduleDetailTopBarCircleLogo,
            @NonNull TextView moduleDetailTopBarCircleName,
            @NonNull ImageView moduleDetailTopBarGoSee,
            @NonNull AttentionView moduleDetailTopBarSourceAttentionContainer,
            @NonNull ConstraintLayout moduleDetailTopBarSourceContainer,
            @NonNull ImageView moduleDetailTopBarSourceIcon,
            @NonNull TextView moduleDetailTopBarSourceName, @NonNull TextView tvRelatedActivityTitle) {
        // Stored as a plain View because bind accepts any view and never casts it.
        this.rootView = rootView;
        this.fmContainer = fmContainer;
        this.ivAudioFm = ivAudioFm;
        this.ivAudioFmContainer = ivAudioFmContainer;
        this.ivTopBack = ivTopBack;
        this.ivTopShare = ivTopShare;
        this.moduleDetailIvMedal = moduleDetailIvMedal;
        this.moduleDetailOfficialCert = moduleDetailOfficialCert;
        this.moduleDetailSourceCert = moduleDetailSourceCert;
        this.moduleDetailSpace = moduleDetailSpace;
        this.moduleDetailTopBarActivityContainer = moduleDetailTopBarActivityContainer;
        this.moduleDetailTopBarAvatarBorder = moduleDetailTopBarAvatarBorder;
        this.moduleDetailTopBarCircleArrow = moduleDetailTopBarCircleArrow;
        this.moduleDetailTopBarCircleContainer = moduleDetailTopBarCircleContainer;
        this.moduleDetailTopBarCircleLogo = moduleDetailTopBarCircleLogo;
        this.moduleDetailTopBarCircleName = moduleDetailTopBarCircleName;
        this.moduleDetailTopBarGoSee = moduleDetailTopBarGoSee;
        this.moduleDetailTopBarSourceAttentionContainer = moduleDetailTopBarSourceAttentionContainer;
        this.moduleDetailTopBarSourceContainer = moduleDetailTopBarSourceContainer;
        this.moduleDetailTopBarSourceIcon = moduleDetailTopBarSourceIcon;
        this.moduleDetailTopBarSourceName = moduleDetailTopBarSourceName;
        this.tvRelatedActivityTitle = tvRelatedActivityTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no attach flag: the views are always added to parent. There is no way to inflate this
     * layout detached, and parent must be a container the caller is willing to fill.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarNewsDetailBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException with message "parent" before anything is
        // inflated, because the @NonNull annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the new views to it and
        // returns parent rather than those views. That is why the return value is ignored and bind
        // is given parent.
        inflater.inflate(R.layout.module_detail_layout_top_bar_news_detail, parent);
        // bind searches all of parent, so a matching id already present in parent counts as well.
        // Inflating twice into one parent adds a second copy, and each lookup then returns the
        // first match in the parent's traversal order.
        return bind(parent);
    }

    /**
     * Accepts any view as root with no cast, so it works on a parent that holds these views
     * alongside others. Lookups follow the constructor's parameter order, and each sets id first,
     * so a break leaves id naming the view that was not found.
     */
    @NonNull
    public static ModuleDetailLayoutTopBarNewsDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        // Example: if module_detail_top_bar_circle_logo is absent, the first thirteen lookups
        // succeed and the fourteenth returns null. The break then skips the constructor, leaving
        // id as R.id.module_detail_top_bar_circle_logo for the message below.
        missingId: {
            id = R.id.fm_container;
            // findChildViewById is generic, so its result is checked against the declared type on
            // assignment. A view with this id but a different class raises ClassCastException
            // rather than being reported as missing.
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

            id = R.id.module_detail_top_bar_avatar_border;
            ImageView moduleDetailTopBarAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarAvatarBorder == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_circle_arrow;
            ImageView moduleDetailTopBarCircleArrow = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarCircleArrow == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_circle_container;
            ConstraintLayout moduleDetailTopBarCircleContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarCircleContainer == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_circle_logo;
            ImageView moduleDetailTopBarCircleLogo = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarCircleLogo == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_circle_name;
            TextView moduleDetailTopBarCircleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarCircleName == null) {
                break missingId;
            }

            id = R.id.module_detail_top_bar_go_see;
            ImageView moduleDetailTopBarGoSee = ViewBindings.findChildViewById(rootView, id);
            if (moduleDetailTopBarGoSee == null) {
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

            id = R.id.tv_related_activity_title;
            TextView tvRelatedActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedActivityTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the return means the code after the block
            // runs only after a break.
            return new ModuleDetailLayoutTopBarNewsDetailBinding(rootView, fmContainer, ivAudioFm,
                    ivAudioFmContainer, ivTopBack, ivTopShare, moduleDetailIvMedal,
                    moduleDetailOfficialCert, moduleDetailSourceCert, moduleDetailSpace,
                    moduleDetailTopBarActivityContainer, moduleDetailTopBarAvatarBorder,
                    moduleDetailTopBarCircleArrow, moduleDetailTopBarCircleContainer,
                    moduleDetailTopBarCircleLogo, moduleDetailTopBarCircleName,
                    moduleDetailTopBarGoSee, moduleDetailTopBarSourceAttentionContainer,
                    moduleDetailTopBarSourceContainer, moduleDetailTopBarSourceIcon,
                    moduleDetailTopBarSourceName, tvRelatedActivityTitle);
        }
        // getResourceName converts the numeric id into its full name, of the form
        // package:id/entry, so the message reads, for example, as ending in
        // id/module_detail_top_bar_circle_logo.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the checks stop at the first null; later
        // views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
