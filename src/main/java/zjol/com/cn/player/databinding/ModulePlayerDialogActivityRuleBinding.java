/*
 * Binds a dialog layout with a RelativeLayout root holding a TextView, an ImageView, a nested
 * RelativeLayout and a plain View. inflate builds a standalone root, adds it to the parent only on
 * request, and passes that root to bind. bind either returns a binding with all four children or
 * throws for the first ID it cannot find.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

/**
 * Public API: ViewBinding for R.layout.module_player_dialog_activity_rule. Expose {@link #inflate} and {@link
 * #bind(View)}.
 */
public final class ModulePlayerDialogActivityRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View dividerView;

  private ModulePlayerDialogActivityRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ruleText, @NonNull ImageView backButton,
      @NonNull RelativeLayout headerLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.ruleText = ruleText;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogActivityRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogActivityRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only supplies layout params. Because of the explicit
    // addView, calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_player_dialog_activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogActivityRuleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both the TextView and the back image are missing, only
      // module_im_activity_rule is named.
      id = R.id.module_im_activity_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.module_im_activity_rule_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.module_im_rl_activity_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.module_im_view_activity_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the four children are found beneath it, and a
      // root of another class throws ClassCastException here.
      return new ModulePlayerDialogActivityRuleBinding((RelativeLayout) rootView, ruleText,
          backButton, headerLayout, dividerView);
    }
    // On a break, id holds the ID whose lookup came back null, and the exception names it via
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
