/*
 * Ties a ConstraintLayout-rooted layout to five typed child views: two ImageViews and three
 * TextViews. Both inflate overloads produce the root view and hand it to bind. bind finds each
 * child by id and builds the binding through the private constructor, so every returned instance
 * holds a non-null reference in each field. A missing child makes bind throw a
 * NullPointerException naming that id, so a caller gets either a complete binding or none.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListLayoutSearchRecommendShortVideoSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publish;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ModuleListLayoutSearchRecommendShortVideoSingleBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull ImageView picture,
      @NonNull TextView content, @NonNull TextView name, @NonNull TextView publish) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.picture = picture;
    this.content = content;
    this.name = name;
    this.publish = publish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // width and height attributes are not applied until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching layout params
    // without adding the view. Attachment is done by hand just below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.module_list_layout_search_recommend_short_video_single, parent, false);
    // If attachToParent is true and parent is null, the next line throws a NullPointerException,
    // so parent must be non-null whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five children are found. A root of
      // another type therefore fails with a ClassCastException rather than the missing-id message.
      return new ModuleListLayoutSearchRecommendShortVideoSingleBinding((ConstraintLayout) rootView,
          avatar, picture, content, name, publish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
