/*
 * Maps the module_list_topic_card_vertical_holder layout to typed fields: two image views, two
 * text views, a nested ConstraintLayout and a RecyclerView, all below a ConstraintLayout root.
 * Both inflate overloads funnel into bind. bind finds each child by id in a fixed order and throws
 * a NullPointerException with the resource name of the first missing one, so no partly filled
 * instance can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_topic_card_vertical_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListTopicCardVerticalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * The RecyclerView is stored exactly as found; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleListTopicCardVerticalHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull ImageView ivTag, @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivTag = ivTag;
    this.layout = layout;
    this.recycler = recycler;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not the nested layout field.
    return rootView;
  }

  @NonNull
  public static ModuleListTopicCardVerticalHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListTopicCardVerticalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the return value the item root. With true, the inflater
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_list_topic_card_vertical_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListTopicCardVerticalHolderBinding bind(@NonNull View rootView) {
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

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only after iv_header, iv_tag and layout were all found. If recycler is absent, the
      // message names recycler even when tv_tag or tv_title are missing too.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      return new ModuleListTopicCardVerticalHolderBinding((ConstraintLayout) rootView, ivHeader, ivTag, layout, recycler, tvTag, tvTitle);
    }
    // Resolves the int id to its resource name for the message; this runs only on the failure
    // path, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
