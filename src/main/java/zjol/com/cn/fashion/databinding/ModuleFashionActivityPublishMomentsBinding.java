/*
 * Binds the publish moments layout. bind looks up nineteen required children under the root
 * ConstraintLayout and hands them all to the private constructor. They include a rich text editor,
 * an image RecyclerView, a scroll view, a watermark SwitchView inside its own ConstraintLayout
 * group, and two ViewStubs. inflate creates the root and always ends in bind. Every path therefore
 * either yields a binding whose fields are all non-null or throws a NullPointerException naming
 * the first missing id.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.NoFocusNestedScrollView;
import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;

import zjol.com.cn.fashion.R;

/**
 * A view binding class for the layout: <tt>R.layout.module_fashion_activity_publish_moments</tt>
 */
public final class ModuleFashionActivityPublishMomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final RichEditText etContent;

  @NonNull
  public final RecyclerView imagesListView;

  /**
   * ImageFilterView comes from ConstraintLayout's utils package, and the child under
   * iv_circles_logo must be of that class.
   */
  @NonNull
  public final ImageFilterView ivCirclesLogo;

  @NonNull
  public final View lineTop;

  @NonNull
  public final NoFocusNestedScrollView moduleFashionSv;

  @NonNull
  public final TextView moduleFashionTvSelectUser;

  @NonNull
  public final TextView selectTopic;

  @NonNull
  public final SwitchView switcherWaterMark;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView tvCirclesName;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final View viewImageDivider;

  /**
   * Typed as plain View, so any view class may sit under view_loading. The other bindings here use
   * the same id, but each lookup is scoped to its own root.
   */
  @NonNull
  public final View viewLoading;

  @NonNull
  public final View viewWaterMarkDivider;

  /**
   * A ViewStub leaves the hierarchy when inflated, so this field keeps pointing at the detached
   * stub. bind has to run while both stubs are still uninflated, or their lookups no longer find a
   * ViewStub.
   */
  @NonNull
  public final ViewStub vsSelectBoard;

  @NonNull
  public final ViewStub vsSelectCircles;

  /**
   * A nested ConstraintLayout found by id like any child. It is separate from rootView, which is
   * the layout's top view.
   */
  @NonNull
  public final ConstraintLayout waterMarkGroup;

  private ModuleFashionActivityPublishMomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPublish, @NonNull RichEditText etContent,
      @NonNull RecyclerView imagesListView, @NonNull ImageFilterView ivCirclesLogo,
      @NonNull View lineTop, @NonNull NoFocusNestedScrollView moduleFashionSv,
      @NonNull TextView moduleFashionTvSelectUser, @NonNull TextView selectTopic,
      @NonNull SwitchView switcherWaterMark, @NonNull TextView textNum,
      @NonNull TextView tvCirclesName, @NonNull TextView tvWaterMark,
      @NonNull View viewImageDivider, @NonNull View viewLoading,
      @NonNull View viewWaterMarkDivider, @NonNull ViewStub vsSelectBoard,
      @NonNull ViewStub vsSelectCircles, @NonNull ConstraintLayout waterMarkGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.imagesListView = imagesListView;
    this.ivCirclesLogo = ivCirclesLogo;
    this.lineTop = lineTop;
    this.moduleFashionSv = moduleFashionSv;
    this.moduleFashionTvSelectUser = moduleFashionTvSelectUser;
    this.selectTopic = selectTopic;
    this.switcherWaterMark = switcherWaterMark;
    this.textNum = textNum;
    this.tvCirclesName = tvCirclesName;
    this.tvWaterMark = tvWaterMark;
    this.viewImageDivider = viewImageDivider;
    this.viewLoading = viewLoading;
    this.viewWaterMarkDivider = viewWaterMarkDivider;
    this.vsSelectBoard = vsSelectBoard;
    this.vsSelectCircles = vsSelectCircles;
    this.waterMarkGroup = waterMarkGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionActivityPublishMomentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionActivityPublishMomentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its parent's LayoutParams. The
    // addView below then attaches it only when asked, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.module_fashion_activity_publish_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionActivityPublishMomentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this fixed order, and id tracks the current one. A layout that lacks only
      // view_loading passes fourteen lookups and breaks on the fifteenth with id set to
      // view_loading. The message names that resource, and the four lookups after it are not
      // checked.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      // A child of the wrong class under an id throws ClassCastException at this typed assignment,
      // not the missing-view exception.
      RichEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imagesListView;
      RecyclerView imagesListView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListView == null) {
        break missingId;
      }

      id = R.id.iv_circles_logo;
      ImageFilterView ivCirclesLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclesLogo == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.module_fashion_sv;
      NoFocusNestedScrollView moduleFashionSv = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionSv == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_select_user;
      TextView moduleFashionTvSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionTvSelectUser == null) {
        break missingId;
      }

      id = R.id.selectTopic;
      TextView selectTopic = ViewBindings.findChildViewById(rootView, id);
      if (selectTopic == null) {
        break missingId;
      }

      id = R.id.switcherWaterMark;
      SwitchView switcherWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (switcherWaterMark == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.tv_circles_name;
      TextView tvCirclesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclesName == null) {
        break missingId;
      }

      id = R.id.tvWaterMark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.view_image_divider;
      View viewImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewImageDivider == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_water_mark_divider;
      View viewWaterMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewWaterMarkDivider == null) {
        break missingId;
      }

      id = R.id.vs_select_board;
      // Found by the stub's own id, which exists in the tree only before the stub is inflated.
      ViewStub vsSelectBoard = ViewBindings.findChildViewById(rootView, id);
      if (vsSelectBoard == null) {
        break missingId;
      }

      id = R.id.vs_select_circles;
      ViewStub vsSelectCircles = ViewBindings.findChildViewById(rootView, id);
      if (vsSelectCircles == null) {
        break missingId;
      }

      id = R.id.waterMarkGroup;
      ConstraintLayout waterMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkGroup == null) {
        break missingId;
      }

      // Arguments are positional, and many share the TextView or View type. Reordering them still
      // compiles but binds views to the wrong fields, so keep this list in constructor order.
      return new ModuleFashionActivityPublishMomentsBinding((ConstraintLayout) rootView, btnCancel,
          btnPublish, etContent, imagesListView, ivCirclesLogo, lineTop, moduleFashionSv,
          moduleFashionTvSelectUser, selectTopic, switcherWaterMark, textNum, tvCirclesName,
          tvWaterMark, viewImageDivider, viewLoading, viewWaterMarkDivider, vsSelectBoard,
          vsSelectCircles, waterMarkGroup);
    }
    // getResourceName turns the numeric id back into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
