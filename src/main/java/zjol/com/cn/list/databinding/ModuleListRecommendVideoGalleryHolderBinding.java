/*
 * Inflates or wraps the module_list_recommend_video_gallery_holder layout and exposes its
 * ConstraintLayout root together with the header title view and the RecyclerView under it. Both
 * inflate overloads end in bind. bind resolves each child by id in a fixed order. It then either
 * builds an instance through the private constructor or throws, naming the first id it could not
 * find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.widget.RecommendTitleView;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_recommend_video_gallery_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListRecommendVideoGalleryHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendTitleView header;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleListRecommendVideoGalleryHolderBinding(@NonNull ConstraintLayout rootView, @NonNull RecommendTitleView header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. Attachment, when asked for, happens by hand just below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_video_gallery_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.header;
      RecommendTitleView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a ConstraintLayout; a root of any other
      // type fails here with a ClassCastException.
      return new ModuleListRecommendVideoGalleryHolderBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
