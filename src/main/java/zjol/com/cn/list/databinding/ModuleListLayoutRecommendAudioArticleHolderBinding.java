/*
 * Wraps the audio-article holder layout, whose root is a ConstraintLayout, and exposes its play
 * icon, title and dot views as typed fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the three children by id in a fixed order. It builds the binding
 * only when all three are found and otherwise throws.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendAudioArticleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dotView;

  private ModuleListLayoutRecommendAudioArticleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playIcon, @NonNull TextView titleView, @NonNull View dotView) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.titleView = titleView;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendAudioArticleHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_play, tv_title, view_dot, and the first missing one is the one
    // reported. If iv_play is found but tv_title is not, id still holds tv_title when the block is
    // left. The message then names tv_title, and view_dot is never searched.
    missingId: {
      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendAudioArticleHolderBinding((ConstraintLayout) rootView,
          playIcon, titleView, dotView);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendAudioArticleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendAudioArticleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent by hand after
    // inflation, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_audio_article_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
