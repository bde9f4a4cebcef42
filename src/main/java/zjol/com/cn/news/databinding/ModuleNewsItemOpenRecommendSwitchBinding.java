/*
 * Binds the open recommend switch item, a LinearLayout root holding two TextViews. inflate
 * produces the views and hands the root to bind. bind requires both text views and returns a
 * binding whose switchLayout is the root itself.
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

public final class ModuleNewsItemOpenRecommendSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly; getRoot is the only other way to reach it.
   */
  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView moduleNewsOpenRecommendSwitch;

  @NonNull
  public final TextView moduleNewsTvRecommendSwitch;

  private ModuleNewsItemOpenRecommendSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchLayout, @NonNull TextView moduleNewsOpenRecommendSwitch,
      @NonNull TextView moduleNewsTvRecommendSwitch) {
    this.rootView = rootView;
    this.switchLayout = switchLayout;
    this.moduleNewsOpenRecommendSwitch = moduleNewsOpenRecommendSwitch;
    this.moduleNewsTvRecommendSwitch = moduleNewsTvRecommendSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemOpenRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemOpenRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToParent is false here.
    // The optional addView follows and expects a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_open_recommend_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemOpenRecommendSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // switchLayout is the root itself, so no lookup is needed. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout switchLayout = (LinearLayout) rootView;

      // id is only assigned from here on, and every break comes after an assignment, so the error
      // path always has an id to name.
      id = R.id.module_news_open_recommend_switch;
      TextView moduleNewsOpenRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsOpenRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.module_news_tv_recommend_switch;
      TextView moduleNewsTvRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvRecommendSwitch == null) {
        break missingId;
      }

      return new ModuleNewsItemOpenRecommendSwitchBinding((LinearLayout) rootView, switchLayout,
          moduleNewsOpenRecommendSwitch, moduleNewsTvRecommendSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
