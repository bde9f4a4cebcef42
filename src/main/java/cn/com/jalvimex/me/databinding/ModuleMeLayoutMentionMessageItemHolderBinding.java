/*
 * Binds module_me_layout_mention_message_item_holder to ten views, four ImageViews, a
 * ReadMoreTextView, four TextViews and a plain View, held in single-letter fields. The factories d
 * and a forward to inflate and bind; bind resolves the ids in a fixed order and builds the binding
 * over a ConstraintLayout root, or throws with the name of the first id it could not find.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_mention_message_item_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutMentionMessageItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * d is bound to module_me_iv_mention_avatar; b, c and f to module_me_iv_mention_cert,
   * module_me_iv_mention_image and module_me_iv_mention_official_cert.
   */
  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView f;

  /**
   * g is taken as a ReadMoreTextView, so the layout must declare that class at
   * module_me_tv_mention_content or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView g;

  @NonNull
  public final TextView h;

  /**
   * h and i are bound to module_me_tv_mention_deleted and module_me_tv_mention_name.
   */
  @NonNull
  public final TextView i;

  /**
   * k is bound to module_me_tv_mention_time and j to module_me_tv_mention_type, so the letter
   * order is reversed relative to the ids; l is bound to module_me_view_mention_unread.
   */
  @NonNull
  public final TextView k;

  @NonNull
  public final TextView j;

  @NonNull
  public final View l;

  /**
   * k comes before j here, as in bind's call; both are TextView, so swapping the arguments would
   * compile and bind time and type to the wrong fields.
   */
  private ModuleMeLayoutMentionMessageItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView d, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView f, @NonNull ReadMoreTextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView k, @NonNull TextView j, @NonNull View l) {
    this.rootView = rootView;
    this.d = d;
    this.b = b;
    this.c = c;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.j = j;
    this.l = l;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutMentionMessageItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutMentionMessageItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the inflated layout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_layout_mention_message_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutMentionMessageItemHolderBinding d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  /** Same as {@link #bind(View)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutMentionMessageItemHolderBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static ModuleMeLayoutMentionMessageItemHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Any break leaves id at the failing lookup and jumps to the throw; e.g. if only
    // module_me_view_mention_unread is absent, all nine earlier checks pass and the message names
    // it.
    missingId: {
      id = R.id.module_me_iv_mention_avatar;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.module_me_iv_mention_cert;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.module_me_iv_mention_image;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.module_me_iv_mention_official_cert;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.module_me_tv_mention_content;
      ReadMoreTextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.module_me_tv_mention_deleted;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.module_me_tv_mention_name;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.module_me_tv_mention_time;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.module_me_tv_mention_type;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.module_me_view_mention_unread;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      return new ModuleMeLayoutMentionMessageItemHolderBinding((ConstraintLayout) rootView, d, b, c, f, g, h, i, k, j, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
