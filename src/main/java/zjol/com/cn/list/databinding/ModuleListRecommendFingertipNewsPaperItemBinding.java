/*
 * Binds the newspaper item layout, whose ConstraintLayout root holds a single title text view.
 * inflate builds the view and bind looks the title up, throwing if it is absent.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendFingertipNewsPaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  private ModuleListRecommendFingertipNewsPaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, and a non-null parent only gives the root its layout
    // params. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_recommend_fingertip_news_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperItemBinding bind(@NonNull View rootView) {
    int id = R.id.module_list_tv_fingertip_news_paper_title;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    // With only one child there is no labelled block, so the absent-title case throws here
    // directly, naming the id in package:type/entry form.
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the item layout's top view is not a
    // ConstraintLayout.
    return new ModuleListRecommendFingertipNewsPaperItemBinding((ConstraintLayout) rootView,
        titleView);
  }
}
