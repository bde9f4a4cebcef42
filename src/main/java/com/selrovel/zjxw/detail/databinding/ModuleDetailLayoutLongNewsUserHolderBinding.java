/*
 * Binds the user header layout, whose root is a ConstraintLayout, to typed fields for its twelve
 * child views. Callers either inflate the layout, which then passes the inflated root to bind, or
 * call bind on a view they already hold. bind looks up every child by id in field order and builds
 * the object only when all twelve are present. The first absent id stops the lookups and is
 * reported in a NullPointerException. After construction every field is final and points at a view
 * inside the root, so the object is a cached set of lookups with no other state.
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

public final class ModuleDetailLayoutLongNewsUserHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final Barrier barrier;

  /**
   * A nested ConstraintLayout found below the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final AttentionView sourceAttentionContainer;

  @NonNull
  public final ImageView sourceCert;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView sourceTime;

  @NonNull
  public final TextView introText;

  private ModuleDetailLayoutLongNewsUserHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBorder, @NonNull Barrier barrier,
      @NonNull ConstraintLayout userLayout, @NonNull Guideline guideLine,
      @NonNull ImageView medalIcon, @NonNull ImageView officialCert,
      @NonNull AttentionView sourceAttentionContainer, @NonNull ImageView sourceCert,
      @NonNull ImageView sourceIcon, @NonNull TextView sourceName, @NonNull TextView sourceTime,
      @NonNull TextView introText) {
    this.rootView = rootView;
    this.avatarBorder = avatarBorder;
    this.barrier = barrier;
    this.userLayout = userLayout;
    this.guideLine = guideLine;
    this.medalIcon = medalIcon;
    this.officialCert = officialCert;
    this.sourceAttentionContainer = sourceAttentionContainer;
    this.sourceCert = sourceCert;
    this.sourceIcon = sourceIcon;
    this.sourceName = sourceName;
    this.sourceTime = sourceTime;
    this.introText = introText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutLongNewsUserHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutLongNewsUserHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants attaching. The parent, if
    // given, is only used to build the root's layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.module_detail_layout_long_news_user_holder, parent, false);
    // parent is marked Nullable but must be non-null whenever attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutLongNewsUserHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id names the
    // view that was absent. For example, if both the barrier and the medal icon are absent, only
    // module_detail_barrier is reported, because the search stops at the first gap.
    // findChildViewById searches the views below rootView, not rootView itself, and it finds
    // nothing when rootView is not a ViewGroup.
    missingId: {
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

      id = R.id.module_detail_cl_user;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.module_detail_guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_detail_source_attention_container;
      AttentionView sourceAttentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceAttentionContainer == null) {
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

      id = R.id.module_detail_source_time;
      TextView sourceTime = ViewBindings.findChildViewById(rootView, id);
      if (sourceTime == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_intro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ModuleDetailLayoutLongNewsUserHolderBinding((ConstraintLayout) rootView,
          avatarBorder, barrier, userLayout, guideLine, medalIcon, officialCert,
          sourceAttentionContainer, sourceCert, sourceIcon, sourceName, sourceTime, introText);
    }
    // getResourceName turns the int id into its package:id/entry name, giving a message such as
    // "Missing required view with ID: package:id/module_detail_barrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
