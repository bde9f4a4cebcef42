/*
 * Binds the safety tips dialog layout, a ConstraintLayout root with four TextViews: a close
 * control, two plain numbered text views and the tips text. inflate builds the tree from the
 * layout resource and passes it to bind. bind finds the four views in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ImDialogSafetyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under im_tv_close, not under an id matching the field name.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tipsText;

  private ImDialogSafetyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeText, @NonNull TextView textView31, @NonNull TextView textView34,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_safety_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogSafetyTipsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Order of lookups decides the reported id: close, textView31, textView34, then tips_text.
    missingId: {
      id = R.id.im_tv_close;
      // The id, not the field name, is what is searched, so a layout whose close view uses any id
      // other than im_tv_close fails here.
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImDialogSafetyTipsBinding((ConstraintLayout) rootView, closeText, textView31,
          textView34, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
