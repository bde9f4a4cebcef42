/*
 * Binds the module_list_collect_item_article_invalid layout to typed fields. inflate turns the
 * layout resource into a view tree, and bind looks up four required children by id and wraps them
 * with the root in an object whose fields never change. Both paths end in bind, which throws if
 * any child is absent, so a returned instance always has every field non-null.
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
import zjol.com.cn.list.widget.CirclesBottomUserWidget;

public final class ModuleListCollectItemArticleInvalidBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the item, handed out by getRoot so callers can attach it or use it as
   * the item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invalidPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final CirclesBottomUserWidget userWidget;

  @NonNull
  public final View bgView;

  private ModuleListCollectItemArticleInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invalidPic, @NonNull TextView title,
      @NonNull CirclesBottomUserWidget userWidget, @NonNull View bgView) {
    this.rootView = rootView;
    this.invalidPic = invalidPic;
    this.title = title;
    this.userWidget = userWidget;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListCollectItemArticleInvalidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ModuleListCollectItemArticleInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // the explicit addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.module_list_collect_item_article_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCollectItemArticleInvalidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, a missing title leaves id as R.id.module_list_tv_title for the error below.
    missingId: {
      id = R.id.invalid_pic;
      ImageView invalidPic = ViewBindings.findChildViewById(rootView, id);
      if (invalidPic == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_list_user_widget;
      CirclesBottomUserWidget userWidget = ViewBindings.findChildViewById(rootView, id);
      if (userWidget == null) {
        break missingId;
      }

      id = R.id.module_news_view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ModuleListCollectItemArticleInvalidBinding((ConstraintLayout) rootView, invalidPic,
          title, userWidget, bgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
