/*
 * Binds the creation holder layout: its ConstraintLayout root plus an image, a RecyclerView and a
 * subtitle TextView, exposed as final fields. inflate builds the view tree and delegates to bind;
 * bind checks the three ids one by one and builds the instance only when every one resolves,
 * otherwise it throws.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_creation_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiCreationHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private: only bind calls it, after each reference has been found non-null.
   */
  private ModuleNewsLayoutAiCreationHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull RecyclerView rvItems, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rvItems = rvItems;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; nothing is attached until the
    // addView call below.
    View root = inflater.inflate(R.layout.module_news_layout_ai_creation_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiCreationHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_items;
      // A view with id rv_items that is not a RecyclerView throws ClassCastException on this
      // assignment rather than reaching the missing-view message.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Last step of the success path; the root must be a ConstraintLayout or this cast throws.
      return new ModuleNewsLayoutAiCreationHolderBinding((ConstraintLayout) rootView, ivPic, rvItems, tvSubTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
