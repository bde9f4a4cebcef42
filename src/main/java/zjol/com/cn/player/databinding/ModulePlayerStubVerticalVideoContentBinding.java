/*
 * Wraps the vertical-video content layout, giving typed access to its user row, detail link,
 * caption, extra text and four ViewStubs. The inflate overloads create the layout and hand the
 * root to bind. bind searches for each child in order, throws on the first one missing, and
 * otherwise builds the instance. The root has to be a ConstraintLayout, which getRoot and
 * verticalVideoContentLayout both expose. The stubs are kept as found, so inflating them is left
 * to callers.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.player.R;

public final class ModulePlayerStubVerticalVideoContentBinding implements ViewBinding {
  /**
   * Same object as verticalVideoContentLayout, since bind passes the cast root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ConstraintLayout moduleClDetail;

  @NonNull
  public final FrameLayout moduleFlGoDetail;

  @NonNull
  public final ImageView moduleIvMedal;

  @NonNull
  public final ConstraintLayout verticalVideoContentLayout;

  @NonNull
  public final ImageView moduleOfficialCert;

  @NonNull
  public final ConstraintLayout moduleUserInfoContainer;

  /**
   * Keeps the stub object. ViewStub.inflate removes the stub from its parent, so this field does
   * not track the view that takes its place.
   */
  @NonNull
  public final ViewStub moduleViewStubArWidget;

  @NonNull
  public final ViewStub moduleViewStubServiceContainer;

  @NonNull
  public final ViewStub moduleViewStubTopic;

  @NonNull
  public final ViewStub moduleViewStubVsContainer;

  @NonNull
  public final ReadMoreTextView tvContent;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only by bind, once every lookup has returned a view, so all arguments are non-null.
   */
  private ModulePlayerStubVerticalVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ConstraintLayout moduleClDetail,
      @NonNull FrameLayout moduleFlGoDetail, @NonNull ImageView moduleIvMedal,
      @NonNull ConstraintLayout verticalVideoContentLayout, @NonNull ImageView moduleOfficialCert,
      @NonNull ConstraintLayout moduleUserInfoContainer,
      @NonNull ViewStub moduleViewStubArWidget, @NonNull ViewStub moduleViewStubServiceContainer,
      @NonNull ViewStub moduleViewStubTopic, @NonNull ViewStub moduleViewStubVsContainer,
      @NonNull ReadMoreTextView tvContent, @NonNull TextView tvGoDetail, @NonNull TextView tvOther,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.moduleClDetail = moduleClDetail;
    this.moduleFlGoDetail = moduleFlGoDetail;
    this.moduleIvMedal = moduleIvMedal;
    this.verticalVideoContentLayout = verticalVideoContentLayout;
    this.moduleOfficialCert = moduleOfficialCert;
    this.moduleUserInfoContainer = moduleUserInfoContainer;
    this.moduleViewStubArWidget = moduleViewStubArWidget;
    this.moduleViewStubServiceContainer = moduleViewStubServiceContainer;
    this.moduleViewStubTopic = moduleViewStubTopic;
    this.moduleViewStubVsContainer = moduleViewStubVsContainer;
    this.tvContent = tvContent;
    this.tvGoDetail = tvGoDetail;
    this.tvOther = tvOther;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerStubVerticalVideoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerStubVerticalVideoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater produce layout params suited to
    // parent without adding root to it.
    View root = inflater.inflate(R.layout.module_player_stub_vertical_video_content, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the attached root, so the fields refer to views now inside parent.
    return bind(root);
  }

  @NonNull
  public static ModulePlayerStubVerticalVideoContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set just before each lookup, so a break leaves it holding the first missing view's id.
    // If module_player_fl_go_detail were absent, iv_cert and module_player_cl_detail would be
    // found, id would stop at R.id.module_player_fl_go_detail, and the remaining searches would be
    // skipped.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.module_player_cl_detail;
      ConstraintLayout moduleClDetail = ViewBindings.findChildViewById(rootView, id);
      if (moduleClDetail == null) {
        break missingId;
      }

      id = R.id.module_player_fl_go_detail;
      FrameLayout moduleFlGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (moduleFlGoDetail == null) {
        break missingId;
      }

      id = R.id.module_player_iv_medal;
      ImageView moduleIvMedal = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvMedal == null) {
        break missingId;
      }

      // The root doubles as this layout. This cast comes after only four lookups, so a root of the
      // wrong type fails here with ClassCastException before the later views are searched.
      ConstraintLayout verticalVideoContentLayout = (ConstraintLayout) rootView;

      id = R.id.module_player_official_cert;
      ImageView moduleOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_player_user_info_container;
      ConstraintLayout moduleUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserInfoContainer == null) {
        break missingId;
      }

      // The four stub lookups find stubs only while they remain uninflated; once ViewStub.inflate
      // has replaced one, binding this root again stops at that id and throws.
      id = R.id.module_player_view_stub_ar_widget;
      ViewStub moduleViewStubArWidget = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubArWidget == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_service_container;
      ViewStub moduleViewStubServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubServiceContainer == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_topic;
      ViewStub moduleViewStubTopic = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubTopic == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_vs_container;
      ViewStub moduleViewStubVsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubVsContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ReadMoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot and verticalVideoContentLayout return the
      // same instance.
      return new ModulePlayerStubVerticalVideoContentBinding(((ConstraintLayout) rootView), ivCert,
          moduleClDetail, moduleFlGoDetail, moduleIvMedal, verticalVideoContentLayout,
          moduleOfficialCert, moduleUserInfoContainer,
          moduleViewStubArWidget, moduleViewStubServiceContainer, moduleViewStubTopic,
          moduleViewStubVsContainer, tvContent, tvGoDetail, tvOther, tvUserName);
    }
    // Converts the id to its package:type/entry name for the message. A missing tv_other, for
    // instance, produces a message ending in a name of the form package:id/tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
