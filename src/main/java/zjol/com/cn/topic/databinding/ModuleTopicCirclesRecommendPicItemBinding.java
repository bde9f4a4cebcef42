/*
 * Binds a layout whose only view is an ImageView, so the root and the image field are the same
 * object; inflate builds the view, and bind wraps it without any id lookup.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.topic.R;

public final class ModuleTopicCirclesRecommendPicItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ModuleTopicCirclesRecommendPicItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicCirclesRecommendPicItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicCirclesRecommendPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_topic_circles_recommend_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicCirclesRecommendPicItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding with
    // null fields; the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be the ImageView; any other class throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ModuleTopicCirclesRecommendPicItemBinding((ImageView) rootView, image);
  }
}
