/*
 * Binds the lucky bag dialog layout, a LinearLayout root holding a rule icon, a header, an info
 * list and a comment text. Callers inflate through either overload or bind an existing root. bind
 * checks the four child ids in turn and builds the binding only when every one resolves, so its
 * fields are never null.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerDialogLuckyBagBinding implements ViewBinding {
  /**
   * The LinearLayout root handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView info;

  @NonNull
  public final ImageView rule;

  private ModulePlayerDialogLuckyBagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comment, @NonNull RelativeLayout header, @NonNull RecyclerView info,
      @NonNull ImageView rule) {
    this.rootView = rootView;
    this.comment = comment;
    this.header = header;
    this.info = info;
    this.rule = rule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the next step decide attachment; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_player_dialog_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogLuckyBagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out to the throw with id left at that lookup's value. With rule
    // found and the header absent, for example, the message names
    // module_player_rl_lucky_bag_header.
    missingId: {
      id = R.id.module_player_iv_lucky_bag_rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.module_player_rl_lucky_bag_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.module_player_rv_lucky_bag_info;
      RecyclerView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.module_player_tv_lucky_bag_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModulePlayerDialogLuckyBagBinding((LinearLayout) rootView, comment, header, info,
          rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
