/*
 * Ties the views of module_listen_activity_qukan_broadcast to typed fields. Either inflate
 * overload turns the layout into a view tree and hands its root to bind. bind looks up the nine
 * child views by id in a fixed order and throws naming the first one not found; otherwise it
 * passes all of them, with the root, to the private constructor. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.widget.QuKanProgressView;

import cn.torvavel.news.listen.R;

/**
 * Holds direct references to the views of module_listen_activity_qukan_broadcast,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListenActivityQukanBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout moduleListenContent;

  @NonNull
  public final ImageView moduleListenCover;

  @NonNull
  public final LinearLayout moduleListenDate;

  @NonNull
  public final TextView moduleListenDay;

  @NonNull
  public final TextView moduleListenEmpty;

  @NonNull
  public final ImageView moduleListenIcon;

  @NonNull
  public final TextView moduleListenMonth;

  @NonNull
  public final QuKanProgressView moduleListenProgress;

  @NonNull
  public final TextView moduleListenWeek;

  /**
   * Private, so within this class it is reached only from bind, after every lookup has returned a
   * view; the fields are final and keep those views for the binding's lifetime.
   */
  private ModuleListenActivityQukanBroadcastBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout moduleListenContent, @NonNull ImageView moduleListenCover, @NonNull LinearLayout moduleListenDate, @NonNull TextView moduleListenDay, @NonNull TextView moduleListenEmpty, @NonNull ImageView moduleListenIcon, @NonNull TextView moduleListenMonth, @NonNull QuKanProgressView moduleListenProgress, @NonNull TextView moduleListenWeek) {
    this.rootView = rootView;
    this.moduleListenContent = moduleListenContent;
    this.moduleListenCover = moduleListenCover;
    this.moduleListenDate = moduleListenDate;
    this.moduleListenDay = moduleListenDay;
    this.moduleListenEmpty = moduleListenEmpty;
    this.moduleListenIcon = moduleListenIcon;
    this.moduleListenMonth = moduleListenMonth;
    this.moduleListenProgress = moduleListenProgress;
    this.moduleListenWeek = moduleListenWeek;
  }

  /**
   * The same view passed to bind, which is the layout's top-level view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ModuleListenActivityQukanBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenActivityQukanBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only lends layout params to the root, and
    // addView below does the attach, so the returned root is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.module_listen_activity_qukan_broadcast, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenActivityQukanBroadcastBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.module_listen_content;
      FrameLayout moduleListenContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenContent == null) {
        break missingId;
      }

      id = R.id.module_listen_cover;
      ImageView moduleListenCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenCover == null) {
        break missingId;
      }

      id = R.id.module_listen_date;
      LinearLayout moduleListenDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenDate == null) {
        break missingId;
      }

      // Order matters only for the message: with both module_listen_day and module_listen_week
      // absent, id still holds the day id at the break, so the day is the one named.
      id = R.id.module_listen_day;
      TextView moduleListenDay = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenDay == null) {
        break missingId;
      }

      id = R.id.module_listen_empty;
      TextView moduleListenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenEmpty == null) {
        break missingId;
      }

      id = R.id.module_listen_icon;
      ImageView moduleListenIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenIcon == null) {
        break missingId;
      }

      id = R.id.module_listen_month;
      TextView moduleListenMonth = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenMonth == null) {
        break missingId;
      }

      id = R.id.module_listen_progress;
      QuKanProgressView moduleListenProgress = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenProgress == null) {
        break missingId;
      }

      id = R.id.module_listen_week;
      TextView moduleListenWeek = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleListenActivityQukanBroadcastBinding((ConstraintLayout) rootView, moduleListenContent, moduleListenCover, moduleListenDate, moduleListenDay, moduleListenEmpty, moduleListenIcon, moduleListenMonth, moduleListenProgress, moduleListenWeek);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into its resource
    // name, such as one ending in id/module_listen_cover when the cover is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
