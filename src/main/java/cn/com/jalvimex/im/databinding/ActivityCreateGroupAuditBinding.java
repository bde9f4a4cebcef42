/*
 * Binds the group-creation audit screen, which holds a confirm button, a content text, a state
 * icon and a title. inflate builds R.layout.activity_create_group_audit and passes the root to
 * bind. bind finds the four views by id in order and builds the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityCreateGroupAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs instances, after confirming each view exists.
   */
  private ActivityCreateGroupAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull TextView content, @NonNull ImageView stateIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.content = content;
    this.stateIcon = stateIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only when asked. attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_create_group_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupAuditBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnKnow;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // The content and title ids are generic names. Any view under them below this root is
      // matched, so the layout must not reuse them for views of another type.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout succeeds only if the layout's top-level element is
      // one.
      return new ActivityCreateGroupAuditBinding((ConstraintLayout) rootView, btnKnow, content,
          stateIcon, title);
    }
    // Example: with btnKnow and content present but stateIcon absent, id equals R.id.stateIcon
    // when the block is left. That name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
