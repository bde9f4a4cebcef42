/*
 * Binds the comment action dialog layout: the comment content, a cancel text, action texts for
 * copy, delete, reply and report, and one divider view per action. inflate creates the layout and
 * passes the root to bind. bind checks ten children by id and either assembles the binding or
 * throws naming the first missing id. Every field is final and non-null once constructed, so
 * callers can reach any action or divider without null checks.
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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.comment.R;

public final class ModuleCommentReportDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ReadMoreTextView content;

  /**
   * 复制评论
   */
  @NonNull
  public final TextView copy;

  /**
   * 删除
   */
  @NonNull
  public final TextView delete;

  /**
   * 回复
   */
  @NonNull
  public final TextView reply;

  /**
   * 举报
   */
  @NonNull
  public final TextView report;

  /**
   * Dividers are typed as plain View, so any view class at these ids passes the lookup.
   */
  @NonNull
  public final View dividerCopy;

  @NonNull
  public final View dividerDelete;

  @NonNull
  public final View dividerReply;

  @NonNull
  public final View dividerReport;

  /**
   * bind passes arguments in exactly this order, with the four dividers last, so the parameter
   * list and that call must change together.
   */
  private ModuleCommentReportDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ReadMoreTextView content, @NonNull TextView copy,
      @NonNull TextView delete, @NonNull TextView reply, @NonNull TextView report,
      @NonNull View dividerCopy, @NonNull View dividerDelete, @NonNull View dividerReply,
      @NonNull View dividerReport) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.copy = copy;
    this.delete = delete;
    this.reply = reply;
    this.report = report;
    this.dividerCopy = dividerCopy;
    this.dividerDelete = dividerDelete;
    this.dividerReply = dividerReply;
    this.dividerReport = dividerReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog layout's root, which bind then casts to a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.module_comment_report_dialog_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentReportDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Checks run in this order: cancel, content, copy, delete, reply and report, then the four
    // dividers. A layout missing only the report divider passes nine lookups and throws with that
    // divider's resource name.
    missingId: {
      id = R.id.module_comment_tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_content;
      // The view at this id must be a ReadMoreTextView; a plain TextView would make this
      // assignment throw ClassCastException instead of taking the missing-id path.
      ReadMoreTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.module_comment_view_divider_copy;
      View dividerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dividerCopy == null) {
        break missingId;
      }

      id = R.id.module_comment_view_divider_delete;
      View dividerDelete = ViewBindings.findChildViewById(rootView, id);
      if (dividerDelete == null) {
        break missingId;
      }

      id = R.id.module_comment_view_divider_reply;
      View dividerReply = ViewBindings.findChildViewById(rootView, id);
      if (dividerReply == null) {
        break missingId;
      }

      id = R.id.module_comment_view_divider_report;
      View dividerReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerReport == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the remaining requirement is that the root is
      // a ConstraintLayout, or this cast throws.
      return new ModuleCommentReportDialogFragmentBinding((ConstraintLayout) rootView, cancel,
          content, copy, delete, reply, report, dividerCopy, dividerDelete, dividerReply,
          dividerReport);
    }
    // Only a break reaches this line, so id names the first child in the check order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
