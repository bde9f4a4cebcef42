/*
 * Binds a layout whose root is itself a TextView, so the binding's root and its textView field are
 * the same view object. No child lookup is done: bind only checks for null and casts.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendNewsAlertsItemHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ModuleListLayoutRecommendNewsAlertsItemHolderBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsItemHolderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name.
    // There are no child lookups here that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails this cast with a ClassCastException. Both fields then
    // refer to this one instance, so a change made through textView also shows on getRoot().
    TextView textView = (TextView) rootView;

    return new ModuleListLayoutRecommendNewsAlertsItemHolderBinding((TextView) rootView, textView);
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_layout_recommend_news_alerts_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
