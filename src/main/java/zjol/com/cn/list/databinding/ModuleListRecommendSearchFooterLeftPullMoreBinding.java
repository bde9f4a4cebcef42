/*
 * Binds the module_list_recommend_search_footer_left_pull_more layout, exposing its root
 * ConstraintLayout, a "more" image and a "more" text. Both inflate overloads hand the new view to
 * bind. bind requires both children to be present and throws a NullPointerException that names
 * whichever ID it failed to find.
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

public final class ModuleListRecommendSearchFooterLeftPullMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView moreText;

  private ModuleListRecommendSearchFooterLeftPullMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreImage, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreImage = moreImage;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendSearchFooterLeftPullMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendSearchFooterLeftPullMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout parameters; the optional attach happens next, so the
    // root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.module_list_recommend_search_footer_left_pull_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendSearchFooterLeftPullMoreBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so if both are missing the message names
    // module_list_iv_more.
    missingId: {
      id = R.id.module_list_iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both children have been resolved.
      return new ModuleListRecommendSearchFooterLeftPullMoreBinding((ConstraintLayout) rootView,
          moreImage, moreText);
    }
    // getResourceName gives the readable name of the ID that was left in id when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
