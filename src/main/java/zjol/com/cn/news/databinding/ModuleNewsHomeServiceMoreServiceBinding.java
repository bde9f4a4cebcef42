/*
 * Binds the more-services layout: a ConstraintLayout root containing a header image, a
 * RecyclerView list and a title TextView. inflate builds and optionally attaches the tree, then
 * bind looks up the three children in a fixed order and throws naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsHomeServiceMoreServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the type prefixes of their ids: titleHeader is ivTitleHeader, list is rvList,
   * title is tvTitle.
   */
  @NonNull
  public final ImageView titleHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ModuleNewsHomeServiceMoreServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleHeader, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.titleHeader = titleHeader;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHomeServiceMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHomeServiceMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout parameters; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_news_home_service_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHomeServiceMoreServiceBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // Example: if ivTitleHeader and rvList are found but tvTitle is not, the third break fires
    // with id equal to R.id.tvTitle and the constructor is skipped.
    missingId: {
      id = R.id.ivTitleHeader;
      ImageView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view error.
      return new ModuleNewsHomeServiceMoreServiceBinding((ConstraintLayout) rootView, titleHeader,
          list, title);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
