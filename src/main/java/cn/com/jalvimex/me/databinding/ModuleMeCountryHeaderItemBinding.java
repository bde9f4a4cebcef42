/*
 * Binds module_me_country_header_item, whose root is a single TextView. The binding exposes that
 * view both as the root and as textView. No child ids are looked up, so bind fails only on a null
 * root or a root that is not a TextView.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeCountryHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root view itself, so setting its text changes the whole item.
   */
  @NonNull
  public final TextView textView;

  private ModuleMeCountryHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeCountryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeCountryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the TextView gets layout params suited to the parent. It is attached
    // separately below.
    View root = inflater.inflate(R.layout.module_me_country_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeCountryHeaderItemBinding bind(@NonNull View rootView) {
    // This gives a NullPointerException with the message "rootView" instead of storing a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ModuleMeCountryHeaderItemBinding((TextView) rootView, textView);
  }
}
