/*
 * Wraps the feedback-list layout so callers reach its two text buttons and its RecyclerView
 * through typed fields instead of repeated id lookups. Both inflate overloads create the view tree
 * and pass it to bind, which finds each child once and builds an immutable holder. bind can also
 * be called on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityFeedbackListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNewFeedback;

  @NonNull
  public final TextView btnNewUploadErrorLog;

  @NonNull
  public final RecyclerView recycler;

  private ModuleMeActivityFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNewFeedback, @NonNull TextView btnNewUploadErrorLog,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnNewFeedback = btnNewFeedback;
    this.btnNewUploadErrorLog = btnNewUploadErrorLog;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root gets no layout params from a parent and is attached
   * nowhere; the caller adds it to the screen.
   */
  @NonNull
  public static ModuleMeActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the view itself, because LayoutInflater returns the
   * parent rather than the new view when it attaches, and bind needs the layout root. parent must
   * be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ModuleMeActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_new_feedback;
      TextView btnNewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFeedback == null) {
        break missingId;
      }

      id = R.id.btn_new_upload_error_log;
      TextView btnNewUploadErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUploadErrorLog == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ModuleMeActivityFeedbackListBinding((LinearLayout) rootView, btnNewFeedback,
          btnNewUploadErrorLog, recycler);
    }
    // id still holds the last id tried, so the message carries its full "package:id/name" resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
