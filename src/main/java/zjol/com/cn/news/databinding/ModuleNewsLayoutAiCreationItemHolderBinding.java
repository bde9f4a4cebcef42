/*
 * Wraps the small creation item layout, giving its ConstraintLayout root, a FrameLayout container
 * and an ImageView as fields. A caller obtains an instance through inflate, which creates the
 * views and then calls bind, or through bind on an existing view; bind finds both children or
 * throws.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_creation_item_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiCreationItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPic;

  private ModuleNewsLayoutAiCreationItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_layout_ai_creation_item_holder, parent, false);
    // attachToParent true with a null parent throws in addView, since parent is only annotated as
    // nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationItemHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Two lookups in a fixed order; if fl_container is missing, the break leaves id at
    // R.id.fl_container and iv_pic is never searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new ModuleNewsLayoutAiCreationItemHolderBinding((ConstraintLayout) rootView, flContainer, ivPic);
    }
    // Only reached through a break; id still holds the unresolved id, whose resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
