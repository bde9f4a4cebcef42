/*
 * Binds the floating layout whose LinearLayout root holds a BannerView, a FloatFrameLayout and a
 * close ImageView. inflate builds the tree, attaches it only when asked, and hands the root to
 * bind, which finds the three children in order and throws on the first one missing. The resulting
 * fields stay fixed for the binding's lifetime.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.banner.BannerView;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.FloatFrameLayout;

public final class ModuleNewsHomeFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FloatFrameLayout floatItem;

  /**
   * Looked up by iv_close, so field name and id differ.
   */
  @NonNull
  public final ImageView closeButton;

  private ModuleNewsHomeFloatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull FloatFrameLayout floatItem,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.floatItem = floatItem;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHomeFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHomeFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.module_news_home_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is bannerView, float_item, iv_close; if bannerView is present but float_item is
   * not, the block exits with id set to float_item and the exception names it.
   */
  @NonNull
  public static ModuleNewsHomeFloatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.float_item;
      FloatFrameLayout floatItem = ViewBindings.findChildViewById(rootView, id);
      if (floatItem == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleNewsHomeFloatLayoutBinding((LinearLayout) rootView, bannerView, floatItem,
          closeButton);
    }
    // The resource name makes the message show which id was missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
