/*
 * Gives typed access to one horizontal news item rooted in a ConstraintLayout: a picture and its
 * blurred copy, an ad close icon, an ad tag, a general tag and a title. The inflate overloads
 * build the view tree from its layout resource and pass it to bind. bind finds the six children by
 * id and fails with a NullPointerException naming the first one missing. The layout field refers
 * to the root itself rather than a separate child, so layout and getRoot() return the same object.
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

public final class ModuleListRecommendNewsHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind from the root view, not from an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView pictureBlur;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ModuleListRecommendNewsHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView picture,
      @NonNull ImageView pictureBlur, @NonNull ImageView adClose, @NonNull TextView adTag,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.picture = picture;
    this.pictureBlur = pictureBlur;
    this.adClose = adClose;
    this.adTag = adTag;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this item and not parent. Attaching
    // to parent is optional and done below.
    View root = inflater.inflate(R.layout.module_list_recommend_news_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException before the missing-view check can run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a null result leaves the right id for the report.
      // For example, a layout lacking tv_tag but having tv_title still reports tv_tag.
      id = R.id.iv_picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_picture_blur;
      ImageView pictureBlur = ViewBindings.findChildViewById(rootView, id);
      if (pictureBlur == null) {
        break missingId;
      }

      id = R.id.module_list_iv_news_business_ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.module_list_tv_news_business_ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both constructor arguments
      // are the same view.
      return new ModuleListRecommendNewsHorizontalItemBinding((ConstraintLayout) rootView, layout,
          picture, pictureBlur, adClose, adTag, tag, title);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
