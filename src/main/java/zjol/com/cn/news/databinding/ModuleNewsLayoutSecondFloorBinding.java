/*
 * Binds views that the second-floor layout adds directly into a caller-supplied parent, so the
 * parent itself serves as the root. inflate attaches the inflated content to the parent and then
 * binds against the parent. bind finds the back icon, title icon, content list and back text in
 * order. The first absent id ends the search with an exception naming it.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutSecondFloorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView backText;

  private ModuleNewsLayoutSecondFloorBinding(@NonNull View rootView, @NonNull ImageView backIcon,
      @NonNull ImageView titleIcon, @NonNull RecyclerView contentList,
      @NonNull TextView backText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleIcon = titleIcon;
    this.contentList = contentList;
    this.backText = backText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is added into it and it becomes the root. This
    // binding has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent right away, so no addView
    // follows.
    inflater.inflate(R.layout.module_news_layout_second_floor, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View. Any parent type works as long as the four
      // children are found under it.
      return new ModuleNewsLayoutSecondFloorBinding(rootView, backIcon, titleIcon, contentList,
          backText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
