/*
 * Binds the photo detail layout: a ConstraintLayout root with sixteen required descendants,
 * including a CompatViewPager and the album-specific AlbumBottomView, AlbumConstraintLayout and
 * AlbumScrollView. The inflate overloads create the layout and forward its root to bind. bind
 * resolves each child by id in a fixed order and stores it in a public final field. It stops at
 * the first id it cannot find and throws an exception naming that id. Two of the fields are
 * ViewStubs, so binding must happen before either stub is inflated, while both are still in the
 * hierarchy.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AlbumBottomView;
import com.selrovel.zjxw.detail.widget.AlbumConstraintLayout;
import com.selrovel.zjxw.detail.widget.AlbumScrollView;

public final class ModuleDetailPhotoDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AlbumBottomView detailBottomContainer;

  @NonNull
  public final AlbumConstraintLayout dragLayout;

  @NonNull
  public final TextView moduleBizReadCount;

  /**
   * Held as the stub itself. An inflated ViewStub removes itself from its parent, so its id would
   * no longer be found by a later bind on the same root.
   */
  @NonNull
  public final ViewStub moduleBizViewStubCountDownTask;

  /**
   * Same rule as the other stub: it is present only until it is inflated.
   */
  @NonNull
  public final ViewStub moduleDetailViewStubRedPacketAlbum;

  @NonNull
  public final AlbumScrollView sv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final View viewTitle;

  private ModuleDetailPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AlbumBottomView detailBottomContainer,
      @NonNull AlbumConstraintLayout dragLayout, @NonNull TextView moduleBizReadCount,
      @NonNull ViewStub moduleBizViewStubCountDownTask,
      @NonNull ViewStub moduleDetailViewStubRedPacketAlbum, @NonNull AlbumScrollView sv,
      @NonNull TextView tvContent, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvSource, @NonNull TextView tvTitle, @NonNull TextView tvTotalNum,
      @NonNull FrameLayout vContainer, @NonNull CompatViewPager viewPager,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.detailBottomContainer = detailBottomContainer;
    this.dragLayout = dragLayout;
    this.moduleBizReadCount = moduleBizReadCount;
    this.moduleBizViewStubCountDownTask = moduleBizViewStubCountDownTask;
    this.moduleDetailViewStubRedPacketAlbum = moduleDetailViewStubRedPacketAlbum;
    this.sv = sv;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.vContainer = vContainer;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, with parent used only for
    // layout params. The root is then added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_detail_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPhotoDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // Ids are checked in the order written. If module_biz_read_count and view_pager are both
    // missing, the message names module_biz_read_count, because view_pager is never reached.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById walks rootView's children in order and calls findViewById on each. It
      // never matches rootView itself, and it returns the first hit, so with a duplicate id the
      // earliest child subtree wins.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.detail_bottom_container;
      // The result is cast to AlbumBottomView at this assignment. A view that has this id but
      // another class throws ClassCastException rather than returning null.
      AlbumBottomView detailBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomContainer == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      AlbumConstraintLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.module_biz_read_count;
      TextView moduleBizReadCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizReadCount == null) {
        break missingId;
      }

      id = R.id.module_biz_view_stub_count_down_task;
      // Returns null if the stub was already inflated and has left the hierarchy, which ends
      // binding with the missing-id exception.
      ViewStub moduleBizViewStubCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewStubCountDownTask == null) {
        break missingId;
      }

      id = R.id.module_detail_view_stub_red_packet_album;
      // Same inflation-order rule as the previous stub.
      ViewStub moduleDetailViewStubRedPacketAlbum = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewStubRedPacketAlbum == null) {
        break missingId;
      }

      id = R.id.sv;
      // Like the other custom types here, AlbumScrollView must be the exact class or a subclass,
      // or the assignment throws ClassCastException.
      AlbumScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view with this id must be a CompatViewPager or a subclass of it.
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Kept as a plain View, so any view class with this id is accepted.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ModuleDetailPhotoDetailBinding((ConstraintLayout) rootView, clContainer,
          detailBottomContainer, dragLayout, moduleBizReadCount, moduleBizViewStubCountDownTask,
          moduleDetailViewStubRedPacketAlbum, sv, tvContent, tvIndex, tvName, tvSource, tvTitle,
          tvTotalNum, vContainer, viewPager, viewTitle);
    }
    // When control reaches here, id holds the one lookup that returned null. getResourceName
    // renders it as package:type/entry to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
