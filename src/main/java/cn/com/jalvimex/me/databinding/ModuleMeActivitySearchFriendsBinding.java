/*
 * Binds the friend search layout, rooted in a ConstraintLayout, to five typed children. inflate
 * loads R.layout.module_me_activity_search_friends and hands the root to bind. bind looks up the
 * cancel button, clear button, container, search bar and input in that order. It stops at the
 * first missing view and throws a NullPointerException naming it. Only a complete set reaches the
 * private constructor, so every public field is non-null.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivitySearchFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final EditText inputSearch;

  /**
   * Parameters arrive in the same order bind resolves them; changing one list without the call in
   * bind would misassign views of the same type.
   */
  private ModuleMeActivitySearchFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClearText,
      @NonNull FrameLayout container, @NonNull LinearLayout containerSearch,
      @NonNull EditText inputSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearText = btnClearText;
    this.container = container;
    this.containerSearch = containerSearch;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivitySearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivitySearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the returned view is the layout root. When
    // attachToParent is true, the root is added by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_activity_search_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivitySearchFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear_text;
      ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      // This container is a FrameLayout child found by id, unlike the rank container binding,
      // where container is the root itself.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_search;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to ConstraintLayout last, so
      // a root of another type throws ClassCastException rather than a missing-view error.
      return new ModuleMeActivitySearchFriendsBinding((ConstraintLayout) rootView, btnCancel,
          btnClearText, container, containerSearch, inputSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
