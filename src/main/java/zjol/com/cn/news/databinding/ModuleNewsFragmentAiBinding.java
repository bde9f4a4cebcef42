/*
 * Binds module_news_fragment_ai to typed fields for a header image, a content list and a footer
 * view. inflate() inflates the layout and passes its root to bind(), which looks up the three
 * children by id. An instance exists only when every lookup succeeds; the first failure throws
 * with that id's resource name.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_fragment_ai,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsFragmentAiBinding implements ViewBinding {
  /**
   * Holds the view bind() was given, cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as a plain View, so only View methods are available on the footer without a cast.
   */
  @NonNull
  public final View viewFooter;

  /**
   * Private; bind() calls it only after finding every view.
   */
  private ModuleNewsFragmentAiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull RecyclerView rvContent, @NonNull View viewFooter) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rvContent = rvContent;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, because inflating with attach true would return
    // the parent instead of the root bind() needs.
    View root = inflater.inflate(R.layout.module_news_fragment_ai, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentAiBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // If only view_footer is missing, iv_header and rv_content are found first and the message
    // names view_footer.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ModuleNewsFragmentAiBinding((ConstraintLayout) rootView, ivHeader, rvContent, viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
