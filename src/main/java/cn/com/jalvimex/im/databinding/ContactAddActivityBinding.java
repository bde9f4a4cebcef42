/*
 * Holds the views of the contact_add_activity resource in final public fields: a LinearLayout root
 * with a TitleBarLayout, an EditText, eight TextViews, an ImageView, a RelativeLayout and a
 * ShadeImageView. bind resolves all thirteen IDs one at a time, in the alphabetical order of the
 * ID names. Only after every lookup succeeds does it call the private constructor, so each public
 * field is non-null for the binding's lifetime. The inflate overloads are a convenience over bind;
 * code that already has this tree can call bind on it directly.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.ShadeImageView;

public final class ContactAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendAccountView;

  @NonNull
  public final TextView friendAccountTagView;

  @NonNull
  public final RelativeLayout friendDetailLayout;

  /**
   * Declared as ShadeImageView, so the view with ID friend_icon must be that class or a subclass.
   * A plain ImageView there would make bind fail with ClassCastException.
   */
  @NonNull
  public final ShadeImageView friendIconView;

  @NonNull
  public final TextView friendNickNameView;

  @NonNull
  public final TextView groupTypeView;

  @NonNull
  public final TextView groupTypeTagView;

  @NonNull
  public final TextView idLabelView;

  @NonNull
  public final ImageView imgvDelete;

  @NonNull
  public final TextView notFoundTip;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  /**
   * titleBar is the last constructor argument but the first ID looked up. When several views are
   * absent, the error therefore names add_friend_titlebar before any other.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  private ContactAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendAccountView, @NonNull TextView friendAccountTagView,
      @NonNull RelativeLayout friendDetailLayout, @NonNull ShadeImageView friendIconView,
      @NonNull TextView friendNickNameView, @NonNull TextView groupTypeView,
      @NonNull TextView groupTypeTagView, @NonNull TextView idLabelView,
      @NonNull ImageView imgvDelete, @NonNull TextView notFoundTip,
      @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.friendAccountView = friendAccountView;
    this.friendAccountTagView = friendAccountTagView;
    this.friendDetailLayout = friendDetailLayout;
    this.friendIconView = friendIconView;
    this.friendNickNameView = friendNickNameView;
    this.groupTypeView = groupTypeView;
    this.groupTypeTagView = groupTypeTagView;
    this.idLabelView = idLabelView;
    this.imgvDelete = imgvDelete;
    this.notFoundTip = notFoundTip;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // LinearLayout. Attaching is done separately, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.contact_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAddActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it holds exactly the ID that
      // failed. For example, if only search_edit is absent, the twelve earlier lookups succeed and
      // the message names search_edit.
      id = R.id.add_friend_titlebar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccountView = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountView == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTagView = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTagView == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailLayout == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ShadeImageView friendIconView = ViewBindings.findChildViewById(rootView, id);
      if (friendIconView == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (friendNickNameView == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupTypeView = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeView == null) {
        break missingId;
      }

      id = R.id.group_type_tag;
      TextView groupTypeTagView = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeTagView == null) {
        break missingId;
      }

      id = R.id.id_label;
      TextView idLabelView = ViewBindings.findChildViewById(rootView, id);
      if (idLabelView == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Arguments follow constructor order, which differs from lookup order. Several TextView
      // parameters sit side by side, so swapping two would still compile but would bind a field to
      // the wrong view. Any change to either list must keep each view matched to its field by
      // position.
      return new ContactAddActivityBinding((LinearLayout) rootView, friendAccountView,
          friendAccountTagView, friendDetailLayout, friendIconView, friendNickNameView,
          groupTypeView, groupTypeTagView, idLabelView, imgvDelete, notFoundTip, searchButton,
          searchEdit, titleBar);
    }
    // getResourceName gives the full package:type/entry name of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
