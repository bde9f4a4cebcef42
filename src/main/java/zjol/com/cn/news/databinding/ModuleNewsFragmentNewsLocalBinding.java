/*
 * Binds the local news layout, a ConstraintLayout root holding a material app bar, a city float
 * ViewStub, a district list, a HeaderSwitchCity view and a pager. inflate builds the tree from the
 * layout resource and hands it to bind. bind checks the five children in a fixed order and throws
 * on the first missing one, so a returned binding has every field non-null. The stub field still
 * refers to the stub after it is inflated, when it has left the hierarchy, so it can be inflated
 * once only.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.holder.HeaderSwitchCity;

public final class ModuleNewsFragmentNewsLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewStub cityFloatStub;

  @NonNull
  public final RecyclerView districtList;

  @NonNull
  public final HeaderSwitchCity switchCity;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsFragmentNewsLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewStub cityFloatStub,
      @NonNull RecyclerView districtList, @NonNull HeaderSwitchCity switchCity,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cityFloatStub = cityFloatStub;
    this.districtList = districtList;
    this.switchCity = switchCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentNewsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentNewsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add below runs for a true flag and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.module_news_fragment_news_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentNewsLocalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The order is app bar, city stub, switch-city header, district list, then pager. If the app
      // bar is present and the district list and the pager are both absent, the message names
      // module_news_rv_district.
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.module_news_city_float_stub;
      ViewStub cityFloatStub = ViewBindings.findChildViewById(rootView, id);
      if (cityFloatStub == null) {
        break missingId;
      }

      id = R.id.module_news_header_switch_city;
      // The result is typed as the project's HeaderSwitchCity. A view with this id that is not
      // that class would fail on assignment rather than being reported as missing.
      HeaderSwitchCity switchCity = ViewBindings.findChildViewById(rootView, id);
      if (switchCity == null) {
        break missingId;
      }

      id = R.id.module_news_rv_district;
      RecyclerView districtList = ViewBindings.findChildViewById(rootView, id);
      if (districtList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: switchCity was found third
      // but goes fourth, after districtList. The root must be a ConstraintLayout.
      return new ModuleNewsFragmentNewsLocalBinding((ConstraintLayout) rootView, appBar,
          cityFloatStub, districtList, switchCity, viewPager);
    }
    // id still holds the failed lookup and is turned into its package:id/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
