/*
 * Connects the read-preference settings layout to typed view references. inflate builds the tree
 * from module_me_activity_read_prefer_setting and passes its root to bind. bind finds the
 * ReadPreferLayout container and the save TextView by id and stores them with the RelativeLayout
 * root in one object that does not change. bind throws if either view is absent, so no field of a
 * returned object is null.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.ReadPreferLayout;
import cn.com.jalvimex.me.R;

public final class ModuleMeActivityReadPreferSettingBinding implements ViewBinding {
  /**
   * The view that bind received, kept as the root; getRoot returns this same object rather than a
   * copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadPreferLayout readPreferContainer;

  @NonNull
  public final TextView readPreferSave;

  private ModuleMeActivityReadPreferSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ReadPreferLayout readPreferContainer, @NonNull TextView readPreferSave) {
    this.rootView = rootView;
    this.readPreferContainer = readPreferContainer;
    this.readPreferSave = readPreferSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityReadPreferSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent but without attaching, so parent only supplies layout
   * params; the root is added to parent afterwards, and only when attachToParent is true. A null
   * parent therefore requires attachToParent to be false.
   */
  @NonNull
  public static ModuleMeActivityReadPreferSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_read_prefer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each child id in turn and keeps the id being tried in id; the first failed lookup breaks
   * out of the labelled block with id still holding it. Example: if module_me_read_prefer_save is
   * absent, the container is found, id becomes that save id, and the exception names it.
   */
  @NonNull
  public static ModuleMeActivityReadPreferSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_me_read_prefer_container;
      ReadPreferLayout readPreferContainer = ViewBindings.findChildViewById(rootView, id);
      if (readPreferContainer == null) {
        break missingId;
      }

      id = R.id.module_me_read_prefer_save;
      TextView readPreferSave = ViewBindings.findChildViewById(rootView, id);
      if (readPreferSave == null) {
        break missingId;
      }

      // Both children were found by this point, but rootView must still be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ModuleMeActivityReadPreferSettingBinding((RelativeLayout) rootView,
          readPreferContainer, readPreferSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
