/*
 * Binds a layout rooted at a ConstraintLayout and gives typed access to a cancel text view and two
 * RecyclerView lists. inflate loads the layout resource and forwards the root to bind. bind finds
 * each child by ID and builds the instance only when all three are present. A missing child stops
 * binding with an exception that names its resource.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizActivityNewsCardShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizShareCancel;

  /**
   * The two lists are separate RecyclerViews, and this class gives neither an adapter nor a layout
   * manager, so the caller must set both on each list before it shows items.
   */
  @NonNull
  public final RecyclerView moduleBizShareList;

  @NonNull
  public final RecyclerView moduleBizSharePicList;

  private ModuleBizActivityNewsCardShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizShareCancel, @NonNull RecyclerView moduleBizShareList,
      @NonNull RecyclerView moduleBizSharePicList) {
    this.rootView = rootView;
    this.moduleBizShareCancel = moduleBizShareCancel;
    this.moduleBizShareList = moduleBizShareList;
    this.moduleBizSharePicList = moduleBizSharePicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityNewsCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityNewsCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below, and a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_news_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityNewsCardShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, list, picture list, with id tracking the current one; if
    // only module_biz_share_pic_list is absent, the break leaves id on it and the error names that
    // ID.
    missingId: {
      id = R.id.module_biz_share_cancel;
      TextView moduleBizShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizShareCancel == null) {
        break missingId;
      }

      id = R.id.module_biz_share_list;
      RecyclerView moduleBizShareList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizShareList == null) {
        break missingId;
      }

      id = R.id.module_biz_share_pic_list;
      RecyclerView moduleBizSharePicList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizSharePicList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which is the type getRoot
      // returns.
      return new ModuleBizActivityNewsCardShareBinding((ConstraintLayout) rootView,
          moduleBizShareCancel, moduleBizShareList, moduleBizSharePicList);
    }
    // Converts the numeric ID back to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
