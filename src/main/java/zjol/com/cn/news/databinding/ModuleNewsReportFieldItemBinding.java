/*
 * Binds a layout made of one TextView, which is exposed both as the root and as textView. bind
 * needs no id lookup, only a null check and a cast.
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

public final class ModuleNewsReportFieldItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ModuleNewsReportFieldItemBinding(@NonNull TextView rootView,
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
  public static ModuleNewsReportFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsReportFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent by hand when asked, so bind always
    // receives the TextView itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_report_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsReportFieldItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException with the message rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and the root are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ModuleNewsReportFieldItemBinding((TextView) rootView, textView);
  }
}
