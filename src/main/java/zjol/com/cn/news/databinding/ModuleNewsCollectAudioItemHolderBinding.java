/*
 * Binds the module_news_collect_audio_item_holder layout to four typed views under a
 * ConstraintLayout root: two ImageViews and two TextViews. The two inflate overloads share one
 * path that ends in bind, which looks up each child by ID in a fixed order. The binding is built
 * only when all four are found. Otherwise a NullPointerException carries the resource name of the
 * first missing view.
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

public final class ModuleNewsCollectAudioItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView articlePic;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationPic;

  private ModuleNewsCollectAudioItemHolderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView articlePic, @NonNull TextView articleTitle, @NonNull TextView duration,
      @NonNull ImageView durationPic) {
    this.root = root;
    this.articlePic = articlePic;
    this.articleTitle = articleTitle;
    this.duration = duration;
    this.durationPic = durationPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsCollectAudioItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsCollectAudioItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item root. When attachToParent is true,
    // parent must be non-null, because it is added to directly below.
    View root = inflater.inflate(R.layout.module_news_collect_audio_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsCollectAudioItemHolderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The lookup order is pic, title, duration, duration pic. If both duration views are absent,
    // id still holds module_news_collect_audio_duration when the break fires, so that ID is the
    // one reported.
    missingId: {
      id = R.id.module_news_collect_audio_article_pic;
      ImageView articlePic = ViewBindings.findChildViewById(rootView, id);
      if (articlePic == null) {
        break missingId;
      }

      id = R.id.module_news_collect_audio_article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.module_news_collect_audio_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.module_news_collect_audio_duration_pic;
      ImageView durationPic = ViewBindings.findChildViewById(rootView, id);
      if (durationPic == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsCollectAudioItemHolderBinding((ConstraintLayout) rootView, articlePic,
          articleTitle, duration, durationPic);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
