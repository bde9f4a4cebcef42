/*
 * Binds module_news_layout_ai_avatar_holder to typed fields for an avatar image and two
 * ConstraintLayout groups whose names mark a logged-in and a logged-out state. inflate() creates
 * the tree and passes the root to bind(), which finds the three children by id in a fixed order.
 * bind() returns an instance only when all are present, and otherwise throws naming the first
 * missing id.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_avatar_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiAvatarHolderBinding implements ViewBinding {
  /**
   * The root given to bind(), after the cast to ConstraintLayout, and the value of getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A Group passes its visibility to the views it references, so toggling it shows or hides that
   * set together.
   */
  @NonNull
  public final Group moduleNewsGroupAiAvatarLogin;

  @NonNull
  public final Group moduleNewsGroupAiAvatarLogout;

  /**
   * Private, so only bind() builds instances, once all three views are found.
   */
  private ModuleNewsLayoutAiAvatarHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull Group moduleNewsGroupAiAvatarLogin, @NonNull Group moduleNewsGroupAiAvatarLogout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.moduleNewsGroupAiAvatarLogin = moduleNewsGroupAiAvatarLogin;
    this.moduleNewsGroupAiAvatarLogout = moduleNewsGroupAiAvatarLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiAvatarHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiAvatarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false because attach true would return the parent rather than the root
    // that bind() needs.
    View root = inflater.inflate(R.layout.module_news_layout_ai_avatar_holder, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiAvatarHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // If avatar_image and the login group are found but the logout group is not, id is left at
    // R.id.module_news_group_ai_avatar_logout and the message names it.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_news_group_ai_avatar_login;
      Group moduleNewsGroupAiAvatarLogin = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsGroupAiAvatarLogin == null) {
        break missingId;
      }

      id = R.id.module_news_group_ai_avatar_logout;
      Group moduleNewsGroupAiAvatarLogout = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsGroupAiAvatarLogout == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleNewsLayoutAiAvatarHolderBinding((ConstraintLayout) rootView, avatarImage, moduleNewsGroupAiAvatarLogin, moduleNewsGroupAiAvatarLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
