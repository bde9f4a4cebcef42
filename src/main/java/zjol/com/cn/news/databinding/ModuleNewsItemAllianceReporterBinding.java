/*
 * Binds a reporter item layout: a ConstraintLayout root holding a portrait ImageView, a nickname
 * TextView and a description TextView. inflate creates the tree, attaches it if asked, and passes
 * the root to bind, which looks up the three children in order and throws naming the first missing
 * one.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

public final class ModuleNewsItemAllianceReporterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by iv_user_portrait; description and nickname come from tv_user_des and
   * tv_user_nickname.
   */
  @NonNull
  public final ImageView portrait;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView nickname;

  private ModuleNewsItemAllianceReporterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView portrait, @NonNull TextView description, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.description = description;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemAllianceReporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemAllianceReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout parameters; addView below handles attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_alliance_reporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemAllianceReporterBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // The search runs portrait, description, nickname; if tv_user_des is missing, the nickname
    // lookup is skipped and id points at tv_user_des when the block exits.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type fails here with ClassCastException.
      return new ModuleNewsItemAllianceReporterBinding((ConstraintLayout) rootView, portrait,
          description, nickname);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
