/*
 * Binds the matrix layout, a ConstraintLayout root holding an empty-state frame and two lists for
 * categories and users. inflate builds the tree from the layout resource and hands it to bind.
 * bind checks the three children in a fixed order and throws on the first one missing, so a
 * returned binding has every field non-null.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentMatrixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView userList;

  private ModuleNewsFragmentMatrixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull RecyclerView categoryList,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.categoryList = categoryList;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params. The root is added afterwards
    // when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentMatrixBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The checks run in this order: the empty frame, then the category list, then the user list.
      // If the frame and the user list are both missing, the message names only
      // module_tianmu_fl_empty.
      id = R.id.module_tianmu_fl_empty;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.module_tianmu_rv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.module_tianmu_rv_user;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, which here matches the lookup order.
      return new ModuleNewsFragmentMatrixBinding((ConstraintLayout) rootView, emptyContainer,
          categoryList, userList);
    }
    // id still holds the failed lookup from the break, and it is resolved to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
