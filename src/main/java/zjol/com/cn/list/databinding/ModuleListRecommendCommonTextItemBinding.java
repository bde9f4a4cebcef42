/*
 * Gives typed access to a layout made of a single TextView. bind looks nothing up, so the root and
 * the textView field are the same object, and no missing-view exception can occur.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import zjol.com.cn.list.R;

/**
 * ModuleListRecommendCommonTextItemBinding 是布局 module_list_recommend_common_text_item
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommonTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ModuleListRecommendCommonTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the very object also held in textView.
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommonTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_recommend_common_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommonTextItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView, before the
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) rootView;

    // Passing textView twice is what makes getRoot and the textView field return the identical
    // view.
    return new ModuleListRecommendCommonTextItemBinding(textView, textView);
  }
}
