/*
 * Wraps the live tag layout, which exposes no child views, so the binding holds only its
 * RelativeLayout root. inflate builds the tree and bind checks the root for null and casts it.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListLayoutLiveTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ModuleListLayoutLiveTagBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; addView attaches the root
    // afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_live_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutLiveTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root that is not a RelativeLayout fails with
    // ClassCastException.
    return new ModuleListLayoutLiveTagBinding((RelativeLayout) rootView);
  }
}
