/*
 * Binds the views of layout module_news_activity_reporter_help_publish to typed public fields:
 * input fields, labels, counters, two RecyclerViews, a scroll container and plain divider views.
 * The inflate overloads build the layout and delegate to bind. bind looks up twenty-five child
 * views by id, casts each one to its field type, and reports the first id it cannot find by
 * throwing. When every lookup succeeds, the private constructor stores the views, so each field of
 * a returned binding is non-null and getRoot yields the ConstraintLayout root.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.NoFocusNestedScrollView;

import zjol.com.cn.news.R;

/**
 * One final reference per bound view, plus the root. The only way to obtain an instance is bind,
 * directly or via inflate.
 */
public final class ModuleNewsActivityReporterHelpPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root; it is a different object from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout moduleNewsClContainer;

  @NonNull
  public final EditText moduleNewsEtContent;

  @NonNull
  public final EditText moduleNewsEtName;

  @NonNull
  public final EditText moduleNewsEtPhone;

  @NonNull
  public final EditText moduleNewsEtTitle;

  @NonNull
  public final ImageView moduleNewsIvBack;

  @NonNull
  public final RecyclerView moduleNewsRvReportBusinessType;

  /**
   * Typed as NoFocusNestedScrollView, so the view under this id must be that class or a subclass;
   * a plain NestedScrollView in the layout would fail the cast in bind.
   */
  @NonNull
  public final NoFocusNestedScrollView moduleNewsSvContainer;

  @NonNull
  public final TextView moduleNewsTip;

  @NonNull
  public final TextView moduleNewsTvContact;

  @NonNull
  public final TextView moduleNewsTvContentCount;

  @NonNull
  public final TextView moduleNewsTvName;

  @NonNull
  public final TextView moduleNewsTvNameTip;

  @NonNull
  public final TextView moduleNewsTvPhone;

  @NonNull
  public final TextView moduleNewsTvPhoneTip;

  @NonNull
  public final TextView moduleNewsTvReportBusinessType;

  @NonNull
  public final TextView moduleNewsTvReportInfo;

  @NonNull
  public final TextView moduleNewsTvSubmit;

  @NonNull
  public final TextView moduleNewsTvTitleCount;

  @NonNull
  public final TextView moduleNewsTvType;

  /**
   * The divider fields are typed as plain View, so their lookups accept a view of any class under
   * the id.
   */
  @NonNull
  public final View moduleNewsViewContentDivider;

  @NonNull
  public final View moduleNewsViewNameDivider;

  @NonNull
  public final View moduleNewsViewPhoneDivider;

  /**
   * Despite the View in its name, this is a RecyclerView and is cast to one during bind.
   */
  @NonNull
  public final RecyclerView moduleNewsViewRvPicture;

  @NonNull
  public final View moduleNewsViewTitleDivider;

  /**
   * Twenty-six positional parameters, many of the same type (TextView, EditText, View). A
   * reordering that keeps types aligned compiles silently, so the call in bind must be kept in
   * step with this list.
   */
  private ModuleNewsActivityReporterHelpPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleNewsClContainer, @NonNull EditText moduleNewsEtContent,
      @NonNull EditText moduleNewsEtName, @NonNull EditText moduleNewsEtPhone,
      @NonNull EditText moduleNewsEtTitle, @NonNull ImageView moduleNewsIvBack,
      @NonNull RecyclerView moduleNewsRvReportBusinessType,
      @NonNull NoFocusNestedScrollView moduleNewsSvContainer, @NonNull TextView moduleNewsTip,
      @NonNull TextView moduleNewsTvContact, @NonNull TextView moduleNewsTvContentCount,
      @NonNull TextView moduleNewsTvName, @NonNull TextView moduleNewsTvNameTip,
      @NonNull TextView moduleNewsTvPhone, @NonNull TextView moduleNewsTvPhoneTip,
      @NonNull TextView moduleNewsTvReportBusinessType, @NonNull TextView moduleNewsTvReportInfo,
      @NonNull TextView moduleNewsTvSubmit, @NonNull TextView moduleNewsTvTitleCount,
      @NonNull TextView moduleNewsTvType, @NonNull View moduleNewsViewContentDivider,
      @NonNull View moduleNewsViewNameDivider, @NonNull View moduleNewsViewPhoneDivider,
      @NonNull RecyclerView moduleNewsViewRvPicture, @NonNull View moduleNewsViewTitleDivider) {
    this.rootView = rootView;
    this.moduleNewsClContainer = moduleNewsClContainer;
    this.moduleNewsEtContent = moduleNewsEtContent;
    this.moduleNewsEtName = moduleNewsEtName;
    this.moduleNewsEtPhone = moduleNewsEtPhone;
    this.moduleNewsEtTitle = moduleNewsEtTitle;
    this.moduleNewsIvBack = moduleNewsIvBack;
    this.moduleNewsRvReportBusinessType = moduleNewsRvReportBusinessType;
    this.moduleNewsSvContainer = moduleNewsSvContainer;
    this.moduleNewsTip = moduleNewsTip;
    this.moduleNewsTvContact = moduleNewsTvContact;
    this.moduleNewsTvContentCount = moduleNewsTvContentCount;
    this.moduleNewsTvName = moduleNewsTvName;
    this.moduleNewsTvNameTip = moduleNewsTvNameTip;
    this.moduleNewsTvPhone = moduleNewsTvPhone;
    this.moduleNewsTvPhoneTip = moduleNewsTvPhoneTip;
    this.moduleNewsTvReportBusinessType = moduleNewsTvReportBusinessType;
    this.moduleNewsTvReportInfo = moduleNewsTvReportInfo;
    this.moduleNewsTvSubmit = moduleNewsTvSubmit;
    this.moduleNewsTvTitleCount = moduleNewsTvTitleCount;
    this.moduleNewsTvType = moduleNewsTvType;
    this.moduleNewsViewContentDivider = moduleNewsViewContentDivider;
    this.moduleNewsViewNameDivider = moduleNewsViewNameDivider;
    this.moduleNewsViewPhoneDivider = moduleNewsViewPhoneDivider;
    this.moduleNewsViewRvPicture = moduleNewsViewRvPicture;
    this.moduleNewsViewTitleDivider = moduleNewsViewTitleDivider;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment. The caller must place
   * the returned root into a hierarchy.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpPublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from the layout resource and then binds it. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpPublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (false). The parent is passed only so the root receives layout
    // params matching that parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.module_news_activity_reporter_help_publish, parent, false);
    // The root is added before bind runs, so a failed bind still leaves it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the hierarchy against the twenty-five required ids and returns a fully populated
   * binding, or throws at the first gap.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpPublishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each id is stored in the shared local before its lookup. After any break, that local
      // identifies the view that could not be found.
      id = R.id.module_news_cl_container;
      // findChildViewById looks only among rootView's children and their descendants, taking the
      // first match, and its generic result is cast to the declared local type. A matching id on a
      // view of the wrong class therefore throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout moduleNewsClContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsClContainer == null) {
        break missingId;
      }

      id = R.id.module_news_et_content;
      EditText moduleNewsEtContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsEtContent == null) {
        break missingId;
      }

      id = R.id.module_news_et_name;
      EditText moduleNewsEtName = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsEtName == null) {
        break missingId;
      }

      id = R.id.module_news_et_phone;
      EditText moduleNewsEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsEtPhone == null) {
        break missingId;
      }

      id = R.id.module_news_et_title;
      EditText moduleNewsEtTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsEtTitle == null) {
        break missingId;
      }

      id = R.id.module_news_iv_back;
      ImageView moduleNewsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsIvBack == null) {
        break missingId;
      }

      id = R.id.module_news_rv_report_business_type;
      RecyclerView moduleNewsRvReportBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsRvReportBusinessType == null) {
        break missingId;
      }

      id = R.id.module_news_sv_container;
      // The assignment casts the result to NoFocusNestedScrollView, so this id must resolve to
      // that class.
      NoFocusNestedScrollView moduleNewsSvContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsSvContainer == null) {
        break missingId;
      }

      id = R.id.module_news_tip;
      TextView moduleNewsTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTip == null) {
        break missingId;
      }

      id = R.id.module_news_tv_contact;
      TextView moduleNewsTvContact = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvContact == null) {
        break missingId;
      }

      id = R.id.module_news_tv_content_count;
      TextView moduleNewsTvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvContentCount == null) {
        break missingId;
      }

      id = R.id.module_news_tv_name;
      TextView moduleNewsTvName = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvName == null) {
        break missingId;
      }

      id = R.id.module_news_tv_name_tip;
      TextView moduleNewsTvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvNameTip == null) {
        break missingId;
      }

      id = R.id.module_news_tv_phone;
      TextView moduleNewsTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvPhone == null) {
        break missingId;
      }

      id = R.id.module_news_tv_phone_tip;
      TextView moduleNewsTvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvPhoneTip == null) {
        break missingId;
      }

      id = R.id.module_news_tv_report_business_type;
      TextView moduleNewsTvReportBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvReportBusinessType == null) {
        break missingId;
      }

      id = R.id.module_news_tv_report_info;
      TextView moduleNewsTvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvReportInfo == null) {
        break missingId;
      }

      id = R.id.module_news_tv_submit;
      TextView moduleNewsTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvSubmit == null) {
        break missingId;
      }

      id = R.id.module_news_tv_title_count;
      TextView moduleNewsTvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvTitleCount == null) {
        break missingId;
      }

      id = R.id.module_news_tv_type;
      TextView moduleNewsTvType = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvType == null) {
        break missingId;
      }

      id = R.id.module_news_view_content_divider;
      View moduleNewsViewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewContentDivider == null) {
        break missingId;
      }

      id = R.id.module_news_view_name_divider;
      View moduleNewsViewNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewNameDivider == null) {
        break missingId;
      }

      id = R.id.module_news_view_phone_divider;
      View moduleNewsViewPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewPhoneDivider == null) {
        break missingId;
      }

      id = R.id.module_news_view_rv_picture;
      RecyclerView moduleNewsViewRvPicture = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewRvPicture == null) {
        break missingId;
      }

      // Last of the required lookups; passing it means none of the twenty-five were null.
      id = R.id.module_news_view_title_divider;
      View moduleNewsViewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsViewTitleDivider == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise ClassCastException; the
      // argument list mirrors the constructor's order.
      return new ModuleNewsActivityReporterHelpPublishBinding((ConstraintLayout) rootView,
          moduleNewsClContainer, moduleNewsEtContent, moduleNewsEtName, moduleNewsEtPhone,
          moduleNewsEtTitle, moduleNewsIvBack, moduleNewsRvReportBusinessType,
          moduleNewsSvContainer, moduleNewsTip, moduleNewsTvContact, moduleNewsTvContentCount,
          moduleNewsTvName, moduleNewsTvNameTip, moduleNewsTvPhone, moduleNewsTvPhoneTip,
          moduleNewsTvReportBusinessType, moduleNewsTvReportInfo, moduleNewsTvSubmit,
          moduleNewsTvTitleCount, moduleNewsTvType, moduleNewsViewContentDivider,
          moduleNewsViewNameDivider, moduleNewsViewPhoneDivider, moduleNewsViewRvPicture,
          moduleNewsViewTitleDivider);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName renders
    // it as package:type/entry; for example, a layout lacking only module_news_tv_submit is
    // reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name appended, so inflate callers see the
    // same failure as direct bind callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
