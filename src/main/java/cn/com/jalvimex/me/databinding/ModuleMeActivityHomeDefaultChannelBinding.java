/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup happens: the root is cast
 * once and exposed both through getRoot and as channelList.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityHomeDefaultChannelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; a change made through either reference affects the one list.
   */
  @NonNull
  public final RecyclerView channelList;

  private ModuleMeActivityHomeDefaultChannelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView channelList) {
    this.rootView = rootView;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityHomeDefaultChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityHomeDefaultChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_home_default_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityHomeDefaultChannelBinding bind(@NonNull View rootView) {
    // Without this check a null tree would fail at the cast below with a less specific error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView channelList = (RecyclerView) rootView;

    return new ModuleMeActivityHomeDefaultChannelBinding((RecyclerView) rootView, channelList);
  }
}
