/*
 * Binds the conversation_forward_label_adapter layout, a RelativeLayout row whose one required
 * child is the forward_label text view. inflate inflates the row detached, optionally adds it to
 * parent, then calls bind. bind finds the label, reuses the root as contentLayout and calls the
 * private constructor.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ConversationForwardLabelAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout contentLayout;

  private ConversationForwardLabelAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationForwardLabelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationForwardLabelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with parent used only for layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_forward_label_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationForwardLabelAdapterBinding bind(@NonNull View rootView) {
    // With only one view to check there is no labeled block, so a missing forward_label throws at
    // once with its resource name.
    int id = R.id.forward_label;
    TextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // contentLayout and getRoot() return the same RelativeLayout, and this cast fails with
    // ClassCastException for any other root type.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new ConversationForwardLabelAdapterBinding((RelativeLayout) rootView, labelText,
        contentLayout);
  }
}
