/*
 * Wraps the module_news_activity_switch_city layout in a ViewBinding; the layout's root is itself
 * a RecyclerView. The inflate methods build the view and pass it to bind, which casts it and
 * stores it, so getRoot and recyclerView return the same object.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.news.R;

public final class ModuleNewsActivitySwitchCityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleNewsActivitySwitchCityBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_activity_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivitySwitchCityBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView, instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A ClassCastException is thrown here if the given view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ModuleNewsActivitySwitchCityBinding((RecyclerView) rootView, recyclerView);
  }
}
