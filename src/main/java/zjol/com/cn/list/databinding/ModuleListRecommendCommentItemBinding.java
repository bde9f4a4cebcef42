/*
 * Gives typed access to a layout whose CardView root holds three TextViews, a ReadMoreTextView,
 * three ImageViews, a LinearLayout and a ConstraintLayout. Both inflate overloads end in bind,
 * which looks up nine children by ID in a fixed order and throws on the first one missing. The
 * card container field is not looked up; it is the root itself. The private constructor runs only
 * after every lookup succeeds, so all ten public fields are non-null.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;

/**
 * ModuleListRecommendCommentItemBinding 是布局 module_list_recommend_comment_item
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fashionAddComment;

  @NonNull
  public final ReadMoreTextView fashionCommentContent;

  @NonNull
  public final TextView fashionCommentNewsTitle;

  @NonNull
  public final TextView fashionCommentUserName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  /**
   * Holds the same CardView object as rootView, so anything set through this field changes the
   * whole item root.
   */
  @NonNull
  public final CardView moduleListCardContainer;

  @NonNull
  public final LinearLayout moduleListFashionAddCommentContainer;

  @NonNull
  public final ImageView moduleListOfficialCert;

  @NonNull
  public final ConstraintLayout moduleListRlCommentUser;

  private ModuleListRecommendCommentItemBinding(@NonNull CardView rootView,
      @NonNull TextView fashionAddComment, @NonNull ReadMoreTextView fashionCommentContent,
      @NonNull TextView fashionCommentNewsTitle, @NonNull TextView fashionCommentUserName,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCert,
      @NonNull CardView moduleListCardContainer,
      @NonNull LinearLayout moduleListFashionAddCommentContainer,
      @NonNull ImageView moduleListOfficialCert,
      @NonNull ConstraintLayout moduleListRlCommentUser) {
    this.rootView = rootView;
    this.fashionAddComment = fashionAddComment;
    this.fashionCommentContent = fashionCommentContent;
    this.fashionCommentNewsTitle = fashionCommentNewsTitle;
    this.fashionCommentUserName = fashionCommentUserName;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.moduleListCardContainer = moduleListCardContainer;
    this.moduleListFashionAddCommentContainer = moduleListFashionAddCommentContainer;
    this.moduleListOfficialCert = moduleListOfficialCert;
    this.moduleListRlCommentUser = moduleListRlCommentUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root; every child field sits inside it, so this is the view to place in
    // a container.
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it,
    // while the explicit addView below does the attaching. That needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommentItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, fashion_add_comment first and module_list_rl_comment_user last.
      // id is reassigned before each one, so a break reports exactly the view that was not found.
      id = R.id.fashion_add_comment;
      TextView fashionAddComment = ViewBindings.findChildViewById(rootView, id);
      if (fashionAddComment == null) {
        break missingId;
      }

      id = R.id.fashion_comment_content;
      // If the view under this ID is not a ReadMoreTextView, the assignment throws
      // ClassCastException instead of reaching the null check.
      ReadMoreTextView fashionCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (fashionCommentContent == null) {
        break missingId;
      }

      id = R.id.fashion_comment_news_title;
      TextView fashionCommentNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fashionCommentNewsTitle == null) {
        break missingId;
      }

      id = R.id.fashion_comment_user_name;
      TextView fashionCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (fashionCommentUserName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      // The card container needs no lookup because the root itself is reused, so no ID check can
      // fail for it. The cast throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;
      id = R.id.module_list_fashion_add_comment_container;
      LinearLayout moduleListFashionAddCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListFashionAddCommentContainer == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView moduleListOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleListOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_list_rl_comment_user;
      ConstraintLayout moduleListRlCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleListRlCommentUser == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside cardView, so rootView and
      // moduleListCardContainer end up as one object.
      return new ModuleListRecommendCommentItemBinding((CardView) rootView, fashionAddComment,
          fashionCommentContent, fashionCommentNewsTitle, fashionCommentUserName, ivAvatar, ivCert,
          cardView, moduleListFashionAddCommentContainer, moduleListOfficialCert,
          moduleListRlCommentUser);
    }
    // After a break, id still holds the failed ID: R.id.iv_cert when ivCert was null, for example.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
