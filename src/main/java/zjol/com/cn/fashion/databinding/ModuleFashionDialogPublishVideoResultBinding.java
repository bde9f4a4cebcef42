/*
 * Holds typed references to four views of a result dialog layout: a CardView, two ImageViews and a
 * TextView under a ConstraintLayout root. Inflating has a single path: load the layout, then call
 * bind. bind looks up each id under the root and throws as soon as one is absent, so a built
 * instance never holds a null field. The fields are final, so a binding keeps pointing at the
 * views it found when it was created.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;

public final class ModuleFashionDialogPublishVideoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView resultContainer;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView resultCoverImage;

  @NonNull
  public final TextView resultText;

  /**
   * This constructor is private, and bind is its only caller, so the non-null markings on its
   * parameters are backed by the checks made there.
   */
  private ModuleFashionDialogPublishVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView resultContainer, @NonNull ImageView resultImage,
      @NonNull ImageView resultCoverImage, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultContainer = resultContainer;
    this.resultImage = resultImage;
    this.resultCoverImage = resultCoverImage;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionDialogPublishVideoResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into
    // LayoutParams. The caller supplies params when it adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionDialogPublishVideoResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately, so one bind
    // call serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.module_fashion_dialog_publish_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionDialogPublishVideoResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // Each lookup is independent, but the first null ends the block. A missing result-container id
    // therefore hides any later missing image or text id from the report.
    missingId: {
      id = R.id.module_news_cv_publish_video_result_container;
      CardView resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.module_news_iv_publish_video_result;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.module_news_iv_publish_video_result_cover;
      ImageView resultCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (resultCoverImage == null) {
        break missingId;
      }

      id = R.id.module_news_tv_publish_video_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Its own id is never looked up, only the ids of
      // views beneath it.
      return new ModuleFashionDialogPublishVideoResultBinding((ConstraintLayout) rootView,
          resultContainer, resultImage, resultCoverImage, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
