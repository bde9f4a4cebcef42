/*
 * Wraps an inflated item layout, a LinearLayout holding one message TextView, in a holder with
 * typed references. Both inflate overloads build the tree from
 * R.layout.module_news_reporter_help_header_flipper_item and pass it to bind. bind finds the child
 * by id and throws as soon as it is missing.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsReporterHelpHeaderFlipperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpHeaderMsg;

  private ModuleNewsReporterHelpHeaderFlipperItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpHeaderMsg) {
    this.rootView = rootView;
    this.helpHeaderMsg = helpHeaderMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsReporterHelpHeaderFlipperItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsReporterHelpHeaderFlipperItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_reporter_help_header_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsReporterHelpHeaderFlipperItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.module_news_reporter_help_header_msg;
      TextView helpHeaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (helpHeaderMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ModuleNewsReporterHelpHeaderFlipperItemBinding((LinearLayout) rootView,
          helpHeaderMsg);
    }
    // getResourceName turns the int id into its package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
