/*
 * Gives typed access to the share picture item layout, whose root is a ScrollView holding a
 * FrameLayout and an ImageView. The inflate overloads inflate without attaching, optionally add
 * the root to the parent, and hand it to bind. bind looks up the two children in a fixed order and
 * either returns a binding holding all of them or throws NullPointerException naming the first id
 * it could not find.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutNewsCardSharePicItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout moduleBizFlSharePic;

  @NonNull
  public final ImageView moduleBizIvSharePic;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final ScrollView moduleBizSvSharePic;

  private ModuleBizLayoutNewsCardSharePicItemBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout moduleBizFlSharePic, @NonNull ImageView moduleBizIvSharePic,
      @NonNull ScrollView moduleBizSvSharePic) {
    this.rootView = rootView;
    this.moduleBizFlSharePic = moduleBizFlSharePic;
    this.moduleBizIvSharePic = moduleBizIvSharePic;
    this.moduleBizSvSharePic = moduleBizSvSharePic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutNewsCardSharePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardSharePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_layout_news_card_share_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardSharePicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The frame is checked before the image, so if both are missing the message names
      // module_biz_fl_share_pic and the image id is never tried.
      id = R.id.module_biz_fl_share_pic;
      FrameLayout moduleBizFlSharePic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizFlSharePic == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_share_pic;
      ImageView moduleBizIvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvSharePic == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, and only after both
      // children were found.
      ScrollView moduleBizSvSharePic = (ScrollView) rootView;

      return new ModuleBizLayoutNewsCardSharePicItemBinding((ScrollView) rootView,
          moduleBizFlSharePic, moduleBizIvSharePic, moduleBizSvSharePic);
    }
    // id still holds the lookup that broke out of the block; getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
