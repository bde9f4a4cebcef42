/*
 * Binds the service header layout, whose ConstraintLayout root holds an activity picture and a
 * RecyclerView of key services. inflate creates the tree, attaches it on request and passes the
 * root to bind, which requires both children and reports the first missing one by name.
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

public final class ModuleNewsHomeServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityPic;

  @NonNull
  public final RecyclerView keyServices;

  /**
   * Not a child: bind assigns the root itself here, so container and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  private ModuleNewsHomeServiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityPic, @NonNull RecyclerView keyServices,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.activityPic = activityPic;
    this.keyServices = keyServices;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHomeServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHomeServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; attaching happens next when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_home_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two ids are searched; if module_news_activity_pic is absent, the second lookup never runs
   * and the error names the picture's id.
   */
  @NonNull
  public static ModuleNewsHomeServiceHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    missingId: {
      id = R.id.module_news_activity_pic;
      ImageView activityPic = ViewBindings.findChildViewById(rootView, id);
      if (activityPic == null) {
        break missingId;
      }

      id = R.id.module_news_key_services;
      RecyclerView keyServices = ViewBindings.findChildViewById(rootView, id);
      if (keyServices == null) {
        break missingId;
      }

      // Reuses rootView rather than searching, so this step cannot fail and adds nothing to the
      // missing-id path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ModuleNewsHomeServiceHeaderBinding((ConstraintLayout) rootView, activityPic,
          keyServices, container);
    }
    // id still holds the failed lookup here, because every successful path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
