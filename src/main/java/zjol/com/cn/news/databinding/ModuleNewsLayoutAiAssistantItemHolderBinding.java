/*
 * Binds module_news_layout_ai_assistant_item_holder to two typed text fields, reason and
 * titleText. inflate() creates the tree and hands the root to bind(), which finds both by id in
 * that order. bind() throws naming the first one missing, and otherwise returns an instance
 * holding both.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_assistant_item_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiAssistantItemHolderBinding implements ViewBinding {
  /**
   * Holds the root bind() received, cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so each instance comes from bind() after both views are found.
   */
  private ModuleNewsLayoutAiAssistantItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reason, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.reason = reason;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiAssistantItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiAssistantItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, because inflating with attach true would return
    // the parent instead of the root.
    View root = inflater.inflate(R.layout.module_news_layout_ai_assistant_item_holder, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiAssistantItemHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // If reason is present and title_text is not, id ends as R.id.title_text and the message names
    // it.
    missingId: {
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ModuleNewsLayoutAiAssistantItemHolderBinding((ConstraintLayout) rootView, reason, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
