/*
 * Binds chat_pop_menu_layout, the pop menu panel whose LinearLayout root holds the menu list, a
 * divider, a face grid with its container and page indicator, and a row of recent faces. inflate
 * builds the tree and hands it to bind, which finds six children by id and builds the binding only
 * when all are present. profileInfoLayout is not looked up: it is the root itself, so it can never
 * be missing. A failed lookup throws a NullPointerException naming the first absent id.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.component.face.EmojiIndicatorView;

public final class ChatPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatPopMenuContentView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final RecyclerView faceGrid;

  @NonNull
  public final LinearLayout faceGridLl;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  /**
   * Refers to the same object as rootView, so changes made through this field and through getRoot
   * act on one view.
   */
  @NonNull
  public final LinearLayout profileInfoLayout;

  @NonNull
  public final RecyclerView recentFaces;

  /**
   * Private; instances come only from bind, which passes the root twice, once as rootView and once
   * as profileInfoLayout.
   */
  private ChatPopMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatPopMenuContentView, @NonNull View divideLine,
      @NonNull RecyclerView faceGrid, @NonNull LinearLayout faceGridLl,
      @NonNull EmojiIndicatorView faceIndicator, @NonNull LinearLayout profileInfoLayout,
      @NonNull RecyclerView recentFaces) {
    this.rootView = rootView;
    this.chatPopMenuContentView = chatPopMenuContentView;
    this.divideLine = divideLine;
    this.faceGrid = faceGrid;
    this.faceGridLl = faceGridLl;
    this.faceIndicator = faceIndicator;
    this.profileInfoLayout = profileInfoLayout;
    this.recentFaces = recentFaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in order, from chat_pop_menu_content_view through face_indicator and then
   * recent_faces; the first null breaks out with id naming it. For example, if face_grid is
   * absent, the two views found before it are dropped and the message names face_grid.
   */
  @NonNull
  public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.chat_pop_menu_content_view;
      RecyclerView chatPopMenuContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatPopMenuContentView == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.face_grid;
      RecyclerView faceGrid = ViewBindings.findChildViewById(rootView, id);
      if (faceGrid == null) {
        break missingId;
      }

      id = R.id.face_grid_ll;
      LinearLayout faceGridLl = ViewBindings.findChildViewById(rootView, id);
      if (faceGridLl == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      // Casts the root rather than searching for a child, so no id is set and no null check is
      // needed; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout profileInfoLayout = (LinearLayout) rootView;

      id = R.id.recent_faces;
      RecyclerView recentFaces = ViewBindings.findChildViewById(rootView, id);
      if (recentFaces == null) {
        break missingId;
      }

      // All six looked-up views are non-null at this point, and the root cast repeats the one
      // already done for profileInfoLayout.
      return new ChatPopMenuLayoutBinding((LinearLayout) rootView, chatPopMenuContentView,
          divideLine, faceGrid, faceGridLl, faceIndicator, profileInfoLayout, recentFaces);
    }
    // id still holds the last id assigned before the break, so the reported name is the missing
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
