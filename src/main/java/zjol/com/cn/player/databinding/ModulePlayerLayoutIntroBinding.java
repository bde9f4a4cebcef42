/*
 * Binds the intro layout, a ConstraintLayout root with three TextViews for the action, the end and
 * the intro text. Either inflate overload inflates the layout, optionally attaches it to a parent,
 * and hands the root to bind. bind resolves the three ids in the order action, end, intro and
 * builds the binding only when all three exist. Otherwise it throws NullPointerException named
 * after the first missing id.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerLayoutIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleTvAction;

  @NonNull
  public final TextView moduleTvEnd;

  @NonNull
  public final TextView moduleTvIntro;

  private ModulePlayerLayoutIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleTvAction, @NonNull TextView moduleTvEnd,
      @NonNull TextView moduleTvIntro) {
    this.rootView = rootView;
    this.moduleTvAction = moduleTvAction;
    this.moduleTvEnd = moduleTvEnd;
    this.moduleTvIntro = moduleTvIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. When attachToParent is true, the
    // root is added to the parent in the next step.
    View root = inflater.inflate(R.layout.module_player_layout_intro, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    // The order matters for the error. With module_player_tv_action present but both end and intro
    // absent, the break happens at module_player_tv_end.
    missingId: {
      id = R.id.module_player_tv_action;
      TextView moduleTvAction = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvAction == null) {
        break missingId;
      }

      id = R.id.module_player_tv_end;
      TextView moduleTvEnd = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvEnd == null) {
        break missingId;
      }

      id = R.id.module_player_tv_intro;
      TextView moduleTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvIntro == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModulePlayerLayoutIntroBinding((ConstraintLayout) rootView, moduleTvAction,
          moduleTvEnd, moduleTvIntro);
    }
    // id holds the id that failed, and getResourceName turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
