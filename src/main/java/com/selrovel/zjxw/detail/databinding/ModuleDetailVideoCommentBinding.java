/*
 * Binds the video comment header layout, a LinearLayout root with comment-count and hot texts, to
 * typed fields. bind casts the root to serve as the container, then looks up the two texts by ID.
 * It returns a binding when both exist and otherwise throws for the first one that is absent.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView hot;

  private ModuleDetailVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView commentNum, @NonNull TextView hot) {
    this.rootView = rootView;
    this.container = container;
    this.commentNum = commentNum;
    this.hot = hot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false defers attaching to the addView below; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.module_detail_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both texts exist. container and rootView end up as the same
      // object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      // Reached only after tv_comment_num is found, so if both texts are absent the message names
      // tv_comment_num.
      id = R.id.tv_hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      return new ModuleDetailVideoCommentBinding((LinearLayout) rootView, container, commentNum,
          hot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
