/*
 * Binds the H5 container layout, whose ConstraintLayout root holds a vote-comment text view and a
 * CommonWebView. inflate creates the layout and passes its root to bind. bind resolves the two
 * children and fails with the missing id's resource name if either is absent.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleCommentLayoutH5ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView voteComment;

  @NonNull
  public final CommonWebView webView;

  private ModuleCommentLayoutH5ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView voteComment,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.voteComment = voteComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentLayoutH5ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentLayoutH5ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to a ConstraintLayout;
    // attaching to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.module_comment_layout_h5_container, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentLayoutH5ContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // No lookup is needed because the root itself serves as the container. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_comment_tv_vote_comment;
      TextView voteComment = ViewBindings.findChildViewById(rootView, id);
      if (voteComment == null) {
        break missingId;
      }

      id = R.id.module_comment_web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleCommentLayoutH5ContainerBinding((ConstraintLayout) rootView, container,
          voteComment, webView);
    }
    // id holds whichever of the two child ids failed; a wrong root type never reaches this line
    // because the cast throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
