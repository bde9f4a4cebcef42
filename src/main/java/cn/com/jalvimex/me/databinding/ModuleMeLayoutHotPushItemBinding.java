/*
 * Binds module_me_layout_hot_push_item to eleven views, two CardViews, two plain Views, a
 * RecyclerView and six TextViews, held in single-letter fields. The forwarding factories d and a
 * lead to inflate and bind; bind resolves each id in a fixed order, stops at the first that is
 * absent and throws with its resource name, otherwise builds the binding over a ConstraintLayout
 * root.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_hot_push_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutHotPushItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * c and d are bound to module_me_card_hot_push and module_me_card_hot_push_date; b to
   * module_me_hot_push_anchor, f to module_me_rv_hot_push_news, and n to
   * module_me_view_hot_push_space.
   */
  @NonNull
  public final CardView c;

  @NonNull
  public final CardView d;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView f;

  /**
   * g to l are bound, in letter order, to module_me_tv_hot_push_content, _day, _month, _time,
   * _title and _year.
   */
  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final View n;

  /**
   * Parameter order here (c, d, b, f, ...) differs from the letters' alphabetical order and six
   * parameters share TextView, so the call in bind must pass arguments in exactly this order; a
   * swap compiles and silently mixes up views.
   */
  private ModuleMeLayoutHotPushItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView c, @NonNull CardView d, @NonNull View b, @NonNull RecyclerView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l, @NonNull View n) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.b = b;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.n = n;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutHotPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutHotPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with false and then adding by hand keeps root as the inflated layout,
    // because inflating with true would return parent instead; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_layout_hot_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutHotPushItemBinding d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  /** Same as {@link #bind(View)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutHotPushItemBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static ModuleMeLayoutHotPushItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break out of this block skips the return and falls to the throw, with id left at the
    // lookup that failed; e.g. a layout missing module_me_tv_hot_push_day passes five checks and
    // the message names the sixth, module_me_tv_hot_push_day.
    missingId: {
      id = R.id.module_me_card_hot_push;
      CardView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.module_me_card_hot_push_date;
      CardView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.module_me_hot_push_anchor;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.module_me_rv_hot_push_news;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_content;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_day;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_month;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_time;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_title;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.module_me_tv_hot_push_year;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.module_me_view_hot_push_space;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleMeLayoutHotPushItemBinding((ConstraintLayout) rootView, c, d, b, f, g, h, i, j, k, l, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
