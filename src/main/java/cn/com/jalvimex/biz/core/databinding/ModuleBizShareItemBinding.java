/*
 * Binds a share entry made of one image and one label under a LinearLayout root. inflate creates
 * the tree from module_biz_share_item and passes it to bind. bind finds the image first, then the
 * name text, and stops at the first lookup that returns null. It then throws with that view's
 * resource name, so callers either get both fields set or no binding at all.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizShareItemBinding implements ViewBinding {
  /**
   * The root must really be a LinearLayout, because bind casts to that type after both child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleBizIvShareImage;

  @NonNull
  public final TextView moduleBizTvShareName;

  private ModuleBizShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleBizIvShareImage, @NonNull TextView moduleBizTvShareName) {
    this.rootView = rootView;
    this.moduleBizIvShareImage = moduleBizIvShareImage;
    this.moduleBizTvShareName = moduleBizTvShareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens
    // explicitly below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizShareItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_iv_share_image;
      ImageView moduleBizIvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvShareImage == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_share_name;
      TextView moduleBizTvShareName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvShareName == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ModuleBizShareItemBinding((LinearLayout) rootView, moduleBizIvShareImage,
          moduleBizTvShareName);
    }
    // id is whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
