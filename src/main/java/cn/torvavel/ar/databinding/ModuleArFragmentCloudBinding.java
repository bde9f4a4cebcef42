/*
 * Binds the module_ar_fragment_cloud layout, whose root is a DispatchConstraintLayout exposed both
 * as the root and as dispatchLayout. It has thirteen required children, including an
 * ARGLSurfaceView, a ShineLayout, a RatioFrameLayout and a ViewStub. inflate creates the layout
 * and passes it to bind. bind casts the root, looks up each child by ID in a fixed order and
 * builds the binding only if all are present, otherwise throwing NullPointerException naming the
 * first missing ID.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.ar.R;
import cn.torvavel.ar.widget.ARGLSurfaceView;
import cn.torvavel.ar.widget.DispatchConstraintLayout;
import cn.torvavel.ar.widget.ShineLayout;

import com.obribex.view.ratio.RatioFrameLayout;

public final class ModuleArFragmentCloudBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a DispatchConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final DispatchConstraintLayout rootView;

  /**
   * The same object as rootView, published as a public field.
   */
  @NonNull
  public final DispatchConstraintLayout dispatchLayout;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final TextView flatClick;

  @NonNull
  public final TextView flatHint;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound like any other child; no surface or rendering setup happens in this class.
   */
  @NonNull
  public final ARGLSurfaceView glSurface;

  @NonNull
  public final ImageView ivArIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShineLayout shineLayout;

  @NonNull
  public final RatioFrameLayout shinePlaceHolder;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView twoSecondTipView;

  /**
   * Holds the stub itself; after ViewStub.inflate() the stub leaves the hierarchy and this field
   * still points at it, so the inflated view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub vsNonSupport;

  /**
   * Reached only from bind once every lookup succeeded, so each field is non-null.
   */
  private ModuleArFragmentCloudBinding(@NonNull DispatchConstraintLayout rootView,
      @NonNull DispatchConstraintLayout dispatchLayout, @NonNull FrameLayout flHint,
      @NonNull TextView flatClick, @NonNull TextView flatHint, @NonNull FrameLayout frameLayout,
      @NonNull ARGLSurfaceView glSurface, @NonNull ImageView ivArIcon, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ShineLayout shineLayout,
      @NonNull RatioFrameLayout shinePlaceHolder, @NonNull TextView tvHint,
      @NonNull TextView twoSecondTipView, @NonNull ViewStub vsNonSupport) {
    this.rootView = rootView;
    this.dispatchLayout = dispatchLayout;
    this.flHint = flHint;
    this.flatClick = flatClick;
    this.flatHint = flatHint;
    this.frameLayout = frameLayout;
    this.glSurface = glSurface;
    this.ivArIcon = ivArIcon;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.shineLayout = shineLayout;
    this.shinePlaceHolder = shinePlaceHolder;
    this.tvHint = tvHint;
    this.twoSecondTipView = twoSecondTipView;
    this.vsNonSupport = vsNonSupport;
  }

  @Override
  @NonNull
  public DispatchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleArFragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArFragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root that bind expects;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_ar_fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleArFragmentCloudBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-ID error; dispatchLayout needs no search because
      // findChildViewById looks only below rootView.
      DispatchConstraintLayout dispatchLayout = (DispatchConstraintLayout) rootView;

      // Lookups run in the order fl_hint through vs_non_support; if both fl_hint and tv_hint were
      // absent, only fl_hint would be named.
      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.flat_click;
      TextView flatClick = ViewBindings.findChildViewById(rootView, id);
      if (flatClick == null) {
        break missingId;
      }

      id = R.id.flat_hint;
      TextView flatHint = ViewBindings.findChildViewById(rootView, id);
      if (flatHint == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      // The lookup's generic return is cast to ARGLSurfaceView at this assignment, so a view with
      // this ID but another class throws ClassCastException.
      ARGLSurfaceView glSurface = ViewBindings.findChildViewById(rootView, id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.iv_ar_icon;
      ImageView ivArIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArIcon == null) {
        break missingId;
      }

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

      id = R.id.shine_layout;
      ShineLayout shineLayout = ViewBindings.findChildViewById(rootView, id);
      if (shineLayout == null) {
        break missingId;
      }

      id = R.id.shine_place_holder;
      RatioFrameLayout shinePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (shinePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.two_second_tip_view;
      TextView twoSecondTipView = ViewBindings.findChildViewById(rootView, id);
      if (twoSecondTipView == null) {
        break missingId;
      }

      id = R.id.vs_non_support;
      ViewStub vsNonSupport = ViewBindings.findChildViewById(rootView, id);
      if (vsNonSupport == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as dispatchLayout.
      return new ModuleArFragmentCloudBinding((DispatchConstraintLayout) rootView, dispatchLayout,
          flHint, flatClick, flatHint, frameLayout, glSurface, ivArIcon, ivBack, ivClose,
          shineLayout, shinePlaceHolder, tvHint, twoSecondTipView, vsNonSupport);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
