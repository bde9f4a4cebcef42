/*
 * Binds the small comment-style item layout R.layout.module_list_recommend_vote_flipper_item: an
 * avatar, two certification images and two texts. Both inflate overloads inflate that layout and
 * defer to bind. bind looks up five ids in order and returns a binding only when all five resolve,
 * otherwise throwing a NullPointerException named after the first absent id.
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

public final class ModuleListRecommendVoteFlipperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView certImage;

  @NonNull
  public final ImageView officialCertImage;

  @NonNull
  public final TextView commentPicText;

  @NonNull
  public final TextView commentText;

  /**
   * Private, so a binding exists only after bind found every one of the five views.
   */
  private ModuleListRecommendVoteFlipperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView certImage,
      @NonNull ImageView officialCertImage, @NonNull TextView commentPicText,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.certImage = certImage;
    this.officialCertImage = officialCertImage;
    this.commentPicText = commentPicText;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendVoteFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendVoteFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done manually so bind still receives the
    // item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_vote_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendVoteFlipperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the break below leaves it pointing at the view that
      // was missing, and the first gap in this order is the one reported.
      id = R.id.module_list_iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_cert;
      ImageView certImage = ViewBindings.findChildViewById(rootView, id);
      if (certImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_official_cert;
      ImageView officialCertImage = ViewBindings.findChildViewById(rootView, id);
      if (officialCertImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_comment_pic;
      TextView commentPicText = ViewBindings.findChildViewById(rootView, id);
      if (commentPicText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleListRecommendVoteFlipperItemBinding((ConstraintLayout) rootView, avatarImage,
          certImage, officialCertImage, commentPicText, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
