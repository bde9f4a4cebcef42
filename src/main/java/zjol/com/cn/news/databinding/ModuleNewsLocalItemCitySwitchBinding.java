/*
 * Binds a layout whose root is a single TextView, so its only view, switchText, is that root. bind
 * looks up no child ids; it only checks for null and casts.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.news.R;

/**
 * 可切换的本地城市
 */
public final class ModuleNewsLocalItemCitySwitchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView switchText;

  private ModuleNewsLocalItemCitySwitchBinding(@NonNull TextView rootView,
      @NonNull TextView switchText) {
    this.rootView = rootView;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLocalItemCitySwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLocalItemCitySwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so root is the TextView itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_local_item_city_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLocalItemCitySwitchBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException with the message rootView, even
    // though the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // switchText is the root itself; a root that is not a TextView fails here with
    // ClassCastException.
    TextView switchText = (TextView) rootView;

    return new ModuleNewsLocalItemCitySwitchBinding((TextView) rootView, switchText);
  }
}
