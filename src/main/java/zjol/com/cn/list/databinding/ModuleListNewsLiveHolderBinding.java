/*
 * Holds direct references to the views of the live news list item layout, so a holder can reach
 * each view without searching for it again. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or they call bind on a root they already have. bind looks up
 * every required child by id in a fixed order, then either returns a binding holding all of them
 * or throws an exception naming the first id it could not find. Every reference is final, so one
 * instance describes one view tree for as long as it lives.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsLiveHolderBinding implements ViewBinding {
  /**
   * Root of the tree. rootContainer holds this same object, because bind takes both from the one
   * root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * A ViewStub is replaced in the hierarchy by its layout when it is inflated, so after that this
   * field still points at the detached stub and not at the inflated views.
   */
  @NonNull
  public final ViewStub searchContentStub;

  @NonNull
  public final ViewStub liveStatusStub;

  @NonNull
  public final ViewStub authorStub;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final CustomFlexboxLayout tagLayout;

  @NonNull
  public final TextView appointmentText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommunityUserInfoWidget userInfoWidget;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null value for
   * every argument.
   */
  private ModuleListNewsLiveHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appointmentIcon, @NonNull ImageView pictureImage,
      @NonNull ImageView tagIcon, @NonNull LinearLayout appointmentLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull RelativeLayout bottomLayout,
      @NonNull ViewStub searchContentStub, @NonNull ViewStub liveStatusStub,
      @NonNull ViewStub authorStub, @NonNull FrameLayout tagContainer,
      @NonNull CustomFlexboxLayout tagLayout, @NonNull TextView appointmentText,
      @NonNull TextView otherText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull CommunityUserInfoWidget userInfoWidget, @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.appointmentIcon = appointmentIcon;
    this.pictureImage = pictureImage;
    this.tagIcon = tagIcon;
    this.appointmentLayout = appointmentLayout;
    this.rootContainer = rootContainer;
    this.bottomLayout = bottomLayout;
    this.searchContentStub = searchContentStub;
    this.liveStatusStub = liveStatusStub;
    this.authorStub = authorStub;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.appointmentText = appointmentText;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userInfoWidget = userInfoWidget;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleListNewsLiveHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsLiveHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit that parent.
    // attachToRoot is false, so the call returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.module_list_news_live_holder, parent, false);
    // If attachToParent is true, parent must not be null, because addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewsLiveHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that
    // failed. For example, if iv_appointment_icon is found but iv_picture is not, the block exits
    // at the second check with id equal to R.id.iv_picture. The remaining views are never looked
    // up, so only that one name reaches the message even when more views are missing.
    missingId: {
      id = R.id.iv_appointment_icon;
      // The lookup searches the root's children and not the root itself. If a view with this id
      // exists but has another class, the assignment throws a ClassCastException instead of
      // yielding null.
      ImageView appointmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If the root is not a ConstraintLayout, this
      // throws a ClassCastException, not the missing-view error, but only once the four views
      // above have been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.module_list_rl_live_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.module_list_tv_search_content;
      ViewStub searchContentStub = ViewBindings.findChildViewById(rootView, id);
      if (searchContentStub == null) {
        break missingId;
      }

      id = R.id.module_list_view_stub_live_status;
      ViewStub liveStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusStub == null) {
        break missingId;
      }

      id = R.id.rl_author;
      ViewStub authorStub = ViewBindings.findChildViewById(rootView, id);
      if (authorStub == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      CustomFlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView appointmentText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWidget == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new ModuleListNewsLiveHolderBinding((ConstraintLayout) rootView, appointmentIcon,
          pictureImage, tagIcon, appointmentLayout, rootContainer, bottomLayout, searchContentStub,
          liveStatusStub, authorStub, tagContainer, tagLayout, appointmentText, otherText, tagText,
          titleText, userInfoWidget, videoContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
