/*
 * Binds the broadcast program list layout, whose ConstraintLayout root wraps a single
 * RecyclerView. bind finds that RecyclerView by id and builds the binding, or throws a
 * NullPointerException naming the id when it is absent. Both inflate methods inflate the layout
 * and hand its root to bind.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenFragmentQukanBroadcastProgramListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView programList;

  private ModuleListenFragmentQukanBroadcastProgramListBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView programList) {
    this.rootView = rootView;
    this.programList = programList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenFragmentQukanBroadcastProgramListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenFragmentQukanBroadcastProgramListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_listen_fragment_qukan_broadcast_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenFragmentQukanBroadcastProgramListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, id already holds this value when the break
      // reaches the throw below.
      id = R.id.module_listen_program_list;
      RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
      if (programList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout: any other root type throws ClassCastException here,
      // even though the list was found.
      return new ModuleListenFragmentQukanBroadcastProgramListBinding((ConstraintLayout) rootView,
          programList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
