/*
 * Binds the follow-empty layout's views to typed fields so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by id, casts the root, and returns one holder, or it throws naming the first
 * absent id. All holder fields are final and set once in the private constructor, so a binding can
 * only come from inflate or bind.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutFollowEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView followColumnText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ModuleNewsLayoutFollowEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView followColumnText,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.followColumnText = followColumnText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutFollowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params. Attaching
    // happens below, and only on request; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.module_news_layout_follow_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutFollowEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.module_news_follow_column;
      TextView followColumnText = ViewBindings.findChildViewById(rootView, id);
      if (followColumnText == null) {
        break missingId;
      }

      // The root itself doubles as contentLayout, so contentLayout and getRoot() return the same
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ModuleNewsLayoutFollowEmptyBinding((LinearLayout) rootView, iconView,
          followColumnText, contentLayout, contentText);
    }
    // Example: if iv_icon is found but module_news_follow_column is not, id still holds the
    // latter. The message then ends with that resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
