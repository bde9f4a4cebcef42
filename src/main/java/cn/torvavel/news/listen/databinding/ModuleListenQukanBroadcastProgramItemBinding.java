/*
 * Keeps typed references to the views of the broadcast program item layout, built either by
 * inflating that layout or by binding a tree that already exists. Both inflate overloads end in
 * bind, which resolves each required child by id and either builds the holder or throws naming the
 * first id it could not find. The root is cast to CardView and stored twice, as the root and as
 * the more field, so both refer to one object.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenQukanBroadcastProgramItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final CardView more;

  @NonNull
  public final TextView moduleListenProgramName;

  @NonNull
  public final TextView moduleListenProgramTime;

  private ModuleListenQukanBroadcastProgramItemBinding(@NonNull CardView rootView,
      @NonNull ImageView divider, @NonNull CardView more,
      @NonNull TextView moduleListenProgramName, @NonNull TextView moduleListenProgramTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.more = more;
    this.moduleListenProgramName = moduleListenProgramName;
    this.moduleListenProgramTime = moduleListenProgramTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenQukanBroadcastProgramItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenQukanBroadcastProgramItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the new root, not the parent;
    // attaching, when asked, is done by the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_listen_qukan_broadcast_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenQukanBroadcastProgramItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // No lookup here: the root itself is cast, so a root that is not a CardView throws
      // ClassCastException at this point, after divider has already resolved.
      CardView more = (CardView) rootView;
      id = R.id.module_listen_program_name;
      TextView moduleListenProgramName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenProgramName == null) {
        break missingId;
      }
      id = R.id.module_listen_program_time;
      TextView moduleListenProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenProgramTime == null) {
        break missingId;
      }
      return new ModuleListenQukanBroadcastProgramItemBinding(more, divider, more,
          moduleListenProgramName, moduleListenProgramTime);
    }
    // Reached only by a break, with id left at the failed lookup; for example a missing program
    // time view yields the full name of R.id.module_listen_program_time in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
