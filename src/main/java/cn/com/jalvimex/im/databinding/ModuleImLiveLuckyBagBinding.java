/*
 * Binds the module_im_live_lucky_bag layout, an image plus a countdown text inside a
 * ConstraintLayout root. inflate creates the views and delegates to bind, which finds the image
 * first and the text second and returns them with the root, or throws naming the first id it could
 * not find. Callers reach the views through the public final fields and the root through getRoot.
 */
package cn.com.jalvimex.im.databinding;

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

import cn.com.jalvimex.im.R;

/**
 * Holds direct references to the views of module_im_live_lucky_bag,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleImLiveLuckyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final TextView tvCountdown;

  private ModuleImLiveLuckyBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLuckyBag, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; the addView below
    // does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.module_im_live_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImLiveLuckyBagBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A missing iv_lucky_bag ends the block before tv_countdown is tried, so only the first absent
    // id is ever reported.
    missingId: {
      id = R.id.iv_lucky_bag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new ModuleImLiveLuckyBagBinding((ConstraintLayout) rootView, ivLuckyBag, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
