/*
 * Binds the module_news_item_reporter_help_home_expert layout, rooted in a ConstraintLayout, to
 * five required views: a divider, an enter zone with its indicator, a RecyclerView list and an
 * AutoScrollRecyclerView. Callers obtain an instance from inflate or bind. bind looks up every
 * view before constructing and throws a NullPointerException naming the first missing id, so no
 * field of a returned binding is null.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.news.R;

public final class ModuleNewsItemReporterHelpHomeExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View here, while the event binding reads the same id name as an ImageView; each
   * binding casts according to its own layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout enterZone;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AutoScrollRecyclerView userList;

  /**
   * bind passes its arguments in exactly this order. divider, enterZone and indicator have
   * different types, so a mix-up among them would fail to compile, but list and userList could not
   * be swapped anyway because of their types.
   */
  private ModuleNewsItemReporterHelpHomeExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout enterZone, @NonNull ImageView indicator,
      @NonNull RecyclerView list, @NonNull AutoScrollRecyclerView userList) {
    this.rootView = rootView;
    this.divider = divider;
    this.enterZone = enterZone;
    this.indicator = indicator;
    this.list = list;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeExpertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeExpertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is done separately
    // below.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_home_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeExpertBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the exception, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_enter_zone;
      LinearLayout enterZone = ViewBindings.findChildViewById(rootView, id);
      if (enterZone == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_user_list;
      AutoScrollRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsItemReporterHelpHomeExpertBinding((ConstraintLayout) rootView, divider,
          enterZone, indicator, list, userList);
    }
    // Builds the exception text from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
