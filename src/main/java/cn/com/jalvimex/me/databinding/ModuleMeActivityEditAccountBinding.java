/*
 * Inflates the module_me_activity_edit_account layout and holds its ScrollView root and six
 * ItemLayout rows found by id. Both inflate overloads hand the new view to bind, which either
 * returns an instance with every row set or throws a NullPointerException naming the first id not
 * found. Callers set content with getRoot and reach the rows through the public fields.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ModuleMeActivityEditAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootLayout;

  @NonNull
  public final ItemLayout accountCancellation;

  @NonNull
  public final ItemLayout changePassword;

  @NonNull
  public final ItemLayout phoneNumber;

  @NonNull
  public final ItemLayout qq;

  @NonNull
  public final ItemLayout weibo;

  @NonNull
  public final ItemLayout weixin;

  private ModuleMeActivityEditAccountBinding(@NonNull ScrollView rootLayout,
      @NonNull ItemLayout accountCancellation, @NonNull ItemLayout changePassword,
      @NonNull ItemLayout phoneNumber, @NonNull ItemLayout qq, @NonNull ItemLayout weibo,
      @NonNull ItemLayout weixin) {
    this.rootLayout = rootLayout;
    this.accountCancellation = accountCancellation;
    this.changePassword = changePassword;
    this.phoneNumber = phoneNumber;
    this.qq = qq;
    this.weibo = weibo;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMeActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value the inflated ScrollView rather
    // than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_me_activity_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityEditAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Rows are checked in this order; if both module_me_item_qq and module_me_item_weixin were
      // absent, id would stop at module_me_item_qq and that name would be reported.
      id = R.id.module_me_item_account_cancellation;
      // findChildViewById is generic, so the ItemLayout type is checked by a cast at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      ItemLayout accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      id = R.id.module_me_item_change_password;
      ItemLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.module_me_item_phone_number;
      ItemLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.module_me_item_qq;
      ItemLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.module_me_item_weibo;
      ItemLayout weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.module_me_item_weixin;
      ItemLayout weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      return new ModuleMeActivityEditAccountBinding((ScrollView) rootView, accountCancellation,
          changePassword, phoneNumber, qq, weibo, weixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
