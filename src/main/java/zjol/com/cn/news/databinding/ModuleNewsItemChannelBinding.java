/*
 * Holds direct references to the views of the channel item layout: a ConstraintLayout root with
 * two images and two text views. Both inflate overloads build the views from the layout and pass
 * the root to bind. bind looks up each required child by id and throws as soon as one is absent,
 * so callers can use the public fields without further lookups or null checks.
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

public final class ModuleNewsItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultChannel;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView moduleNewsTvDefaultChannel;

  @NonNull
  public final TextView tvText;

  private ModuleNewsItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultChannel, @NonNull ImageView ivLocation,
      @NonNull TextView moduleNewsTvDefaultChannel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivDefaultChannel = ivDefaultChannel;
    this.ivLocation = ivLocation;
    this.moduleNewsTvDefaultChannel = moduleNewsTvDefaultChannel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the inflated root rather than the parent. The optional attach
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemChannelBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the labelled block leaves it
    // naming the first missing view. Checks run in field order and stop at the first absent one.
    int id;
    missingId: {
      id = R.id.iv_default_channel;
      ImageView ivDefaultChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultChannel == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.module_news_tv_default_channel;
      TextView moduleNewsTvDefaultChannel = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvDefaultChannel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found; a root of another
      // type throws ClassCastException here.
      return new ModuleNewsItemChannelBinding((ConstraintLayout) rootView, ivDefaultChannel,
          ivLocation, moduleNewsTvDefaultChannel, tvText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
