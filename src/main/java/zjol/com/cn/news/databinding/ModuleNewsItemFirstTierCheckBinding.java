/*
 * Binds the first-tier check item layout: a ConstraintLayout root holding two NewsTextImageView
 * children. inflate builds the views from the layout resource and passes the root to bind. bind
 * finds both children by id and builds the binding only when both exist.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.NewsTextImageView;

public final class ModuleNewsItemFirstTierCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsTextImageView articleOne;

  @NonNull
  public final NewsTextImageView articleTwo;

  private ModuleNewsItemFirstTierCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsTextImageView articleOne, @NonNull NewsTextImageView articleTwo) {
    this.rootView = rootView;
    this.articleOne = articleOne;
    this.articleTwo = articleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemFirstTierCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemFirstTierCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.module_news_item_first_tier_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemFirstTierCheckBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it still names the child that was not found.
    // articleTwo is never looked up when articleOne is missing.
    int id;
    missingId: {
      id = R.id.article_one;
      NewsTextImageView articleOne = ViewBindings.findChildViewById(rootView, id);
      if (articleOne == null) {
        break missingId;
      }

      id = R.id.article_two;
      NewsTextImageView articleTwo = ViewBindings.findChildViewById(rootView, id);
      if (articleTwo == null) {
        break missingId;
      }

      return new ModuleNewsItemFirstTierCheckBinding((ConstraintLayout) rootView, articleOne,
          articleTwo);
    }
    // Reached only through a break. The exception names the resource, for example the entry for
    // article_two when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
