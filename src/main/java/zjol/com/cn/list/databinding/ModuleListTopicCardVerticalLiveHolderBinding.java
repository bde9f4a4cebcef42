/*
 * Provides typed references to the seven child views of the
 * module_list_topic_card_vertical_live_holder layout, among them a RecyclerView and a
 * RatioRelativeLayout, with a ConstraintLayout as root. Inflating and binding are split. inflate
 * builds the tree and optionally attaches it. bind checks the ids in a fixed order and returns a
 * fully filled instance or throws with the resource name of the first missing view.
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

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_topic_card_vertical_live_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListTopicCardVerticalLiveHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View field; its lookup only checks that some view under the root carries the divider
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Stored as found; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the fields.
   */
  private ModuleListTopicCardVerticalLiveHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView ivHeader, @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler, @NonNull TextView tvRelatedTitle, @NonNull TextView tvTitle, @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHeader = ivHeader;
    this.layout = layout;
    this.recycler = recycler;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListTopicCardVerticalLiveHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListTopicCardVerticalLiveHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_topic_card_vertical_live_holder, parent, false);
    // Only this branch touches parent, so inflate(inflater, null, false) is valid while a null
    // parent with true is not.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListTopicCardVerticalLiveHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // For example, a layout missing both recycler and video_container stops here and reports
      // recycler, since lookups run top to bottom.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      // The RatioRelativeLayout type comes from the assignment target, so a view of another class
      // with this id throws a ClassCastException here.
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ModuleListTopicCardVerticalLiveHolderBinding((ConstraintLayout) rootView, divider, ivHeader, layout, recycler, tvRelatedTitle, tvTitle, videoContainer);
    }
    // Every break follows an assignment to id, so the name reported always refers to the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
