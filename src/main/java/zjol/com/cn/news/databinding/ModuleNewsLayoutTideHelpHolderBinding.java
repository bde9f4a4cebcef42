/*
 * Binds the tide help holder layout: a ConstraintLayout root that contains a card, a logo, a
 * content list and a subtitle. inflate creates the view detached, attaches it by hand if asked,
 * and passes it to bind. bind resolves the four children in order and throws with the resource
 * name of the first one it cannot find, so every public field is set whenever a binding is
 * returned.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutTideHelpHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubtitle;

  private ModuleNewsLayoutTideHelpHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivLogo, @NonNull RecyclerView rvContent,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.rvContent = rvContent;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutTideHelpHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutTideHelpHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards means root is always the holder
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_tide_help_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutTideHelpHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card here is a child found by id, not the root, so its lookup can fail like any other
      // and is checked first.
      id = R.id.cv;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ModuleNewsLayoutTideHelpHolderBinding((ConstraintLayout) rootView, cardView,
          ivLogo, rvContent, tvSubtitle);
    }
    // The message names the last id tried, which is the first child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
