/*
 * Binds a ConstraintLayout-rooted layout that holds a title TextView plus cancel and confirm
 * TextViews, giving callers typed fields instead of repeated id lookups. Both inflate overloads
 * lead to bind, which checks cancel, confirm and title in that order. The holder is built only
 * once all three are found, and otherwise an exception names the missing id. The root is exposed
 * twice, through getRoot and rootLayout.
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

public final class ModuleNewsViewStubSetDefaultChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in bind with the root view itself, not with a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind attaches no listeners, so any click handling has to be set on these fields after binding.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  private ModuleNewsViewStubSetDefaultChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsViewStubSetDefaultChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsViewStubSetDefaultChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done only on request below, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.module_news_view_stub_set_default_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsViewStubSetDefaultChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first; a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Example: if cancel is found but confirm is not, the block breaks with id equal to
      // R.id.module_news_tv_default_channel_confirm, and the title is never searched.
      id = R.id.module_news_tv_default_channel_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.module_news_tv_default_channel_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.module_news_tv_default_channel_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleNewsViewStubSetDefaultChannelBinding((ConstraintLayout) rootView, rootLayout,
          cancelButton, confirmButton, titleText);
    }
    // Turns the int id of the missing view into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
