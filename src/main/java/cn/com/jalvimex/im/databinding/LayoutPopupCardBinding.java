/*
 * Binds a popup card layout to typed fields: a title, a description, an EditText and a positive
 * Button under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves
 * the four children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. A returned binding therefore has all four fields set.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class LayoutPopupCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText edit;

  /**
   * Typed as Button, unlike the TextView buttons in the dialog bindings, so the view under
   * popup_card_positive_btn must be a Button for the assignment to succeed.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  private LayoutPopupCardBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull EditText edit, @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.edit = edit;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params with attachToRoot false, and attaching happens below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_popup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order is description, edit, positive button, title. If popup_card_edit and popup_card_title
    // are both absent, the message names popup_card_edit.
    missingId: {
      id = R.id.popup_card_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.popup_card_edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.popup_card_positive_btn;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.popup_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found, so a wrong root type
      // shows up as ClassCastException.
      return new LayoutPopupCardBinding((LinearLayout) rootView, description, edit, positiveButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
