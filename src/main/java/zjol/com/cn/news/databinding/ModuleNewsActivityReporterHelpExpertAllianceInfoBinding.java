/*
 * Binds the views of layout module_news_activity_reporter_help_expert_alliance_info to typed
 * public fields, either by inflating that layout or by wrapping a root that is already inflated.
 * Both inflate overloads end in bind, which looks up twenty-two child views by id in a fixed order
 * and stops at the first one that is absent. When all are found, bind passes them to the private
 * constructor, so a finished instance never holds a null field. The root must be a
 * ConstraintLayout because bind casts it, and getRoot hands back that same object.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import zjol.com.cn.news.R;

/**
 * Holds one final reference per bound view plus the root. Instances come only from bind, reached
 * directly or through either inflate overload, so every field is set exactly once and checked for
 * null before use.
 */
public final class ModuleNewsActivityReporterHelpExpertAllianceInfoBinding implements ViewBinding {
  /**
   * The root passed to bind. It stays private and is exposed only through getRoot, which is the
   * single method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id module_news_iv_reporter_help, so the field name does not follow its id; search the
   * layout by that id when tracing this view.
   */
  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final AppBarLayout moduleNewsReporterInfoAppBar;

  @NonNull
  public final ImageView moduleNewsReporterInfoAvatar;

  @NonNull
  public final ImageView moduleNewsReporterInfoAvatarBottom;

  @NonNull
  public final ImageView moduleNewsReporterInfoAvatarTop;

  @NonNull
  public final CollapsingToolbarLayout moduleNewsReporterInfoCtl;

  @NonNull
  public final ConstraintLayout moduleNewsReporterInfoDescContainer;

  @NonNull
  public final TextView moduleNewsReporterInfoDescTitle;

  @NonNull
  public final TextView moduleNewsReporterInfoDescTitleEn;

  @NonNull
  public final TextView moduleNewsReporterInfoDetailDesc;

  @NonNull
  public final FrameLayout moduleNewsReporterInfoEmpty;

  @NonNull
  public final ImageView moduleNewsReporterInfoHeader;

  @NonNull
  public final TextView moduleNewsReporterInfoName;

  @NonNull
  public final NestedScrollView moduleNewsReporterInfoProfileContainer;

  /**
   * A CoordinatorLayout found below the root, not the object getRoot returns. bind treats it as
   * required like every other field, so a layout without it fails to bind.
   */
  @NonNull
  public final CoordinatorLayout moduleNewsReporterInfoRoot;

  @NonNull
  public final TextView moduleNewsReporterInfoShortDesc;

  @NonNull
  public final ImageView moduleNewsReporterInfoTitle;

  @NonNull
  public final ImageView moduleNewsReporterInfoTopBack;

  @NonNull
  public final ImageView moduleNewsReporterInfoTopShare;

  @NonNull
  public final TextView moduleNewsReporterInfoTopTitle;

  @NonNull
  public final TextView moduleNewsTvReport;

  @NonNull
  public final TextView moduleNewsTvTag;

  /**
   * Arguments are positional and many share a type (ImageView, TextView), so swapping two of them
   * still compiles. The order must match both the parameter list here and the call at the end of
   * bind.
   */
  private ModuleNewsActivityReporterHelpExpertAllianceInfoBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView helpIcon,
      @NonNull AppBarLayout moduleNewsReporterInfoAppBar,
      @NonNull ImageView moduleNewsReporterInfoAvatar,
      @NonNull ImageView moduleNewsReporterInfoAvatarBottom,
      @NonNull ImageView moduleNewsReporterInfoAvatarTop,
      @NonNull CollapsingToolbarLayout moduleNewsReporterInfoCtl,
      @NonNull ConstraintLayout moduleNewsReporterInfoDescContainer,
      @NonNull TextView moduleNewsReporterInfoDescTitle,
      @NonNull TextView moduleNewsReporterInfoDescTitleEn,
      @NonNull TextView moduleNewsReporterInfoDetailDesc,
      @NonNull FrameLayout moduleNewsReporterInfoEmpty,
      @NonNull ImageView moduleNewsReporterInfoHeader,
      @NonNull TextView moduleNewsReporterInfoName,
      @NonNull NestedScrollView moduleNewsReporterInfoProfileContainer,
      @NonNull CoordinatorLayout moduleNewsReporterInfoRoot,
      @NonNull TextView moduleNewsReporterInfoShortDesc,
      @NonNull ImageView moduleNewsReporterInfoTitle,
      @NonNull ImageView moduleNewsReporterInfoTopBack,
      @NonNull ImageView moduleNewsReporterInfoTopShare,
      @NonNull TextView moduleNewsReporterInfoTopTitle, @NonNull TextView moduleNewsTvReport,
      @NonNull TextView moduleNewsTvTag) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.moduleNewsReporterInfoAppBar = moduleNewsReporterInfoAppBar;
    this.moduleNewsReporterInfoAvatar = moduleNewsReporterInfoAvatar;
    this.moduleNewsReporterInfoAvatarBottom = moduleNewsReporterInfoAvatarBottom;
    this.moduleNewsReporterInfoAvatarTop = moduleNewsReporterInfoAvatarTop;
    this.moduleNewsReporterInfoCtl = moduleNewsReporterInfoCtl;
    this.moduleNewsReporterInfoDescContainer = moduleNewsReporterInfoDescContainer;
    this.moduleNewsReporterInfoDescTitle = moduleNewsReporterInfoDescTitle;
    this.moduleNewsReporterInfoDescTitleEn = moduleNewsReporterInfoDescTitleEn;
    this.moduleNewsReporterInfoDetailDesc = moduleNewsReporterInfoDetailDesc;
    this.moduleNewsReporterInfoEmpty = moduleNewsReporterInfoEmpty;
    this.moduleNewsReporterInfoHeader = moduleNewsReporterInfoHeader;
    this.moduleNewsReporterInfoName = moduleNewsReporterInfoName;
    this.moduleNewsReporterInfoProfileContainer = moduleNewsReporterInfoProfileContainer;
    this.moduleNewsReporterInfoRoot = moduleNewsReporterInfoRoot;
    this.moduleNewsReporterInfoShortDesc = moduleNewsReporterInfoShortDesc;
    this.moduleNewsReporterInfoTitle = moduleNewsReporterInfoTitle;
    this.moduleNewsReporterInfoTopBack = moduleNewsReporterInfoTopBack;
    this.moduleNewsReporterInfoTopShare = moduleNewsReporterInfoTopShare;
    this.moduleNewsReporterInfoTopTitle = moduleNewsReporterInfoTopTitle;
    this.moduleNewsTvReport = moduleNewsTvReport;
    this.moduleNewsTvTag = moduleNewsTvTag;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no parent-specific layout
   * params; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpExpertAllianceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. A true attachToParent needs a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpExpertAllianceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout params are built for that parent
    // type. Attachment is always deferred (false) and done below by addView instead.
    View root = inflater.inflate(R.layout.module_news_activity_reporter_help_expert_alliance_info, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view, the root has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the layout's contract at runtime: every listed id must exist below rootView with a
   * compatible type, or an exception is raised.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpExpertAllianceInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out of the labelled block, id
      // still holds the one that failed and the message below can name it.
      id = R.id.module_news_iv_reporter_help;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns the first match. Its result is cast to the declared type,
      // so a view with this id but another class throws ClassCastException here rather than
      // breaking out.
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_app_bar;
      AppBarLayout moduleNewsReporterInfoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoAppBar == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_avatar;
      ImageView moduleNewsReporterInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoAvatar == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_avatar_bottom;
      ImageView moduleNewsReporterInfoAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoAvatarBottom == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_avatar_top;
      ImageView moduleNewsReporterInfoAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoAvatarTop == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_ctl;
      CollapsingToolbarLayout moduleNewsReporterInfoCtl = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoCtl == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_desc_container;
      ConstraintLayout moduleNewsReporterInfoDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoDescContainer == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_desc_title;
      TextView moduleNewsReporterInfoDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoDescTitle == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_desc_title_en;
      TextView moduleNewsReporterInfoDescTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoDescTitleEn == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_detail_desc;
      TextView moduleNewsReporterInfoDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoDetailDesc == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_empty;
      FrameLayout moduleNewsReporterInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoEmpty == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_header;
      ImageView moduleNewsReporterInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoHeader == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_name;
      TextView moduleNewsReporterInfoName = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoName == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_profile_container;
      NestedScrollView moduleNewsReporterInfoProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoProfileContainer == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_root;
      CoordinatorLayout moduleNewsReporterInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoRoot == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_short_desc;
      TextView moduleNewsReporterInfoShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoShortDesc == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_title;
      ImageView moduleNewsReporterInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoTitle == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_top_back;
      ImageView moduleNewsReporterInfoTopBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoTopBack == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_top_share;
      ImageView moduleNewsReporterInfoTopShare = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoTopShare == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_info_top_title;
      TextView moduleNewsReporterInfoTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterInfoTopTitle == null) {
        break missingId;
      }

      id = R.id.module_news_tv_report;
      TextView moduleNewsTvReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvReport == null) {
        break missingId;
      }

      // Getting past this last check means all twenty-two views were found; the order of the
      // checks only decides which id is reported first when several are missing.
      id = R.id.module_news_tv_tag;
      TextView moduleNewsTvTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order exactly.
      return new ModuleNewsActivityReporterHelpExpertAllianceInfoBinding((ConstraintLayout) rootView,
          helpIcon, moduleNewsReporterInfoAppBar, moduleNewsReporterInfoAvatar,
          moduleNewsReporterInfoAvatarBottom, moduleNewsReporterInfoAvatarTop,
          moduleNewsReporterInfoCtl, moduleNewsReporterInfoDescContainer,
          moduleNewsReporterInfoDescTitle, moduleNewsReporterInfoDescTitleEn,
          moduleNewsReporterInfoDetailDesc, moduleNewsReporterInfoEmpty,
          moduleNewsReporterInfoHeader, moduleNewsReporterInfoName,
          moduleNewsReporterInfoProfileContainer, moduleNewsReporterInfoRoot,
          moduleNewsReporterInfoShortDesc, moduleNewsReporterInfoTitle,
          moduleNewsReporterInfoTopBack, moduleNewsReporterInfoTopShare,
          moduleNewsReporterInfoTopTitle, moduleNewsTvReport, moduleNewsTvTag);
    }
    // Turns the failing numeric id into its resource name, of the form package:type/entry. For
    // example, if module_news_tv_tag alone is absent, every earlier check passes, id holds
    // R.id.module_news_tv_tag, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error, never a null return, so callers of bind or either inflate
    // overload either get a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
