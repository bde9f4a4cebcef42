/*
 * Binds the module_news_first_tier_check layout to two ImageViews, a RecyclerView and a TextView
 * under a ConstraintLayout root. inflate creates the views and hands them to bind. bind resolves
 * all four by ID in order and constructs the binding only when none is missing. Otherwise it
 * throws with the missing ID's resource name.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFirstTierCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView moreText;

  private ModuleNewsFirstTierCheckBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView image, @NonNull ImageView rightArrow, @NonNull RecyclerView recycler,
      @NonNull TextView moreText) {
    this.root = root;
    this.image = image;
    this.rightArrow = rightArrow;
    this.recycler = recycler;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsFirstTierCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFirstTierCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_first_tier_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFirstTierCheckBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The IDs mix naming styles (ivImg, iv_right_arrow, recycler, tvMore) and must match the
    // layout exactly. The first one not found ends the block with id still set to it.
    missingId: {
      id = R.id.ivImg;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The RecyclerView is returned as found; the binding configures nothing on it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsFirstTierCheckBinding((ConstraintLayout) rootView, image, rightArrow,
          recycler, moreText);
    }
    // Reached only through a break. It converts id to its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
