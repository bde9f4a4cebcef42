/*
 * Binds an article list-item layout, rooted at a LinearLayout, to its picture, selection text,
 * title and video-flag views. inflate creates the layout detached, attaches it to parent only on
 * request, and passes the new root to bind. bind can also be applied to an existing item view. All
 * four children are required: bind returns a fully populated binding or throws naming the first
 * missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutEncourageArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleBizEncourageArticlePic;

  @NonNull
  public final TextView moduleBizEncourageArticleSelect;

  @NonNull
  public final TextView moduleBizEncourageArticleTitle;

  @NonNull
  public final ImageView moduleBizEncourageArticleVideoFlag;

  private ModuleBizLayoutEncourageArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleBizEncourageArticlePic,
      @NonNull TextView moduleBizEncourageArticleSelect,
      @NonNull TextView moduleBizEncourageArticleTitle,
      @NonNull ImageView moduleBizEncourageArticleVideoFlag) {
    this.rootView = rootView;
    this.moduleBizEncourageArticlePic = moduleBizEncourageArticlePic;
    this.moduleBizEncourageArticleSelect = moduleBizEncourageArticleSelect;
    this.moduleBizEncourageArticleTitle = moduleBizEncourageArticleTitle;
    this.moduleBizEncourageArticleVideoFlag = moduleBizEncourageArticleVideoFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutEncourageArticleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root, which callers then place themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutEncourageArticleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item's own root and parent only
    // supplies layout parameters. With attachToParent true, the root is then added to parent,
    // which must therefore be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_encourage_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains the four ids beneath it, not only one produced by inflate.
   */
  @NonNull
  public static ModuleBizLayoutEncourageArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that view's id. Example: with the title missing,
    // the picture and select text are found, id is module_biz_encourage_article_title at the
    // break, and the video flag is never looked up.
    missingId: {
      id = R.id.module_biz_encourage_article_pic;
      ImageView moduleBizEncourageArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticlePic == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_select;
      TextView moduleBizEncourageArticleSelect = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleSelect == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_title;
      TextView moduleBizEncourageArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleTitle == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_video_flag;
      ImageView moduleBizEncourageArticleVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleVideoFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four children
      // were found.
      return new ModuleBizLayoutEncourageArticleItemBinding((LinearLayout) rootView,
          moduleBizEncourageArticlePic, moduleBizEncourageArticleSelect,
          moduleBizEncourageArticleTitle, moduleBizEncourageArticleVideoFlag);
    }
    // Resolves id to its resource name so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
