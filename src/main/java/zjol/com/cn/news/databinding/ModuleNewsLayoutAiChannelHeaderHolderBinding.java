/*
 * Wraps the channel header layout, giving its ConstraintLayout root and six child views as final
 * fields: two FrameLayouts, three ImageViews and a RecyclerView. Callers inflate the layout
 * through either inflate overload, which both end in bind, or pass an already inflated view to
 * bind. bind looks each child up by id in a fixed order and either builds the instance or throws,
 * so no half-filled binding is returned.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_channel_header_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiChannelHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopMenuFirst;

  @NonNull
  public final FrameLayout flTopMenuSecond;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTopMenuFirst;

  @NonNull
  public final ImageView ivTopMenuSecond;

  @NonNull
  public final RecyclerView rvBottomMenu;

  /**
   * Private, so instances come only from bind after every argument was found non-null; same-typed
   * parameters such as the three ImageViews would accept a swapped order without a compile error.
   */
  private ModuleNewsLayoutAiChannelHeaderHolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTopMenuFirst, @NonNull FrameLayout flTopMenuSecond, @NonNull ImageView ivBackground, @NonNull ImageView ivTopMenuFirst, @NonNull ImageView ivTopMenuSecond, @NonNull RecyclerView rvBottomMenu) {
    this.rootView = rootView;
    this.flTopMenuFirst = flTopMenuFirst;
    this.flTopMenuSecond = flTopMenuSecond;
    this.ivBackground = ivBackground;
    this.ivTopMenuFirst = ivTopMenuFirst;
    this.ivTopMenuSecond = ivTopMenuSecond;
    this.rvBottomMenu = rvBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiChannelHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiChannelHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_news_layout_ai_channel_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiChannelHeaderHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break leaves id holding the lookup that failed and skips the return; if fl_top_menu_second
    // is absent, id is R.id.fl_top_menu_second and the four later lookups never run.
    missingId: {
      id = R.id.fl_top_menu_first;
      // findChildViewById returns null when no view under rootView has this id; a view with the id
      // but another type throws ClassCastException here instead.
      FrameLayout flTopMenuFirst = ViewBindings.findChildViewById(rootView, id);
      if (flTopMenuFirst == null) {
        break missingId;
      }

      id = R.id.fl_top_menu_second;
      FrameLayout flTopMenuSecond = ViewBindings.findChildViewById(rootView, id);
      if (flTopMenuSecond == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_top_menu_first;
      ImageView ivTopMenuFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenuFirst == null) {
        break missingId;
      }

      id = R.id.iv_top_menu_second;
      ImageView ivTopMenuSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenuSecond == null) {
        break missingId;
      }

      id = R.id.rv_bottom_menu;
      RecyclerView rvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsLayoutAiChannelHeaderHolderBinding((ConstraintLayout) rootView, flTopMenuFirst, flTopMenuSecond, ivBackground, ivTopMenuFirst, ivTopMenuSecond, rvBottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
