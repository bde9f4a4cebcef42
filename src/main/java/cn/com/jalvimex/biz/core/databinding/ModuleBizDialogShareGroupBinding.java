/*
 * Holds direct references to six views of the module_biz_dialog_share_group layout, whose root is
 * a LinearLayout: an ImageView, two RelativeLayouts, a RecyclerView, a TextView and one plain
 * View. inflate creates the tree and delegates to bind, which finds each id below the root and
 * builds the binding only when all six are present.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogShareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleBizIvGroupBack;

  @NonNull
  public final RelativeLayout moduleBizRlGroupHeader;

  @NonNull
  public final RelativeLayout moduleBizRlGroupTitle;

  @NonNull
  public final RecyclerView moduleBizRvGroupList;

  @NonNull
  public final TextView moduleBizTvJoinedGroup;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its presence is
   * checked, not its class.
   */
  @NonNull
  public final View moduleBizViewGroupIndicator;

  /**
   * Private; bind passes every view only after confirming none is null.
   */
  private ModuleBizDialogShareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleBizIvGroupBack,
      @NonNull RelativeLayout moduleBizRlGroupHeader,
      @NonNull RelativeLayout moduleBizRlGroupTitle, @NonNull RecyclerView moduleBizRvGroupList,
      @NonNull TextView moduleBizTvJoinedGroup, @NonNull View moduleBizViewGroupIndicator) {
    this.rootView = rootView;
    this.moduleBizIvGroupBack = moduleBizIvGroupBack;
    this.moduleBizRlGroupHeader = moduleBizRlGroupHeader;
    this.moduleBizRlGroupTitle = moduleBizRlGroupTitle;
    this.moduleBizRvGroupList = moduleBizRvGroupList;
    this.moduleBizTvJoinedGroup = moduleBizTvJoinedGroup;
    this.moduleBizViewGroupIndicator = moduleBizViewGroupIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for creating the root's layout params; attaching is never done
    // by the inflater here but by the explicit addView below.
    View root = inflater.inflate(R.layout.module_biz_dialog_share_group, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogShareGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_iv_group_back;
      ImageView moduleBizIvGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvGroupBack == null) {
        break missingId;
      }

      id = R.id.module_biz_rl_group_header;
      // A view with this id that is not a RelativeLayout fails at this assignment with
      // ClassCastException, since the generic result is cast to the declared type.
      RelativeLayout moduleBizRlGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlGroupHeader == null) {
        break missingId;
      }

      id = R.id.module_biz_rl_group_title;
      RelativeLayout moduleBizRlGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlGroupTitle == null) {
        break missingId;
      }

      id = R.id.module_biz_rv_group_list;
      RecyclerView moduleBizRvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvGroupList == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_joined_group;
      TextView moduleBizTvJoinedGroup = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvJoinedGroup == null) {
        break missingId;
      }

      id = R.id.module_biz_view_group_indicator;
      View moduleBizViewGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewGroupIndicator == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a LinearLayout or the
      // cast throws.
      return new ModuleBizDialogShareGroupBinding((LinearLayout) rootView, moduleBizIvGroupBack,
          moduleBizRlGroupHeader, moduleBizRlGroupTitle, moduleBizRvGroupList, moduleBizTvJoinedGroup,
          moduleBizViewGroupIndicator);
    }
    // id still holds the first failed lookup. For example, if both module_biz_rv_group_list and
    // module_biz_view_group_indicator are missing, id holds module_biz_rv_group_list, whose
    // resource name is then built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
