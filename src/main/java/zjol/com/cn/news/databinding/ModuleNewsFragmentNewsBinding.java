/*
 * Binds the news feed layout: a ConstraintLayout root with one list and four ViewStub placeholders
 * for a floating channel view, an add-shortcut prompt, a default-channel view and a refresh toast.
 * inflate builds the tree from the layout resource and passes it to bind. bind checks all five
 * children and throws on the first missing one. A stub fills in its own layout only when inflated,
 * and then leaves the hierarchy, so each stub field keeps pointing at the detached stub and can be
 * inflated only once.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub addShortcutStub;

  @NonNull
  public final ViewStub channelFloatStub;

  @NonNull
  public final ViewStub defaultChannelStub;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ViewStub refreshToastStub;

  private ModuleNewsFragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub addShortcutStub, @NonNull ViewStub channelFloatStub,
      @NonNull ViewStub defaultChannelStub, @NonNull RecyclerView newsList,
      @NonNull ViewStub refreshToastStub) {
    this.rootView = rootView;
    this.addShortcutStub = addShortcutStub;
    this.channelFloatStub = channelFloatStub;
    this.defaultChannelStub = defaultChannelStub;
    this.newsList = newsList;
    this.refreshToastStub = refreshToastStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent just supplies layout params. The root is added below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The lookup order is float stub, add-shortcut stub, default-channel stub, refresh-toast
      // stub, then the list. If the float stub and the list are both missing, only
      // module_news_channel_float_stub is reported.
      id = R.id.module_news_channel_float_stub;
      ViewStub channelFloatStub = ViewBindings.findChildViewById(rootView, id);
      if (channelFloatStub == null) {
        break missingId;
      }

      id = R.id.module_news_view_stub_add_shortcut;
      ViewStub addShortcutStub = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutStub == null) {
        break missingId;
      }

      id = R.id.module_news_view_stub_default_channel;
      ViewStub defaultChannelStub = ViewBindings.findChildViewById(rootView, id);
      if (defaultChannelStub == null) {
        break missingId;
      }

      id = R.id.module_news_view_stub_refresh_toast;
      ViewStub refreshToastStub = ViewBindings.findChildViewById(rootView, id);
      if (refreshToastStub == null) {
        break missingId;
      }

      // The list uses the generic recycler id; the search is limited to this rootView.
      id = R.id.recycler;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // The arguments are reordered to match the constructor: the add-shortcut stub comes first
      // even though it was found second. A root that is not a ConstraintLayout fails this cast.
      return new ModuleNewsFragmentNewsBinding((ConstraintLayout) rootView, addShortcutStub,
          channelFloatStub, defaultChannelStub, newsList, refreshToastStub);
    }
    // id holds whichever lookup broke out of the block, and it is resolved to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
