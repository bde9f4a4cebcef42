/*
 * Binds the district account home layout. inflate builds
 * R.layout.module_topic_activity_district_account_home and passes its root to bind, which returns
 * the class list, the main list and the title together, or throws naming the first of them that is
 * missing.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.topic.R;

/**
 * A view binding class for the layout R.layout.module_topic_activity_district_account_home.<br>
 * A {@link ViewBinding} can be used to reference views within an inflate layout safely. Instances of this class
 * will hold strong references to all views within the inflated layout.<br>
 */
public final class ModuleTopicActivityDistrictAccountHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final InterceptRecyclerView classList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ModuleTopicActivityDistrictAccountHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull InterceptRecyclerView classList, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.classList = classList;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching afterwards keeps the returned view the
    // inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.module_topic_activity_district_account_home, parent, false);
    // A caller passing true for attachToParent must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // A view under this id that is not an InterceptRecyclerView makes this assignment throw
      // ClassCastException, because the generic lookup takes its type from the variable.
      id = R.id.module_topic_rv_district_account_class;
      InterceptRecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      // Lookups run as class list, then list, then title. If both rv_list and title are missing,
      // the exception names rv_list because the break happens there first.
      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only when the layout's root view is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ModuleTopicActivityDistrictAccountHomeBinding((ConstraintLayout) rootView,
          classList, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
