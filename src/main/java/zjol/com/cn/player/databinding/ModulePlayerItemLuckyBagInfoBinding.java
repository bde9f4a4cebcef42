/*
 * Binds the lucky bag prize item: a ConstraintLayout root with a prize image, a description text
 * and a name text. Both inflate overloads end in bind, which finds the three children by id and
 * keeps them as final fields. A layout missing any of them fails in bind rather than later, when a
 * field is used.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerItemLuckyBagInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  private ModulePlayerItemLuckyBagInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView prizeImage, @NonNull TextView descriptionText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.prizeImage = prizeImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemLuckyBagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemLuckyBagInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching the view. A true attachToParent then adds the
    // view and requires a non-null parent.
    View root = inflater.inflate(R.layout.module_player_item_lucky_bag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemLuckyBagInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can report it.
    int id;
    // Lookups go prize image, description, then name, and the first null jumps to the throw with
    // id unchanged. For example, a missing description reports
    // module_player_tv_lucky_bag_prize_description, and the name is never searched.
    missingId: {
      id = R.id.module_player_iv_lucky_bag_prize_pic;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.module_player_tv_lucky_bag_prize_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_lucky_bag_prize_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and fails only at this cast.
      return new ModulePlayerItemLuckyBagInfoBinding((ConstraintLayout) rootView, prizeImage,
          descriptionText, nameText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
