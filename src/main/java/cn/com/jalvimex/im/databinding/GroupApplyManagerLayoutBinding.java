/*
 * Binds the group_apply_manager_layout layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the list view and the title bar and throws if either is absent.
 * Callers reach the LinearLayout root through getRoot and the two children through membersList and
 * titleBar; all three references are fixed at construction.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class GroupApplyManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView membersList;

  @NonNull
  public final TitleBarLayout titleBar;

  private GroupApplyManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView membersList, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.membersList = membersList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.group_apply_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupApplyManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first
    // missing view. For example, if the list is found but the title bar is not, the block exits
    // with id set to group_apply_title_bar.
    missingId: {
      id = R.id.group_apply_members;
      ListView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.group_apply_title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new GroupApplyManagerLayoutBinding((LinearLayout) rootView, membersList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
