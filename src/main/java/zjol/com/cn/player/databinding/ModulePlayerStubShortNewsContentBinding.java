/*
 * Wraps the short-news content layout so callers reach its child views through typed fields
 * instead of repeated id lookups. Both inflate methods end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind finds each child by id, fails on the first
 * one that is absent, and passes them all to the private constructor. The root must be a
 * ConstraintLayout. The instance holds only final references, so it reflects the hierarchy as it
 * stood when bind ran.
 */
package zjol.com.cn.player.databinding;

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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.player.R;

public final class ModulePlayerStubShortNewsContentBinding implements ViewBinding {
  /**
   * Same object as shortNewsContentLayout, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  /**
   * Holds the view whose id is module_player_circle_container, which differs from the field name.
   */
  @NonNull
  public final ConstraintLayout moduleClUseref;

  @NonNull
  public final TextView moduleCircleName;

  @NonNull
  public final ConstraintLayout moduleClUser;

  @NonNull
  public final ImageView moduleIvCircles;

  @NonNull
  public final ImageView moduleIvMedal;

  @NonNull
  public final ImageView moduleOfficialCert;

  @NonNull
  public final ConstraintLayout shortNewsContentLayout;

  @NonNull
  public final TextView shortNewsFlag;

  @NonNull
  public final ReadMoreTextView shortNewsTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ModulePlayerStubShortNewsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ConstraintLayout moduleClUseref,
      @NonNull TextView moduleCircleName, @NonNull ConstraintLayout moduleClUser,
      @NonNull ImageView moduleIvCircles, @NonNull ImageView moduleIvMedal,
      @NonNull ImageView moduleOfficialCert, @NonNull ConstraintLayout shortNewsContentLayout,
      @NonNull TextView shortNewsFlag, @NonNull ReadMoreTextView shortNewsTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.moduleClUseref = moduleClUseref;
    this.moduleCircleName = moduleCircleName;
    this.moduleClUser = moduleClUser;
    this.moduleIvCircles = moduleIvCircles;
    this.moduleIvMedal = moduleIvMedal;
    this.moduleOfficialCert = moduleOfficialCert;
    this.shortNewsContentLayout = shortNewsContentLayout;
    this.shortNewsFlag = shortNewsFlag;
    this.shortNewsTitle = shortNewsTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerStubShortNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerStubShortNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params from parent
    // without adding root to it; attaching is left to the step below.
    View root = inflater.inflate(R.layout.module_player_stub_short_news_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned instance wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ModulePlayerStubShortNewsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, a layout lacking iv_cert leaves id at R.id.iv_cert, and no later lookup
    // runs.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.module_player_circle_container;
      ConstraintLayout moduleClUseref = ViewBindings.findChildViewById(rootView, id);
      if (moduleClUseref == null) {
        break missingId;
      }

      id = R.id.module_player_circle_name;
      TextView moduleCircleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleCircleName == null) {
        break missingId;
      }

      id = R.id.module_player_cl_user;
      ConstraintLayout moduleClUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleClUser == null) {
        break missingId;
      }

      id = R.id.module_player_iv_circles;
      ImageView moduleIvCircles = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvCircles == null) {
        break missingId;
      }

      id = R.id.module_player_iv_medal;
      ImageView moduleIvMedal = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvMedal == null) {
        break missingId;
      }

      id = R.id.module_player_official_cert;
      ImageView moduleOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleOfficialCert == null) {
        break missingId;
      }

      // The root itself serves as this layout rather than a child view. A root that is not a
      // ConstraintLayout throws ClassCastException here, and only after the seven lookups above
      // have succeeded.
      ConstraintLayout shortNewsContentLayout = (ConstraintLayout) rootView;

      id = R.id.module_player_short_news_flag;
      TextView shortNewsFlag = ViewBindings.findChildViewById(rootView, id);
      if (shortNewsFlag == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_title;
      ReadMoreTextView shortNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot and shortNewsContentLayout
      // return the same object.
      return new ModulePlayerStubShortNewsContentBinding(((ConstraintLayout) rootView), ivCert,
          moduleClUseref, moduleCircleName, moduleClUser, moduleIvCircles, moduleIvMedal,
          moduleOfficialCert, shortNewsContentLayout, shortNewsFlag, shortNewsTitle, tvUserName);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_cert gives a message
    // ending in something like package:id/iv_cert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
