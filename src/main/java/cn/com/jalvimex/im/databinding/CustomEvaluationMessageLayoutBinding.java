/*
 * Binds the custom evaluation message layout, a LinearLayout root with a link TextView, a
 * RatingBar and a message TextView. inflate builds the view tree and hands the root to bind, which
 * looks up the three children in a fixed order. It returns a binding only if all three exist, and
 * otherwise throws naming the first one missing.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class CustomEvaluationMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.link_tv, the first child checked in bind.
   */
  @NonNull
  public final TextView linkText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView customMessageText;

  private CustomEvaluationMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkText, @NonNull RatingBar ratingBar,
      @NonNull TextView customMessageText) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.ratingBar = ratingBar;
    this.customMessageText = customMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEvaluationMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEvaluationMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here, because attachToRoot is false; attaching is done
    // manually below, so bind gets the layout root.
    View root = inflater.inflate(R.layout.custom_evaluation_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEvaluationMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Order of the checks is link_tv, opreview_ratingbar, test_custom_message_tv. If link_tv
      // exists but the rating bar does not, the error names opreview_ratingbar even when the last
      // view is also missing.
      id = R.id.link_tv;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.opreview_ratingbar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // customMessageText is taken from test_custom_message_tv; this is the last check before
      // construction.
      id = R.id.test_custom_message_tv;
      TextView customMessageText = ViewBindings.findChildViewById(rootView, id);
      if (customMessageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CustomEvaluationMessageLayoutBinding((LinearLayout) rootView, linkText, ratingBar,
          customMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
