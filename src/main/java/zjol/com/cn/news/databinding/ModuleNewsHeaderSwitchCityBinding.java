/*
 * Holds typed references to the fifteen child views of the switch-city header so callers can reach
 * them without repeated lookups. Unlike the other bindings here, inflate puts the layout's views
 * straight into the caller's parent and then binds that parent, so getRoot returns the parent.
 * bind must find every listed id or it throws, so each field is set once in the constructor and is
 * non-null afterwards.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.news.R;

public final class ModuleNewsHeaderSwitchCityBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the caller's parent, not a view
   * of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView21;

  /**
   * Found under module_news_iv_state; several fields here are named differently from their ids, so
   * search by id when tracing a view back to the layout.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final TextView tvLocationFail;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so a
   * referenced view's own visibility setting may be overridden by the group.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final TextView tvLocationOpen;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureRange;

  @NonNull
  public final Group weatherGroup;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View textView44;

  @NonNull
  public final View textView46;

  private ModuleNewsHeaderSwitchCityBinding(@NonNull View rootView, @NonNull ImageView imageView18,
      @NonNull ImageView imageView21, @NonNull ImageView ivState, @NonNull ImageView ivLocationClose,
      @NonNull TextView tvLocationFail, @NonNull Group locationGroup,
      @NonNull TextView tvLocationOpen, @NonNull TextView tvLocationTip, @NonNull TextView tvState,
      @NonNull TextView tvSwitch, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureRange, @NonNull Group weatherGroup, @NonNull View textView44,
      @NonNull View textView46) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.imageView21 = imageView21;
    this.ivState = ivState;
    this.ivLocationClose = ivLocationClose;
    this.tvLocationFail = tvLocationFail;
    this.locationGroup = locationGroup;
    this.tvLocationOpen = tvLocationOpen;
    this.tvLocationTip = tvLocationTip;
    this.tvState = tvState;
    this.tvSwitch = tvSwitch;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureRange = tvTemperatureRange;
    this.weatherGroup = weatherGroup;
    this.textView44 = textView44;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each id in a fixed order below rootView and stops at the first absent one. For
   * example, if imageView18 and imageView21 are found but module_news_iv_state is not, the break
   * leaves id holding R.id.module_news_iv_state, the throw names it, and later ids are never
   * checked.
   */
  @NonNull
  public static ModuleNewsHeaderSwitchCityBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall to the shared error
    // path with id still set.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.module_news_iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.module_news_location_close;
      ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.module_news_location_fail;
      TextView tvLocationFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationFail == null) {
        break missingId;
      }

      id = R.id.module_news_location_group;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.module_news_location_open;
      TextView tvLocationOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOpen == null) {
        break missingId;
      }

      id = R.id.module_news_tv_location_tip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.module_news_tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.module_news_tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.module_news_tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.module_news_tv_temperature_range;
      TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      id = R.id.module_news_weather_group;
      Group weatherGroup = ViewBindings.findChildViewById(rootView, id);
      if (weatherGroup == null) {
        break missingId;
      }

      id = R.id.textView44;
      View textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      View textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      return new ModuleNewsHeaderSwitchCityBinding(rootView, imageView18, imageView21, ivState,
          ivLocationClose, tvLocationFail, locationGroup, tvLocationOpen, tvLocationTip, tvState,
          tvSwitch, tvTemperature, tvTemperatureRange, weatherGroup, textView44, textView46);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes no attachToParent flag; the layout's views always end up inside parent.
   */
  @NonNull
  public static ModuleNewsHeaderSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so a null parent fails with a named message before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why bind below can find
    // them under it.
    inflater.inflate(R.layout.module_news_header_switch_city, parent);
    return bind(parent);
  }
}
