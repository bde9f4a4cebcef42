/*
 * Binds the module_news_activity_manage_channel layout: a close icon, a NestedScrollView, a title
 * text, reset and sort texts, and a RecyclerView, all under a ConstraintLayout root. inflate
 * creates the views and passes the root to bind. bind looks up the six children in a fixed order
 * and builds the instance only when all are present; otherwise it throws, naming the first id not
 * found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsActivityManageChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A NestedScrollView, found under the id module_news_sv_channel.
   */
  @NonNull
  public final NestedScrollView channelScroll;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView channelTitleText;

  /**
   * Found under the id rv_channel, the only id here without the module_news_ prefix, which is why
   * it is looked up last.
   */
  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView sortText;

  /**
   * The parameter order differs from the lookup order in bind. closeIcon and channelScroll arrive
   * swapped relative to the lookups, and resetText and sortText share a type, so a misplaced
   * argument would still compile.
   */
  private ModuleNewsActivityManageChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView channelScroll, @NonNull ImageView closeIcon,
      @NonNull TextView channelTitleText, @NonNull RecyclerView channelList,
      @NonNull TextView resetText, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.channelScroll = channelScroll;
    this.closeIcon = closeIcon;
    this.channelTitleText = channelTitleText;
    this.channelList = channelList;
    this.resetText = resetText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityManageChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityManageChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_news_activity_manage_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityManageChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so the five module_news_ ids come before rv_channel.
      // If module_news_iv_close and rv_channel are both absent, the exception names
      // module_news_iv_close.
      id = R.id.module_news_iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.module_news_sv_channel;
      NestedScrollView channelScroll = ViewBindings.findChildViewById(rootView, id);
      if (channelScroll == null) {
        break missingId;
      }

      id = R.id.module_news_tv_channel_title;
      TextView channelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (channelTitleText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all six lookups
      // have succeeded.
      return new ModuleNewsActivityManageChannelBinding((ConstraintLayout) rootView, channelScroll,
          closeIcon, channelTitleText, channelList, resetText, sortText);
    }
    // id holds whichever lookup broke out of the block; its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
