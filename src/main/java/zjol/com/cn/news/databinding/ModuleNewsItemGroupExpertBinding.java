/*
 * Gives typed access to the five views of the group expert item under a ConstraintLayout root: a
 * portrait image, a tag text, nickname and description texts, and a plain background View. Views
 * come either from inflate or from an already inflated root passed to bind. bind resolves the
 * children in a fixed order and either returns a complete binding or throws, so no field is ever
 * null.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

public final class ModuleNewsItemGroupExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final TextView moduleNewsTvTag;

  /**
   * Typed only as View, so the lookup accepts a view of any type with this id.
   */
  @NonNull
  public final View moduleNewsViewBg;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserNickname;

  private ModuleNewsItemGroupExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserPortrait, @NonNull TextView moduleNewsTvTag,
      @NonNull View moduleNewsViewBg, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.moduleNewsTvTag = moduleNewsTvTag;
    this.moduleNewsViewBg = moduleNewsViewBg;
    this.tvUserDes = tvUserDes;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemGroupExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemGroupExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. An attach request is honoured afterwards with addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_item_group_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemGroupExpertBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Lookups go
    // portrait, tag, background, description, nickname, so if both the tag and the nickname are
    // absent the message names the tag.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.module_news_tv_tag;
      TextView moduleNewsTvTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvTag == null) {
        break missingId;
      }

      id = R.id.module_news_view_bg;
      View moduleNewsViewBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewBg == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all five children are found.
      return new ModuleNewsItemGroupExpertBinding((ConstraintLayout) rootView, ivUserPortrait,
          moduleNewsTvTag, moduleNewsViewBg, tvUserDes, tvUserNickname);
    }
    // Turns the last requested id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
