/*
 * Holds direct references to the views of the related news item layout. That layout has a
 * LinearLayout root holding a picture or video area and a list of related items. Callers get an
 * instance from inflate, which builds the layout and hands its root to bind, or they call bind on
 * a root they already have. bind looks up each required view by id in a fixed order, then either
 * returns a binding holding them all or throws an exception naming the first id that was absent.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;

public final class ModuleListNewsRelativeHolderBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the ConstraintLayout roots of the other item bindings, so getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout relativeNewsContainer;

  @NonNull
  public final ImageView imageAudioIcon;

  @NonNull
  public final ImageView specialPictureImage;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final RatioRelativeLayout relativeVideoContainer;

  @NonNull
  public final TextView imageSubtitleText;

  @NonNull
  public final TextView imageTitleText;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View fashionNewsShadow;

  /**
   * bind only finds this list; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView relativeList;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ModuleListNewsRelativeHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout relativeNewsContainer, @NonNull ImageView imageAudioIcon,
      @NonNull ImageView specialPictureImage, @NonNull ImageView videoPlayIcon,
      @NonNull RatioRelativeLayout relativeVideoContainer, @NonNull TextView imageSubtitleText,
      @NonNull TextView imageTitleText, @NonNull View fashionNewsShadow,
      @NonNull RecyclerView relativeList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.relativeNewsContainer = relativeNewsContainer;
    this.imageAudioIcon = imageAudioIcon;
    this.specialPictureImage = specialPictureImage;
    this.videoPlayIcon = videoPlayIcon;
    this.relativeVideoContainer = relativeVideoContainer;
    this.imageSubtitleText = imageSubtitleText;
    this.imageTitleText = imageTitleText;
    this.fashionNewsShadow = fashionNewsShadow;
    this.relativeList = relativeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListNewsRelativeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsRelativeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater. attachToRoot is false, so the returned
    // view is the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.module_list_news_relative_holder, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewsRelativeHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. For
    // example, if the two ConstraintLayouts are found but module_list_iv_fashion_news_image_audio
    // is not, id is that view's id and the later lookups never run.
    missingId: {
      id = R.id.module_list_cl_container;
      // A view with this id but of another class makes the assignment throw a ClassCastException
      // rather than yielding null.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.module_list_cl_relative_news_container;
      ConstraintLayout relativeNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeNewsContainer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_fashion_news_image_audio;
      ImageView imageAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioIcon == null) {
        break missingId;
      }

      id = R.id.module_list_iv_fashion_news_special_picture;
      ImageView specialPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (specialPictureImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.module_list_relative_video_container;
      RatioRelativeLayout relativeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideoContainer == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fashion_news_image_subtitle;
      TextView imageSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageSubtitleText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fashion_news_image_title;
      TextView imageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleText == null) {
        break missingId;
      }

      id = R.id.module_list_view_fashion_news_shadow;
      View fashionNewsShadow = ViewBindings.findChildViewById(rootView, id);
      if (fashionNewsShadow == null) {
        break missingId;
      }

      id = R.id.rv_relative;
      RecyclerView relativeList = ViewBindings.findChildViewById(rootView, id);
      if (relativeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another class
      // therefore throws a ClassCastException at this point.
      return new ModuleListNewsRelativeHolderBinding((LinearLayout) rootView, containerLayout,
          relativeNewsContainer, imageAudioIcon, specialPictureImage, videoPlayIcon,
          relativeVideoContainer, imageSubtitleText, imageTitleText, fashionNewsShadow,
          relativeList);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
