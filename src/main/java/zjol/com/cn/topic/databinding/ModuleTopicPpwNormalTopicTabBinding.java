/*
 * Binds the popup tab layout, a ConstraintLayout root holding one RecyclerView of tabs. inflate
 * builds the tree unattached, adds it to the parent when asked, and passes it to bind, which finds
 * the RecyclerView by id or throws.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicPpwNormalTopicTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  private ModuleTopicPpwNormalTopicTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicPpwNormalTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicPpwNormalTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.module_topic_ppw_normal_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicPpwNormalTopicTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still naming the
    // missing view.
    missingId: {
      id = R.id.module_topic_rv_tab;
      RecyclerView rvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      return new ModuleTopicPpwNormalTopicTabBinding((ConstraintLayout) rootView, rvTab);
    }
    // The message carries the full resource name of the id that was not found, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
