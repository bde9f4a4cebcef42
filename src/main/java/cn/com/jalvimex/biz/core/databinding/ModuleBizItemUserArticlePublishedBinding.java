/*
 * Gives typed access to the module_biz_item_user_article_published layout, whose root is a
 * LinearLayout holding one TextView, moduleBizArticlePublishedContent. Inflating passes the new
 * root to bind, which finds that TextView by id and builds the holder. If the id is absent, bind
 * throws a NullPointerException that names the resource.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizItemUserArticlePublishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleBizArticlePublishedContent;

  private ModuleBizItemUserArticlePublishedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleBizArticlePublishedContent) {
    this.rootView = rootView;
    this.moduleBizArticlePublishedContent = moduleBizArticlePublishedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemUserArticlePublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemUserArticlePublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root rather than parent; when
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_item_user_article_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemUserArticlePublishedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.module_biz_article_published_content;
      // The assignment casts the found view, so a non-TextView with this id throws
      // ClassCastException rather than taking the missing-id path.
      TextView moduleBizArticlePublishedContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizArticlePublishedContent == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, or ClassCastException is
      // thrown.
      return new ModuleBizItemUserArticlePublishedBinding((LinearLayout) rootView,
          moduleBizArticlePublishedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
