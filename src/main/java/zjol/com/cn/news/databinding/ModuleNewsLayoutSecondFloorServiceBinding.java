/*
 * Wraps one inflated card layout and exposes the root card, the container, the logo image, the
 * service list and the "more" text as non-null fields. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view that is already inflated.
 * bind looks up each child id in turn and runs the private constructor only after every lookup
 * succeeds, so a binding never exists with a missing view.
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

public final class ModuleNewsLayoutSecondFloorServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvMore;

  private ModuleNewsLayoutSecondFloorServiceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cardView,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvService, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    // cardView and rootView end up as the same object, because bind passes the cast root for both.
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.rvService = rvService;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new view detached, and it gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done afterwards with addView, so
    // root is always the layout's own top view, which bind casts. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.module_news_layout_second_floor_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // first missing view and the message below names it. The lookup order therefore decides which
    // id is reported when several views are absent.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // cardView is the root itself, so no lookup is done for it. A root that is not a CardView
      // fails here with ClassCastException instead of the missing-id error.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ModuleNewsLayoutSecondFloorServiceBinding((CardView) rootView, clContainer,
          cardView, ivLogo, rvService, tvMore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
