/*
 * Gives typed access to the five child views of an item rooted in a ConstraintLayout: an image,
 * day and month text, a divider that is itself a TextView, and a CustomViewFlipper. Both inflate
 * overloads build the view tree from its layout resource and pass it to bind. bind finds each
 * child by id in order and fails fast with a NullPointerException that names the first id it
 * cannot find. The constructor runs only after every lookup has succeeded, so no field is ever
 * left null.
 */
package zjol.com.cn.list.databinding;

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

import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.list.R;

public final class ModuleListRecommendMorningEveningNewsPaperTextHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView month;

  /**
   * The view found under module_list_view_flipper is assigned to this type. If the layout holds a
   * different class under that id, the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomViewFlipper flipper;

  private ModuleListRecommendMorningEveningNewsPaperTextHolderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView day,
      @NonNull TextView divider, @NonNull TextView month, @NonNull CustomViewFlipper flipper) {
    this.rootView = rootView;
    this.image = image;
    this.day = day;
    this.divider = divider;
    this.month = month;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperTextHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperTextHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the item root, then adds it to parent by hand
    // only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.module_list_recommend_morning_evening_news_paper_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperTextHolderBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result exits with id naming the culprit. For example,
    // a layout without module_list_tv_divider reports that id even if the month and flipper views
    // are also missing.
    missingId: {
      id = R.id.module_list_iv_news;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.module_list_tv_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.module_list_tv_divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_list_tv_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.module_list_view_flipper;
      CustomViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new ModuleListRecommendMorningEveningNewsPaperTextHolderBinding((ConstraintLayout) rootView,
          image, day, divider, month, flipper);
    }
    // Converts the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
