/*
 * Binds the recommend-vote layout, exposing its header, title, subtitle, comment-count and hint
 * texts, a flipper, a web view and further views as final fields. Either inflate overload inflates
 * R.layout.module_list_recommend_vote and forwards the root to bind. bind resolves ten child ids
 * in a fixed order and builds the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first absent id. contentLayout is not looked up by id: it is the
 * root itself, so contentLayout and getRoot return one and the same view.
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

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.ui.widget.CustomAdapterViewFlipper;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView commentHintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView voteCommentText;

  /**
   * Declared as plain View, so the layout's element under R.id.module_list_view_comment may be of
   * any view class; using a subclass API requires a cast.
   */
  @NonNull
  public final View commentView;

  @NonNull
  public final CustomAdapterViewFlipper flipper;

  @NonNull
  public final CommonWebView webView;

  /**
   * Private; instances exist only through bind, once all ten looked-up views are present.
   */
  private ModuleListRecommendVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView commentImage,
      @NonNull ImageView headerImage, @NonNull RecommendTitleView recommendTitle,
      @NonNull TextView commentCountText, @NonNull TextView commentHintText,
      @NonNull TextView subtitleText, @NonNull TextView voteCommentText, @NonNull View commentView,
      @NonNull CustomAdapterViewFlipper flipper, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.commentImage = commentImage;
    this.headerImage = headerImage;
    this.recommendTitle = recommendTitle;
    this.commentCountText = commentCountText;
    this.commentHintText = commentHintText;
    this.subtitleText = subtitleText;
    this.voteCommentText = voteCommentText;
    this.commentView = commentView;
    this.flipper = flipper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching, so bind sees the inflated
    // root. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.module_list_recommend_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on break, it still names the view that was not
      // found. If both module_list_iv_comment and module_list_web_view are absent, the message
      // names module_list_iv_comment.
      id = R.id.module_list_iv_comment;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_title;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.module_list_tv_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_comment_hint;
      TextView commentHintText = ViewBindings.findChildViewById(rootView, id);
      if (commentHintText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_vote_comment;
      TextView voteCommentText = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentText == null) {
        break missingId;
      }

      id = R.id.module_list_view_comment;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.module_list_view_flipper;
      // findChildViewById's generic return type is inferred as CustomAdapterViewFlipper here, so a
      // view with this id of another class causes a ClassCastException at assignment instead of a
      // null.
      CustomAdapterViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.module_list_web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleListRecommendVoteBinding((ConstraintLayout) rootView, contentLayout,
          commentImage, headerImage, recommendTitle, commentCountText, commentHintText,
          subtitleText, voteCommentText, commentView, flipper, webView);
    }
    // Reached only by a break; getResourceName gives the package-qualified name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
