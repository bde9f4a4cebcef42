/*
 * Binds the reading-preference dialog layout, a RelativeLayout root holding a close image, a
 * ReadPreferLayout container, a save text, a subtitle and a title, to typed fields. inflate builds
 * the tree from the layout resource and passes it to bind. bind checks all five children and
 * throws on the first missing one, so any returned binding has every field non-null.
 */
package zjol.com.cn.news.databinding;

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

import cn.com.jalvimex.biz.core.ui.widget.ReadPreferLayout;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentReadPreferDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadPreferLayout container;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  private ModuleNewsFragmentReadPreferDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ReadPreferLayout container, @NonNull TextView saveButton,
      @NonNull TextView subTitle, @NonNull ImageView closeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.saveButton = saveButton;
    this.subTitle = subTitle;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentReadPreferDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentReadPreferDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means parent only supplies layout params. The root is attached below
    // only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_read_prefer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentReadPreferDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The lookups run close, container, save, sub title, then title. If the save and title views
      // are both missing, the message names only module_news_read_prefer_save.
      id = R.id.module_news_read_prefer_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.module_news_read_prefer_container;
      // The container must be a ReadPreferLayout. A differently typed view with this id fails at
      // this assignment rather than producing the missing-view message.
      ReadPreferLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.module_news_read_prefer_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.module_news_read_prefer_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.module_news_read_prefer_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes container first, so the close button, though found first, is passed
      // fourth. A root that is not a RelativeLayout fails the cast.
      return new ModuleNewsFragmentReadPreferDialogBinding((RelativeLayout) rootView, container,
          saveButton, subTitle, closeButton, title);
    }
    // Reached only through a break; id is the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
