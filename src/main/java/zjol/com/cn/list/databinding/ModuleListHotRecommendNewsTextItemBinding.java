/*
 * Holds typed references to the views of the module_list_hot_recommend_news_text_item layout: a
 * LinearLayout root with an ImageView and a title TextView. inflate builds the layout and passes
 * its root to bind. bind finds both children by id and throws, naming the id, if either is absent.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListHotRecommendNewsTextItemBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout, so bind fails with ClassCastException if the
   * layout's top view is of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTypeImage;

  @NonNull
  public final TextView titleText;

  private ModuleListHotRecommendNewsTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTypeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemTypeImage = itemTypeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListHotRecommendNewsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListHotRecommendNewsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's LinearLayout, not parent; adding
    // to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_hot_recommend_news_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListHotRecommendNewsTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the title, so if both are absent the message names ivItemType.
    missingId: {
      id = R.id.ivItemType;
      ImageView itemTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleListHotRecommendNewsTextItemBinding((LinearLayout) rootView, itemTypeImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName reports the missing id by its resource name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
