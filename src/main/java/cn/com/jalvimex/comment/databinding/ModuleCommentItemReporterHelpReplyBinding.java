/*
 * Binds the reporter help reply item layout: a RelativeLayout root holding a LinearLayout
 * container, a CardView, avatar, nickname and time views, a ReadMoreTextView for the content and a
 * RecyclerView for pictures. inflate builds the tree and hands the root to bind. bind checks seven
 * children by ID and uses the root itself as contentLayout. A missing child stops binding and
 * raises an exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemReporterHelpReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under module_comment_cl_container but typed as LinearLayout; a view of another type
   * under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final ReadMoreTextView contentText;

  @NonNull
  public final TextView nicknameText;

  /**
   * bind sets no adapter or layout manager on it, and a RecyclerView without them shows no items.
   */
  @NonNull
  public final RecyclerView picListView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView timeText;

  private ModuleCommentItemReporterHelpReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView avatarImage,
      @NonNull CardView containerCard, @NonNull ReadMoreTextView contentText,
      @NonNull TextView nicknameText, @NonNull RecyclerView picListView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.containerCard = containerCard;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
    this.picListView = picListView;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params while
    // returning the item's own RelativeLayout for bind.
    View root = inflater.inflate(R.layout.module_comment_item_reporter_help_reply, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_comment_cl_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.module_comment_reporter_help_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_comment_reporter_help_container;
      CardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.module_comment_reporter_help_content;
      ReadMoreTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_comment_reporter_help_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.module_comment_reporter_help_pic_list;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      // Taken from the root itself, between lookups, because findChildViewById searches only
      // descendants and could not return the root. A root that is not a RelativeLayout throws
      // ClassCastException here, before the time lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.module_comment_reporter_help_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ModuleCommentItemReporterHelpReplyBinding((RelativeLayout) rootView, containerLayout,
          avatarImage, containerCard, contentText, nicknameText, picListView, contentLayout, timeText);
    }
    // id still holds the failing lookup's ID, for example R.id.module_comment_reporter_help_time
    // when only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
