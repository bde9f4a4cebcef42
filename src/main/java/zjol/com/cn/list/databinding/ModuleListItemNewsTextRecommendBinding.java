/*
 * Binds module_list_item_news_text_recommend to an indicator image and a text view. The layout is
 * inflated straight into a parent the caller supplies, not into a root of its own. The single
 * inflate method attaches the layout to parent and then binds parent, so the binding's root is
 * that parent and the lookups search everything beneath it.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListItemNewsTextRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvText;

  private ModuleListItemNewsTextRecommendBinding(@NonNull View rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemNewsTextRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the result to parent. That is why there is no
    // attachToParent flag and why parent cannot be null.
    inflater.inflate(R.layout.module_list_item_news_text_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleListItemNewsTextRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.module_list_view_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Looked up by R.id.tv, an id unrelated to the field name tvText.
      id = R.id.tv;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ModuleListItemNewsTextRecommendBinding(rootView, ivIndicator, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
