/*
 * Gives typed access to an activity item card's images and texts. inflate creates the view tree
 * from the layout resource and passes it to bind. bind checks each id in a fixed order. Only when
 * all are found does it cast the root to CardView and return the holder; otherwise it throws
 * naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutSecondFloorActivityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView participateIcon;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ModuleNewsLayoutSecondFloorActivityItemBinding(@NonNull CardView rootView,
      @NonNull ImageView participateIcon, @NonNull ImageView picView,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.participateIcon = participateIcon;
    this.picView = picView;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_layout_second_floor_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_participate, iv_pic, tv_status, tv_time, tv_title. A layout
      // missing several of them reports only the earliest one in this order.
      id = R.id.iv_participate;
      ImageView participateIcon = ViewBindings.findChildViewById(rootView, id);
      if (participateIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong-typed root throws ClassCastException only after all
      // five children were found.
      return new ModuleNewsLayoutSecondFloorActivityItemBinding((CardView) rootView, participateIcon,
          picView, statusText, timeText, titleText);
    }
    // getResourceName turns the numeric id into a package:id/name string so the message shows
    // which view is absent. For example, the message ends in id/tv_time when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
