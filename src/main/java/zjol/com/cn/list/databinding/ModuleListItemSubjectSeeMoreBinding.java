/*
 * Wraps one inflated "see more" list item and exposes its root plus an image and a text view found
 * by id; the root also serves as the layout field. Both inflate overloads end in bind. bind checks
 * each required child in turn and throws, naming the first one absent, so callers can read the
 * public fields without searching the view tree again.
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

import zjol.com.cn.list.R;

@SuppressWarnings("unused")
public final class ModuleListItemSubjectSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvSeeMore;

  private ModuleListItemSubjectSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSeeMore, @NonNull ConstraintLayout layout,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.layout = layout;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemSubjectSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemSubjectSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters. The view is
    // added on the next line only when asked, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_list_item_subject_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemSubjectSeeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivSeeMore;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      // The layout field is the root itself, so the root must be a ConstraintLayout or this cast
      // throws ClassCastException. The cast runs only after ivSeeMore has been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new ModuleListItemSubjectSeeMoreBinding((ConstraintLayout) rootView, ivSeeMore, layout,
          tvSeeMore);
    }
    // id still holds the id whose lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
