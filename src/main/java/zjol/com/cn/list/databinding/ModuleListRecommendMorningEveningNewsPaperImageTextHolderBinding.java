/*
 * Gives typed access to the seven child views of an item rooted in a ConstraintLayout: time and
 * title text, a Barrier, an image, a Space, and day and month text. The inflate overloads build
 * the view tree from its layout resource and hand it to bind. bind resolves each child by id in
 * field order and constructs the holder only when all seven are present. The first id that
 * resolves to null ends the lookups and is thrown as a NullPointerException naming that resource.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The Barrier and the Space are layout helpers, yet they are bound like any other child, so
   * their ids must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  private ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView time, @NonNull TextView title,
      @NonNull Barrier barrier, @NonNull ImageView image, @NonNull Space space,
      @NonNull TextView day, @NonNull TextView month) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
    this.barrier = barrier;
    this.image = image;
    this.space = space;
    this.day = day;
    this.month = month;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root and not parent.
    // Parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.module_list_recommend_morning_evening_news_paper_image_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this block with id set to the failing id. For example, if the Barrier
    // is absent, id is R.id.module_list_barrier, and image, space, day and month are never
    // searched.
    missingId: {
      id = R.id.module_lis_tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.module_lis_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_list_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.module_list_iv_news;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.module_list_space_news;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.module_list_tv_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.module_list_tv_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The cast requires the root view to be a
      // ConstraintLayout.
      return new ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding((ConstraintLayout) rootView,
          time, title, barrier, image, space, day, month);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
