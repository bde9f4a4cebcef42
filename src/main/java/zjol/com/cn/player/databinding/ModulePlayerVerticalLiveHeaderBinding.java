/*
 * Binds the vertical live header layout, whose root must be a ConstraintLayout holding four
 * required children. Unlike the bindings that merge into a parent, inflate creates a standalone
 * root and only optionally adds it to a parent. bind then receives that new root, not the parent.
 * getRoot returns the root typed as ConstraintLayout, so callers need no cast.
 */
package zjol.com.cn.player.databinding;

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

import zjol.com.cn.player.R;

public final class ModulePlayerVerticalLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ModulePlayerVerticalLiveHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntroduction, @NonNull TextView tvIntroduction,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntroduction = ivIntroduction;
    this.tvIntroduction = tvIntroduction;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVerticalLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerVerticalLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params from parent;
    // attachToParent alone decides the add below.
    View root = inflater.inflate(R.layout.module_player_vertical_live_header, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so
    // callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerVerticalLiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four ids are checked in this order, and the first absent one is named in the
      // exception.
      id = R.id.module_player_iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.module_player_tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.module_player_tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.module_player_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException after all four lookups have succeeded.
      return new ModulePlayerVerticalLiveHeaderBinding((ConstraintLayout) rootView, ivIntroduction,
          tvIntroduction, tvSource, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
