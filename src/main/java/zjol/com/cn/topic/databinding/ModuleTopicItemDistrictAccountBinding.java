/*
 * Binds the module_topic_item_district_account layout: a ConstraintLayout root holding two
 * ImageViews and a TextView. Callers either inflate, which creates the tree and forwards its root
 * to bind, or call bind directly on a tree they already have. bind resolves the follow-status
 * image, the name text and the picture in that order and throws a NullPointerException naming the
 * first id not found.
 */
package zjol.com.cn.topic.databinding;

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

import zjol.com.cn.topic.R;

public final class ModuleTopicItemDistrictAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleTopicFollowStatus;

  @NonNull
  public final TextView moduleTopicName;

  @NonNull
  public final ImageView moduleTopicPic;

  /**
   * Private; instances come only from bind, with all three views present.
   */
  private ModuleTopicItemDistrictAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleTopicFollowStatus, @NonNull TextView moduleTopicName,
      @NonNull ImageView moduleTopicPic) {
    this.rootView = rootView;
    this.moduleTopicFollowStatus = moduleTopicFollowStatus;
    this.moduleTopicName = moduleTopicName;
    this.moduleTopicPic = moduleTopicPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicItemDistrictAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicItemDistrictAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the explicit addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_topic_item_district_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicItemDistrictAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id naming the absent view; e.g. a tree lacking module_topic_name reaches the
    // throw with id equal to R.id.module_topic_name, after follow_status was found and before pic
    // is searched.
    missingId: {
      id = R.id.module_topic_follow_status;
      ImageView moduleTopicFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicFollowStatus == null) {
        break missingId;
      }

      id = R.id.module_topic_name;
      TextView moduleTopicName = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicName == null) {
        break missingId;
      }

      id = R.id.module_topic_pic;
      ImageView moduleTopicPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicPic == null) {
        break missingId;
      }

      return new ModuleTopicItemDistrictAccountBinding((ConstraintLayout) rootView,
          moduleTopicFollowStatus, moduleTopicName, moduleTopicPic);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
