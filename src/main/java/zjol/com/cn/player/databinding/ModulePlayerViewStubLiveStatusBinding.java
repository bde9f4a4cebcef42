/*
 * Binds the live-status layout, whose root is a RelativeLayout, to typed view fields. bind looks
 * up each required child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. Both inflate overloads end in bind, so the same
 * missing-view check runs whether the layout is inflated here or was inflated elsewhere and then
 * passed to bind. rootLayout is the root view itself, not a looked-up child.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioLinearLayout;

import zjol.com.cn.player.R;

public final class ModulePlayerViewStubLiveStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final RatioLinearLayout llLivePreview;

  @NonNull
  public final LinearLayout llLiving;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it is
   * never missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLivePlayback;

  @NonNull
  public final TextView tvLivePreview;

  @NonNull
  public final TextView tvLiving;

  private ModulePlayerViewStubLiveStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiving, @NonNull RatioLinearLayout llLivePreview,
      @NonNull LinearLayout llLiving, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvLeftTime, @NonNull TextView tvLivePlayback,
      @NonNull TextView tvLivePreview, @NonNull TextView tvLiving) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.llLivePreview = llLivePreview;
    this.llLiving = llLiving;
    this.rootLayout = rootLayout;
    this.tvLeftTime = tvLeftTime;
    this.tvLivePlayback = tvLivePlayback;
    this.tvLivePreview = tvLivePreview;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerViewStubLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerViewStubLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params still apply, then added by
    // hand below; if attachToParent is true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.module_player_view_stub_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerViewStubLiveStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; for example, if only the left-time text is missing, id holds
    // module_player_tv_left_time when control reaches the throw.
    missingId: {
      id = R.id.module_player_iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.module_player_ll_live_preview;
      RatioLinearLayout llLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (llLivePreview == null) {
        break missingId;
      }

      id = R.id.module_player_ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here instead
      // of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.module_player_tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_playback;
      TextView tvLivePlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayback == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_preview;
      TextView tvLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreview == null) {
        break missingId;
      }

      id = R.id.module_player_tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      return new ModulePlayerViewStubLiveStatusBinding((RelativeLayout) rootView,
          ivLiving, llLivePreview, llLiving, rootLayout, tvLeftTime, tvLivePlayback,
          tvLivePreview, tvLiving);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
