/*
 * Binds the collected-fashion layout, a RelativeLayout root holding one list, to a typed field.
 * inflate creates the tree from the layout resource and passes it to bind. bind throws if the list
 * is missing, so each returned binding has a non-null list.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentMyCollectFashionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fashionList;

  private ModuleNewsFragmentMyCollectFashionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fashionList) {
    this.rootView = rootView;
    this.fashionList = fashionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectFashionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectFashionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params only. The add below runs only for a
    // true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_my_collect_fashion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentMyCollectFashionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The list is found by the generic recycler id, which the ugc and news layouts in this
      // package also use. The lookup runs only under this rootView, so those layouts do not clash.
      id = R.id.recycler;
      RecyclerView fashionList = ViewBindings.findChildViewById(rootView, id);
      if (fashionList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ModuleNewsFragmentMyCollectFashionBinding((RelativeLayout) rootView, fashionList);
    }
    // The only lookup is recycler, so a failure always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
