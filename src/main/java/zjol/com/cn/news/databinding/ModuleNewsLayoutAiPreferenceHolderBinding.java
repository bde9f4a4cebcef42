/*
 * Wraps the preference holder layout, whose only required child is one TextView under a
 * ConstraintLayout root. inflate creates the view and passes it to bind; bind returns an instance
 * holding that TextView or throws if it is absent.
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
 * Holds direct references to the views of module_news_layout_ai_preference_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiPreferenceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannelName;

  private ModuleNewsLayoutAiPreferenceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiPreferenceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiPreferenceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_layout_ai_preference_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiPreferenceHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // With a single lookup, the break can only fire for tv_channel_name, so the message always
    // names that id.
    missingId: {
      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleNewsLayoutAiPreferenceHolderBinding((ConstraintLayout) rootView, tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
