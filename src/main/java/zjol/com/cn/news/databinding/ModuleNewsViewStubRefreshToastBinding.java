/*
 * Wraps a layout whose root is itself the toast TextView, so bind does no child lookups; it only
 * checks the root for null and casts it. getRoot and toastText return that same view.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import zjol.com.cn.news.R;

public final class ModuleNewsViewStubRefreshToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, because the layout has no child views to bind.
   */
  @NonNull
  public final TextView toastText;

  private ModuleNewsViewStubRefreshToastBinding(@NonNull TextView rootView,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsViewStubRefreshToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsViewStubRefreshToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only lends layout params, and the add below happens
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.module_news_view_stub_refresh_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsViewStubRefreshToastBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated or supplied root is not a TextView.
    TextView toastText = (TextView) rootView;

    return new ModuleNewsViewStubRefreshToastBinding((TextView) rootView, toastText);
  }
}
