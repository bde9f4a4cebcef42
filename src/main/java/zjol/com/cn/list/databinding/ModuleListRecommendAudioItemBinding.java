/*
 * Binds the views of the module_list_recommend_audio_item layout to typed fields. bind finds six
 * child ids under the given root, casts each to ImageView or TextView and builds the binding,
 * while the inflate overloads first create that root from the layout resource. A missing id stops
 * bind at once with a NullPointerException naming that id.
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

public final class ModuleListRecommendAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView picDecorateImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so each instance comes from bind with all six views present.
   */
  private ModuleListRecommendAudioItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backgroundImage, @NonNull TextView nameText, @NonNull ImageView picImage,
      @NonNull ImageView picDecorateImage, @NonNull ImageView playImage,
      @NonNull TextView titleText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.nameText = nameText;
    this.picImage = picImage;
    this.picDecorateImage = picDecorateImage;
    this.playImage = playImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListRecommendAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item root itself, which bind needs;
    // attaching is done just below.
    View root = inflater.inflate(R.layout.module_list_recommend_audio_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAudioItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The order of lookups decides which id is reported: if both module_list_audio_pic and
    // module_list_audio_title are missing, the message names module_list_audio_pic, which is
    // checked first.
    missingId: {
      id = R.id.module_list_audio_bg;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.module_list_audio_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.module_list_audio_pic;
      ImageView picImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_list_audio_pic_decorate;
      ImageView picDecorateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picDecorateImage == null) {
        break missingId;
      }

      id = R.id.module_list_audio_play;
      ImageView playImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.module_list_audio_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups have passed.
      return new ModuleListRecommendAudioItemBinding((ConstraintLayout) rootView, backgroundImage,
          nameText, picImage, picDecorateImage, playImage, titleText);
    }
    // id is the one whose lookup just failed; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
