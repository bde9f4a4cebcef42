/*
 * Binds the located-city layout: a LinearLayout root containing an inner location row, the city
 * text and the open-GPS text. inflate creates the view without attaching it, adds it to parent on
 * request, then calls bind. bind finds the three children in the order row, city, GPS and builds
 * the binding only if all of them are there. Otherwise it throws with the missing id's name.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * 定位城市view
 */
public final class ModuleNewsLocalItemCityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id inside the root, so it is a different object from the one
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView openGpsText;

  private ModuleNewsLocalItemCityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationLayout, @NonNull TextView cityText,
      @NonNull TextView openGpsText) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.cityText = cityText;
    this.openGpsText = openGpsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLocalItemCityLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLocalItemCityLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the city layout itself. Attaching by hand below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_local_item_city_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLocalItemCityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search; after a break it identifies the row, city or GPS view
      // that was not found, in that priority.
      id = R.id.module_news_ll_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.module_news_tv_location_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_open_gps;
      TextView openGpsText = ViewBindings.findChildViewById(rootView, id);
      if (openGpsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found.
      return new ModuleNewsLocalItemCityLocationBinding((LinearLayout) rootView, locationLayout,
          cityText, openGpsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
