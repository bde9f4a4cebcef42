/*
 * Binds a comment-list footer layout rooted at a RelativeLayout. It exposes a loading image inside
 * its own container, a footer row, a show-more row with its text, and a put-away row. The inflate
 * overloads produce the root and delegate to bind. bind checks six children by id in order and
 * builds the binding only if all exist; otherwise it throws naming the first missing id. The
 * binding holds nothing beyond these final view references and the root.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentLayoutItemCommentFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView footerLoading;

  @NonNull
  public final RelativeLayout footerLoadingContainer;

  @NonNull
  public final LinearLayout putAway;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final TextView showMoreText;

  /**
   * Parameter order differs from field order: footerLoading comes before footer, and the loading
   * container comes fifth. bind passes its arguments in this parameter order, so any reordering
   * here must be matched in that call.
   */
  private ModuleCommentLayoutItemCommentFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView footerLoading, @NonNull LinearLayout footer,
      @NonNull LinearLayout putAway, @NonNull LinearLayout showMore,
      @NonNull RelativeLayout footerLoadingContainer, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerLoading = footerLoading;
    this.footerLoadingContainer = footerLoadingContainer;
    this.putAway = putAway;
    this.showMore = showMore;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentLayoutItemCommentFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentLayoutItemCommentFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root and not the parent, which is what
    // bind expects to cast.
    View root = inflater.inflate(R.layout.module_comment_layout_item_comment_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentLayoutItemCommentFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Ids are checked in the order written: iv_footer_loading, ll_footer, ll_put_away,
    // ll_show_more, rl_footer_loading, tv_show_more. If only the show-more text is missing, five
    // lookups succeed and the exception names the sixth id.
    missingId: {
      id = R.id.module_comment_iv_footer_loading;
      ImageView footerLoading = ViewBindings.findChildViewById(rootView, id);
      if (footerLoading == null) {
        break missingId;
      }

      id = R.id.module_comment_ll_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.module_comment_ll_put_away;
      LinearLayout putAway = ViewBindings.findChildViewById(rootView, id);
      if (putAway == null) {
        break missingId;
      }

      id = R.id.module_comment_ll_show_more;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.module_comment_rl_footer_loading;
      RelativeLayout footerLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerLoadingContainer == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_show_more;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have already succeeded.
      return new ModuleCommentLayoutItemCommentFooterBinding((RelativeLayout) rootView,
          footerLoading, footer, putAway, showMore, footerLoadingContainer, showMoreText);
    }
    // Only reached through a break; id holds the failed lookup's id, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
