/*
 * Binds module_news_item_reporter_help_user to typed fields for an avatar, a card, a description,
 * a tag, a background view and a name. inflate() creates the tree and hands its root to bind(),
 * which searches for the six children by id in a fixed order. bind() throws as soon as one is
 * absent, naming that id; otherwise it returns an instance holding all six.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_item_reporter_help_user,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsItemReporterHelpUserBinding implements ViewBinding {
  /**
   * The view handed to bind(), cast to ConstraintLayout, and the value of getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView moduleNewsTvTag;

  /**
   * A plain View, so code using it gets only View methods without a cast.
   */
  @NonNull
  public final View moduleNewsViewBg;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances are built only by bind() once every view is in hand.
   */
  private ModuleNewsItemReporterHelpUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull CardView card, @NonNull TextView desc, @NonNull TextView moduleNewsTvTag, @NonNull View moduleNewsViewBg, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.desc = desc;
    this.moduleNewsTvTag = moduleNewsTvTag;
    this.moduleNewsViewBg = moduleNewsViewBg;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the inflated root rather than the parent. The root is
    // still given the parent's layout params when a parent is passed.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_user, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpUserBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // For example, when module_news_tv_tag is missing, avatar, card and desc are already found, id
    // is left at R.id.module_news_tv_tag, module_news_view_bg and name are skipped, and the
    // message names module_news_tv_tag.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.module_news_tv_tag;
      TextView moduleNewsTvTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvTag == null) {
        break missingId;
      }

      id = R.id.module_news_view_bg;
      View moduleNewsViewBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ModuleNewsItemReporterHelpUserBinding((ConstraintLayout) rootView, avatar, card, desc, moduleNewsTvTag, moduleNewsViewBg, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
