/*
 * Gives typed access to the six child views of the module_list_topic_card_vertical_flip_holder
 * layout, among them a nested ConstraintLayout and a CustomViewFlipper. inflate creates the tree
 * from the layout resource and passes its root to bind. bind resolves the six ids in order and
 * either returns a binding or throws a NullPointerException naming the first id that has no
 * matching view.
 */
package zjol.com.cn.list.databinding;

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

import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_topic_card_vertical_flip_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListTopicCardVerticalFlipHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivTag;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private ModuleListTopicCardVerticalFlipHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull ImageView ivTag, @NonNull ConstraintLayout layout, @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull CustomViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivTag = ivTag;
    this.layout = layout;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListTopicCardVerticalFlipHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListTopicCardVerticalFlipHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_topic_card_vertical_flip_holder, parent, false);
    // parent is dereferenced only in this branch, so a null parent works as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListTopicCardVerticalFlipHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // findChildViewById searches only the views below this root, so a view with the same id
      // elsewhere on screen does not satisfy this lookup.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      // The result is cast to CustomViewFlipper on assignment, so a view of another class with
      // this id throws a ClassCastException instead of the missing-view error.
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All six lookups passed; the root cast to ConstraintLayout is the last check here that can
      // fail.
      return new ModuleListTopicCardVerticalFlipHolderBinding((ConstraintLayout) rootView, ivHeader, ivTag, layout, tvTag, tvTitle, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
