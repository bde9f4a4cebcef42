/*
 * Binds the invaild short video item, a FrameLayout root with one thumbnail image. It exposes the
 * root twice, as rootView through getRoot and as the public layout field, plus the thumb image.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerItemInvaildShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the root itself, because bind stores the one cast view in both fields.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView thumbImage;

  private ModulePlayerItemInvaildShortVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemInvaildShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemInvaildShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_item_invaild_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemInvaildShortVideoBinding bind(@NonNull View rootView) {
    // Casting first means a non-FrameLayout root throws ClassCastException before the thumb lookup
    // runs.
    FrameLayout layout = (FrameLayout) rootView;

    int id = R.id.thumb;
    ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block. The missing-id error is thrown right
    // here, naming the resource for R.id.thumb.
    if (thumbImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ModulePlayerItemInvaildShortVideoBinding((FrameLayout) rootView, layout, thumbImage);
  }
}
