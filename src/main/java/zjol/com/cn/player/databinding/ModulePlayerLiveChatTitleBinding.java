/*
 * Binds the live chat title layout: a ConstraintLayout root with a more icon, an expandable linear
 * layout, a title text and a background view. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the four children in order and throws naming the first one that is
 * missing. Only after all four are found does it cast the root.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerLiveChatTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleBg;

  private ModulePlayerLiveChatTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreIcon, @NonNull LinearLayout expandLayout,
      @NonNull TextView titleText, @NonNull View titleBg) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.expandLayout = expandLayout;
    this.titleText = titleText;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLiveChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent affects only layout parameters. Attaching is done below
    // when attachToParent is true, and it throws if parent is null in that case.
    View root = inflater.inflate(R.layout.module_player_live_chat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLiveChatTitleBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup. This way a break out of the labeled block leaves
    // the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.module_player_iv_live_title_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.module_player_ll_chat_title_expand;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_player_view_chat_title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. So a root that is not a
      // ConstraintLayout still passes the id checks and then throws ClassCastException.
      return new ModulePlayerLiveChatTitleBinding((ConstraintLayout) rootView, moreIcon, expandLayout,
          titleText, titleBg);
    }
    // For example, if module_player_iv_live_title_more and module_player_ll_chat_title_expand
    // exist but module_player_tv_live_title does not, id is R.id.module_player_tv_live_title. The
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
