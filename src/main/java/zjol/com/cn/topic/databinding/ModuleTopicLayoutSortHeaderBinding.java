/*
 * Binds the sort header layout: a ConstraintLayout root holding an article count label, hottest
 * and newest sort labels and a background view. inflate creates the view tree without attaching it
 * and adds it to the parent when asked. It then hands the tree to bind, which looks up each child
 * by id and builds the wrapper only when all four are found, otherwise throwing.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicLayoutSortHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final TextView tvSortByHottest;

  @NonNull
  public final TextView tvSortByNewest;

  @NonNull
  public final View viewSortBg;

  private ModuleTopicLayoutSortHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleCount, @NonNull TextView tvSortByHottest,
      @NonNull TextView tvSortByNewest, @NonNull View viewSortBg) {
    this.rootView = rootView;
    this.articleCount = articleCount;
    this.tvSortByHottest = tvSortByHottest;
    this.tvSortByNewest = tvSortByNewest;
    this.viewSortBg = viewSortBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicLayoutSortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicLayoutSortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_topic_layout_sort_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicLayoutSortHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id naming
    // the first absent view, for example the newest label if the first two were found.
    missingId: {
      id = R.id.module_topic_article_count;
      TextView articleCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_sort_by_hottest;
      TextView tvSortByHottest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByHottest == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_sort_by_newest;
      TextView tvSortByNewest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByNewest == null) {
        break missingId;
      }

      id = R.id.module_topic_view_sort_bg;
      View viewSortBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSortBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ModuleTopicLayoutSortHeaderBinding((ConstraintLayout) rootView, articleCount,
          tvSortByHottest, tvSortByNewest, viewSortBg);
    }
    // getResourceName turns the missing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
