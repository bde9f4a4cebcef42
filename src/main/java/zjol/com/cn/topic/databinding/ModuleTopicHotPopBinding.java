/*
 * Gives typed access to the views of the module_topic_hot_pop layout: a CardView, two TextViews
 * and a plain divider View under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes its root to bind, which finds the four children by id in declaration order
 * before building the binding. The first child not found stops the lookups and raises a
 * NullPointerException carrying that id's resource name. All fields are final and set once in the
 * constructor.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicHotPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView moduleTopicCardView;

  @NonNull
  public final TextView moduleTopicHotHistory;

  @NonNull
  public final TextView moduleTopicHotLatest;

  @NonNull
  public final View moduleTopicViewDivider;

  /**
   * Only reached from bind, once all four lookups have returned non-null views.
   */
  private ModuleTopicHotPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView moduleTopicCardView, @NonNull TextView moduleTopicHotHistory,
      @NonNull TextView moduleTopicHotLatest, @NonNull View moduleTopicViewDivider) {
    this.rootView = rootView;
    this.moduleTopicCardView = moduleTopicCardView;
    this.moduleTopicHotHistory = moduleTopicHotHistory;
    this.moduleTopicHotLatest = moduleTopicHotLatest;
    this.moduleTopicViewDivider = moduleTopicViewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicHotPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicHotPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means inflate never attaches by itself; attaching happens only through
    // addView below, which calls into parent directly and so requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_topic_hot_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicHotPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order of the id assignments decides which name is reported when several views are
    // missing: the first one in this sequence wins and the rest are never searched.
    missingId: {
      id = R.id.module_topic_card_view;
      CardView moduleTopicCardView = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicCardView == null) {
        break missingId;
      }

      id = R.id.module_topic_hot_history;
      TextView moduleTopicHotHistory = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicHotHistory == null) {
        break missingId;
      }

      id = R.id.module_topic_hot_latest;
      TextView moduleTopicHotLatest = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicHotLatest == null) {
        break missingId;
      }

      id = R.id.module_topic_view_divider;
      // Declared as plain View, so any widget type carrying this id satisfies the lookup without a
      // cast failure.
      View moduleTopicViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicViewDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ModuleTopicHotPopBinding((ConstraintLayout) rootView, moduleTopicCardView,
          moduleTopicHotHistory, moduleTopicHotLatest, moduleTopicViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
