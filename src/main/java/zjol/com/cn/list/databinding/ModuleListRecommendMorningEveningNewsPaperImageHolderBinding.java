/*
 * Gives typed access to the eleven child views of a list item whose layout is rooted in a
 * ConstraintLayout: a cover image, day and month text, a slogan, a title over its background view,
 * a type image, a divider, and city, state and temperature weather views. Either inflate overload
 * builds the view tree from the layout resource and passes it to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when every one is found. The first missing id
 * stops the lookups and is reported with a NullPointerException that names that resource.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListRecommendMorningEveningNewsPaperImageHolderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind fills it by casting the view it receives,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final ImageView type;

  @NonNull
  public final View uiDivider;

  @NonNull
  public final TextView weatherCity;

  @NonNull
  public final ImageView weatherState;

  @NonNull
  public final TextView weatherTemperature;

  private ModuleListRecommendMorningEveningNewsPaperImageHolderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView cover, @NonNull TextView day,
      @NonNull TextView month, @NonNull TextView slogan, @NonNull TextView title,
      @NonNull View titleBackground, @NonNull ImageView type, @NonNull View uiDivider,
      @NonNull TextView weatherCity, @NonNull ImageView weatherState,
      @NonNull TextView weatherTemperature) {
    this.rootView = rootView;
    this.cover = cover;
    this.day = day;
    this.month = month;
    this.slogan = slogan;
    this.title = title;
    this.titleBackground = titleBackground;
    this.type = type;
    this.uiDivider = uiDivider;
    this.weatherCity = weatherCity;
    this.weatherState = weatherState;
    this.weatherTemperature = weatherTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the returned view stays
    // the inflated root. With true the inflater would return parent itself, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.module_list_recommend_morning_evening_news_paper_image_holder, parent, false);
    // Attaching is done by hand after inflation, so a non-null parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendMorningEveningNewsPaperImageHolderBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed lookup's id,
    // which skips the constructor. For example, if cover and day are found but month is not, id is
    // the month id when the report below runs, and the later lookups never happen.
    missingId: {
      id = R.id.module_list_morning_evening_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_title_bg;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.module_list_morning_evening_type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.module_list_tv_morning_evening_divider;
      View uiDivider = ViewBindings.findChildViewById(rootView, id);
      if (uiDivider == null) {
        break missingId;
      }

      id = R.id.module_list_weather_city;
      TextView weatherCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherCity == null) {
        break missingId;
      }

      id = R.id.module_list_weather_state;
      ImageView weatherState = ViewBindings.findChildViewById(rootView, id);
      if (weatherState == null) {
        break missingId;
      }

      id = R.id.module_list_weather_temperature;
      TextView weatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemperature == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ModuleListRecommendMorningEveningNewsPaperImageHolderBinding((ConstraintLayout) rootView, cover,
          day, month, slogan, title, titleBackground, type, uiDivider, weatherCity, weatherState,
          weatherTemperature);
    }
    // Turns the numeric id into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
