/*
 * Wraps the inflated AI daily paper holder layout: a ConstraintLayout root with a CardView, card,
 * and a TextView, title. The inflate overloads and bind all end in bind, which looks up card first
 * and then title. The first view not found stops the lookup and is named in the exception.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;

/**
 * Holds direct references to the views of module_launcher_layout_ai_daily_paper_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleLauncherLayoutAiDailyPaperHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ModuleLauncherLayoutAiDailyPaperHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherLayoutAiDailyPaperHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherLayoutAiDailyPaperHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the view is added by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.module_launcher_layout_ai_daily_paper_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherLayoutAiDailyPaperHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break from this block skips the constructor and reports id, which still holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModuleLauncherLayoutAiDailyPaperHolderBinding((ConstraintLayout) rootView, card, title);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
