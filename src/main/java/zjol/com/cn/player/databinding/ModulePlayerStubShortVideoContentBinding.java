/*
 * Wraps the short-video content layout, exposing its user row, caption, publish-time and address
 * views, and three ViewStubs as typed fields. Both inflate paths inflate the layout and then
 * delegate to bind. bind resolves each child by id in a fixed order, throws on the first miss, and
 * passes the results to the private constructor. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and through shortVideoContentLayout. The stubs are held as they
 * were found, so whether each one has been inflated is up to the code that uses this binding.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.player.R;

public final class ModulePlayerStubShortVideoContentBinding implements ViewBinding {
  /**
   * Refers to the same view as shortVideoContentLayout; bind supplies the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  /**
   * Bound to the view with id module_player_circle_container, not to an id that matches the field
   * name.
   */
  @NonNull
  public final ConstraintLayout moduleClUseref;

  @NonNull
  public final TextView moduleCircleName;

  @NonNull
  public final ConstraintLayout moduleClUser;

  @NonNull
  public final TextView moduleIpAddress;

  @NonNull
  public final ImageView moduleIvCircles;

  @NonNull
  public final ImageView moduleIvMedal;

  @NonNull
  public final ConstraintLayout shortVideoContentLayout;

  @NonNull
  public final ImageView moduleOfficialCert;

  @NonNull
  public final LinearLayout moduleTimeAddressContainer;

  /**
   * Holds the stub object itself. ViewStub.inflate swaps the stub out of its parent, so this
   * reference keeps pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub moduleViewStubLinkWidget;

  @NonNull
  public final ViewStub moduleViewStubStickerWidget;

  @NonNull
  public final ViewStub moduleViewStubVsContainer;

  @NonNull
  public final ReadMoreTextView tvContent;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind, once every required view has been found, so each argument is non-null.
   */
  private ModulePlayerStubShortVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ConstraintLayout moduleClUseref,
      @NonNull TextView moduleCircleName, @NonNull ConstraintLayout moduleClUser,
      @NonNull TextView moduleIpAddress, @NonNull ImageView moduleIvCircles,
      @NonNull ImageView moduleIvMedal, @NonNull ConstraintLayout shortVideoContentLayout,
      @NonNull ImageView moduleOfficialCert, @NonNull LinearLayout moduleTimeAddressContainer,
      @NonNull ViewStub moduleViewStubLinkWidget, @NonNull ViewStub moduleViewStubStickerWidget,
      @NonNull ViewStub moduleViewStubVsContainer, @NonNull ReadMoreTextView tvContent,
      @NonNull TextView tvPublishTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.moduleClUseref = moduleClUseref;
    this.moduleCircleName = moduleCircleName;
    this.moduleClUser = moduleClUser;
    this.moduleIpAddress = moduleIpAddress;
    this.moduleIvCircles = moduleIvCircles;
    this.moduleIvMedal = moduleIvMedal;
    this.shortVideoContentLayout = shortVideoContentLayout;
    this.moduleOfficialCert = moduleOfficialCert;
    this.moduleTimeAddressContainer = moduleTimeAddressContainer;
    this.moduleViewStubLinkWidget = moduleViewStubLinkWidget;
    this.moduleViewStubStickerWidget = moduleViewStubStickerWidget;
    this.moduleViewStubVsContainer = moduleViewStubVsContainer;
    this.tvContent = tvContent;
    this.tvPublishTime = tvPublishTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerStubShortVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerStubShortVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false makes the inflater size layout params for parent while
    // leaving root unattached; the attach happens in the next step if asked for.
    View root = inflater.inflate(R.layout.module_player_stub_short_video_content, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after any attach, so the returned fields point into the hierarchy now
    // under parent.
    return bind(root);
  }

  @NonNull
  public static ModulePlayerStubShortVideoContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is assigned right before each search, a break carries out the id of the first
    // view not found. If tv_publish_time were missing, every lookup up to tv_content would
    // succeed, id would be R.id.tv_publish_time, and tv_user_name would not be searched.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.module_player_circle_container;
      ConstraintLayout moduleClUseref = ViewBindings.findChildViewById(rootView, id);
      if (moduleClUseref == null) {
        break missingId;
      }

      id = R.id.module_player_circle_name;
      TextView moduleCircleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleCircleName == null) {
        break missingId;
      }

      id = R.id.module_player_cl_user;
      ConstraintLayout moduleClUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleClUser == null) {
        break missingId;
      }

      id = R.id.module_player_ip_address;
      TextView moduleIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (moduleIpAddress == null) {
        break missingId;
      }

      id = R.id.module_player_iv_circles;
      ImageView moduleIvCircles = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvCircles == null) {
        break missingId;
      }

      id = R.id.module_player_iv_medal;
      ImageView moduleIvMedal = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvMedal == null) {
        break missingId;
      }

      // The root stands in as this layout. A non-ConstraintLayout root raises ClassCastException
      // at this line, which is reached only after the seven lookups above succeed.
      ConstraintLayout shortVideoContentLayout = (ConstraintLayout) rootView;

      id = R.id.module_player_official_cert;
      ImageView moduleOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_player_time_address_container;
      LinearLayout moduleTimeAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleTimeAddressContainer == null) {
        break missingId;
      }

      // The three stub lookups succeed only while each stub is still in the hierarchy. After
      // ViewStub.inflate has replaced one, calling bind on this root again would stop at that id
      // and throw.
      id = R.id.module_player_view_stub_link_widget;
      ViewStub moduleViewStubLinkWidget = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubLinkWidget == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_sticker_widget;
      ViewStub moduleViewStubStickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubStickerWidget == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_vs_container;
      ViewStub moduleViewStubVsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewStubVsContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ReadMoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, so getRoot and
      // shortVideoContentLayout hand back one object.
      return new ModulePlayerStubShortVideoContentBinding(((ConstraintLayout) rootView), ivCert,
          moduleClUseref, moduleCircleName, moduleClUser, moduleIpAddress, moduleIvCircles,
          moduleIvMedal, shortVideoContentLayout, moduleOfficialCert, moduleTimeAddressContainer,
          moduleViewStubLinkWidget, moduleViewStubStickerWidget, moduleViewStubVsContainer,
          tvContent, tvPublishTime, tvUserName);
    }
    // Turns the numeric id into its package:type/entry name. A missing tv_content, for example,
    // yields a message ending in a name of the form package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
