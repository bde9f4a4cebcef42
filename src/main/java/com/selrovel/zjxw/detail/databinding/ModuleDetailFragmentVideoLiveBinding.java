/*
 * Turns the video-live fragment layout into a typed holder whose only exposed child is the notice
 * list RecyclerView. Both inflate overloads funnel into bind, which looks that child up by ID and
 * throws if it is absent. Because of this, any binding that is returned has non-null views and
 * needs no further checks.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentVideoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleDetailFragmentVideoLiveBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView noticeList) {
    this.rootLayout = rootLayout;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the call returns the layout root itself; a non-null
    // parent still lends its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_detail_fragment_video_live, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.lv_notice;
      RecyclerView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      return new ModuleDetailFragmentVideoLiveBinding((LinearLayout) rootView, noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
