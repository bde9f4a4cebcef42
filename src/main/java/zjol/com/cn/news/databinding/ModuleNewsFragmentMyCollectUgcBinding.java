/*
 * Binds the collected-ugc layout, a RelativeLayout root holding one list, to a typed field.
 * inflate builds the tree from the layout resource and hands it to bind. bind throws when the list
 * is absent, so every binding it returns has a non-null list.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentMyCollectUgcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ugcList;

  private ModuleNewsFragmentMyCollectUgcBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ugcList) {
    this.rootView = rootView;
    this.ugcList = ugcList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching follows below and fails on
    // a null parent if the flag is true.
    View root = inflater.inflate(R.layout.module_news_fragment_my_collect_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectUgcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The list is found by the shared recycler id. The search stays under this rootView, so the
      // other layouts that use the same id do not interfere.
      id = R.id.recycler;
      RecyclerView ugcList = ViewBindings.findChildViewById(rootView, id);
      if (ugcList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ModuleNewsFragmentMyCollectUgcBinding((RelativeLayout) rootView, ugcList);
    }
    // Only one lookup exists in the block, so the message always names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
