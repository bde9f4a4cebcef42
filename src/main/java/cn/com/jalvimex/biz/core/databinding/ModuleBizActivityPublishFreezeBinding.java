/*
 * Binds a layout rooted at a ConstraintLayout that holds one image and four text views, and
 * exposes each as a final field. Both inflate overloads end in bind, which looks up the five
 * children by ID in field order. bind builds the instance only when all five are found; otherwise
 * it throws, naming the first absent ID.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizActivityPublishFreezeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view references are final and set once in the constructor, so binding a different view
   * tree needs a new instance.
   */
  @NonNull
  public final TextView btnIKnow;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvFreezeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only after all five lookups have returned non-null views.
   */
  private ModuleBizActivityPublishFreezeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIKnow, @NonNull ImageView ivTitle, @NonNull TextView tvAppeal,
      @NonNull TextView tvFreezeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivTitle = ivTitle;
    this.tvAppeal = tvAppeal;
    this.tvFreezeTip = tvFreezeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityPublishFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityPublishFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_publish_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityPublishFreezeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure: if btnIKnow and ivTitle resolve but tvAppeal does not, id
    // equals R.id.tvAppeal when the break fires, and the tvFreezeTip and tvTitle lookups never
    // run.
    missingId: {
      id = R.id.btnIKnow;
      TextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvFreezeTip;
      TextView tvFreezeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ModuleBizActivityPublishFreezeBinding((ConstraintLayout) rootView, btnIKnow,
          ivTitle, tvAppeal, tvFreezeTip, tvTitle);
    }
    // Turns the failing ID back into its resource name, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
