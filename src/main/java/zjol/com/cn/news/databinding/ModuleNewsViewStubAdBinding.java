/*
 * Holds the views of an ad layout: a ConstraintLayout root with an ad image and a close image. The
 * inflate overloads build the tree and hand it to bind. bind looks up both images by id and
 * returns a holder only if both exist; otherwise it throws an exception naming the id that was
 * missing.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsViewStubAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeAdImage;

  private ModuleNewsViewStubAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView adImage,
      @NonNull ImageView closeAdImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.adImage = adImage;
    this.closeAdImage = closeAdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsViewStubAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until whoever
    // adds it provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsViewStubAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.module_news_view_stub_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsViewStubAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The ad image is looked up first, then the close image. The first one that is absent is the
      // id reported after the block.
      id = R.id.module_news_iv_ad;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.module_news_iv_close_ad;
      ImageView closeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (closeAdImage == null) {
        break missingId;
      }

      return new ModuleNewsViewStubAdBinding((ConstraintLayout) rootView, rootLayout, adImage,
          closeAdImage);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
