/*
 * Binds the views of the module_gpt_activity_chat_gpt layout to typed final fields, so callers
 * reach them without repeated lookups. Both static inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds every required child by resource ID and hands them
 * all to the private constructor. bind either returns a fully populated binding or throws, so any
 * binding a caller holds has every field set. The layout's root must be a ConstraintLayout,
 * because it is cast to that type and stored both as the root and as moduleGptGptRoot.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;
import cn.com.dorvabex.gpt.widget.RecordButton;
import cn.com.dorvabex.gpt.widget.RecordWidget;
import cn.com.dorvabex.gpt.widget.TouchDownConstraintLayout;

import com.selrovel.core.ui.widget.CommonLoadPlaceholder;

/**
 * Implements ViewBinding, whose getRoot lets generic code reach the top view without knowing this
 * concrete type. The constructor is private and only bind calls it, so instances come only from
 * bind or from inflate through bind. A binding keeps a reference to every bound view for as long
 * as its owner keeps the binding.
 */
public final class ModuleGptActivityChatGptBinding implements ViewBinding {
  /**
   * Same object as moduleGptGptRoot, because bind gets both values from the one incoming root
   * view. This field is private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are ConstraintLayout helpers rather than visible content. bind still
   * requires each one and throws if its ID is absent from the tree.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierDeepSeek;

  @NonNull
  public final Barrier barrierQuickQuestion;

  /**
   * The ConstraintLayout fields from here through clRecord are containers found under the root,
   * separate from the root itself. Each is non-null because bind fails before construction when
   * any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clAskFinancial;

  @NonNull
  public final ConstraintLayout clBottomKeyboardHide;

  @NonNull
  public final ConstraintLayout clBottomKeyboardShow;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clDeepSeekKeyboardHide;

  @NonNull
  public final ConstraintLayout clDeepSeekKeyboardShow;

  @NonNull
  public final ConstraintLayout clNetworkSearchKeyboardHide;

  @NonNull
  public final ConstraintLayout clNetworkSearchKeyboardShow;

  @NonNull
  public final ConstraintLayout clRecord;

  /**
   * Held by reference only; nothing in this class reads or sets its text, so listeners and initial
   * content are the caller's job.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDeepSeekKeyboardHide;

  @NonNull
  public final ImageView ivDeepSeekKeyboardShow;

  @NonNull
  public final ImageView ivImageToText;

  @NonNull
  public final ImageView ivNetworkSearchKeyboardHide;

  @NonNull
  public final ImageView ivNetworkSearchKeyboardShow;

  @NonNull
  public final ImageView ivRecordKeyboardHide;

  @NonNull
  public final ImageView ivRecordKeyboardShow;

  @NonNull
  public final ImageView ivStopAnswerKeyboardHide;

  @NonNull
  public final ImageView ivStopAnswerKeyboardShow;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * Not looked up by ID: bind assigns it by casting the root view, so it always equals getRoot()
   * and has no presence check.
   */
  @NonNull
  public final ConstraintLayout moduleGptGptRoot;

  /**
   * Typed as TouchDownConstraintLayout, so the element declared with this ID must be that class or
   * a subclass. A plain ConstraintLayout with this ID would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final TouchDownConstraintLayout moduleGptClHeader;

  @NonNull
  public final ImageView moduleGptIvArrow;

  @NonNull
  public final ImageView moduleGptIvBeta;

  @NonNull
  public final ImageView moduleGptIvBg;

  @NonNull
  public final ImageView moduleGptIvBottom;

  @NonNull
  public final ImageView moduleGptIvClear;

  @NonNull
  public final ImageView moduleGptIvClose;

  @NonNull
  public final ImageView moduleGptIvLogo;

  @NonNull
  public final ImageView moduleGptIvName;

  @NonNull
  public final ImageView moduleGptIvTop;

  /**
   * Typed as CommonLoadPlaceholder from a separate library package, so bind relies on the layout
   * declaring that type for this ID.
   */
  @NonNull
  public final CommonLoadPlaceholder moduleGptLoading;

  /**
   * The field type must match the class of the layout element with this ID, or the assignment in
   * bind fails with a cast error instead of the missing-ID error.
   */
  @NonNull
  public final RecordWidget moduleGptRecordWidget;

  @NonNull
  public final TextView moduleGptTvGpt;

  @NonNull
  public final TextView moduleGptTvModel;

  @NonNull
  public final TouchDownConstraintLayout moduleGptWebMessage;

  /**
   * Bound without an adapter or layout manager; the caller must set both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rvQuickQuestion;

  /**
   * A Space draws nothing, but it still counts as a required view, and its absence makes bind
   * throw.
   */
  @NonNull
  public final Space spaceKeyboardShow;

  @NonNull
  public final TextView tvAskCompany;

  @NonNull
  public final TextView tvAskFund;

  @NonNull
  public final TextView tvAskInvestment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeepSeekKeyboardHide;

  @NonNull
  public final TextView tvDeepSeekKeyboardShow;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvNetworkSearchKeyboardHide;

  @NonNull
  public final TextView tvNetworkSearchKeyboardShow;

  /**
   * Typed as RecordButton, not TextView; the layout element with ID tv_record has to be that class
   * for bind to succeed.
   */
  @NonNull
  public final RecordButton tvRecord;

  /**
   * Stores views that bind has already checked; it performs no checks itself, so the non-null
   * guarantee rests on bind being its only caller. The parameter order must match the argument
   * list in bind exactly. Many parameters share a type, so a swap would still compile yet bind
   * views to the wrong fields.
   */
  private ModuleGptActivityChatGptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierDeepSeek,
      @NonNull Barrier barrierQuickQuestion, @NonNull ConstraintLayout clAskFinancial,
      @NonNull ConstraintLayout clBottomKeyboardHide,
      @NonNull ConstraintLayout clBottomKeyboardShow, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clContentContainer,
      @NonNull ConstraintLayout clDeepSeekKeyboardHide,
      @NonNull ConstraintLayout clDeepSeekKeyboardShow,
      @NonNull ConstraintLayout clNetworkSearchKeyboardHide,
      @NonNull ConstraintLayout clNetworkSearchKeyboardShow, @NonNull ConstraintLayout clRecord,
      @NonNull EditText etContent, @NonNull ImageView ivDeepSeekKeyboardHide,
      @NonNull ImageView ivDeepSeekKeyboardShow, @NonNull ImageView ivImageToText,
      @NonNull ImageView ivNetworkSearchKeyboardHide,
      @NonNull ImageView ivNetworkSearchKeyboardShow, @NonNull ImageView ivRecordKeyboardHide,
      @NonNull ImageView ivRecordKeyboardShow, @NonNull ImageView ivStopAnswerKeyboardHide,
      @NonNull ImageView ivStopAnswerKeyboardShow, @NonNull ImageView ivSubmit,
      @NonNull ConstraintLayout moduleGptGptRoot,
      @NonNull TouchDownConstraintLayout moduleGptClHeader, @NonNull ImageView moduleGptIvArrow,
      @NonNull ImageView moduleGptIvBeta, @NonNull ImageView moduleGptIvBg,
      @NonNull ImageView moduleGptIvBottom, @NonNull ImageView moduleGptIvClear,
      @NonNull ImageView moduleGptIvClose, @NonNull ImageView moduleGptIvLogo,
      @NonNull ImageView moduleGptIvName, @NonNull ImageView moduleGptIvTop,
      @NonNull CommonLoadPlaceholder moduleGptLoading, @NonNull RecordWidget moduleGptRecordWidget,
      @NonNull TextView moduleGptTvGpt, @NonNull TextView moduleGptTvModel,
      @NonNull TouchDownConstraintLayout moduleGptWebMessage,
      @NonNull RecyclerView rvQuickQuestion, @NonNull Space spaceKeyboardShow,
      @NonNull TextView tvAskCompany, @NonNull TextView tvAskFund,
      @NonNull TextView tvAskInvestment, @NonNull TextView tvContent,
      @NonNull TextView tvDeepSeekKeyboardHide, @NonNull TextView tvDeepSeekKeyboardShow,
      @NonNull TextView tvInputCount, @NonNull TextView tvNetworkSearchKeyboardHide,
      @NonNull TextView tvNetworkSearchKeyboardShow, @NonNull RecordButton tvRecord) {
    // Each field is final, so this is the only place it is set; the binding never re-points a
    // field to another view.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierDeepSeek = barrierDeepSeek;
    this.barrierQuickQuestion = barrierQuickQuestion;
    this.clAskFinancial = clAskFinancial;
    this.clBottomKeyboardHide = clBottomKeyboardHide;
    this.clBottomKeyboardShow = clBottomKeyboardShow;
    this.clContent = clContent;
    this.clContentContainer = clContentContainer;
    this.clDeepSeekKeyboardHide = clDeepSeekKeyboardHide;
    this.clDeepSeekKeyboardShow = clDeepSeekKeyboardShow;
    this.clNetworkSearchKeyboardHide = clNetworkSearchKeyboardHide;
    this.clNetworkSearchKeyboardShow = clNetworkSearchKeyboardShow;
    this.clRecord = clRecord;
    this.etContent = etContent;
    this.ivDeepSeekKeyboardHide = ivDeepSeekKeyboardHide;
    this.ivDeepSeekKeyboardShow = ivDeepSeekKeyboardShow;
    this.ivImageToText = ivImageToText;
    this.ivNetworkSearchKeyboardHide = ivNetworkSearchKeyboardHide;
    this.ivNetworkSearchKeyboardShow = ivNetworkSearchKeyboardShow;
    this.ivRecordKeyboardHide = ivRecordKeyboardHide;
    this.ivRecordKeyboardShow = ivRecordKeyboardShow;
    this.ivStopAnswerKeyboardHide = ivStopAnswerKeyboardHide;
    this.ivStopAnswerKeyboardShow = ivStopAnswerKeyboardShow;
    this.ivSubmit = ivSubmit;
    this.moduleGptGptRoot = moduleGptGptRoot;
    this.moduleGptClHeader = moduleGptClHeader;
    this.moduleGptIvArrow = moduleGptIvArrow;
    this.moduleGptIvBeta = moduleGptIvBeta;
    this.moduleGptIvBg = moduleGptIvBg;
    this.moduleGptIvBottom = moduleGptIvBottom;
    this.moduleGptIvClear = moduleGptIvClear;
    this.moduleGptIvClose = moduleGptIvClose;
    this.moduleGptIvLogo = moduleGptIvLogo;
    this.moduleGptIvName = moduleGptIvName;
    this.moduleGptIvTop = moduleGptIvTop;
    this.moduleGptLoading = moduleGptLoading;
    this.moduleGptRecordWidget = moduleGptRecordWidget;
    this.moduleGptTvGpt = moduleGptTvGpt;
    this.moduleGptTvModel = moduleGptTvModel;
    this.moduleGptWebMessage = moduleGptWebMessage;
    this.rvQuickQuestion = rvQuickQuestion;
    this.spaceKeyboardShow = spaceKeyboardShow;
    this.tvAskCompany = tvAskCompany;
    this.tvAskFund = tvAskFund;
    this.tvAskInvestment = tvAskInvestment;
    this.tvContent = tvContent;
    this.tvDeepSeekKeyboardHide = tvDeepSeekKeyboardHide;
    this.tvDeepSeekKeyboardShow = tvDeepSeekKeyboardShow;
    this.tvInputCount = tvInputCount;
    this.tvNetworkSearchKeyboardHide = tvNetworkSearchKeyboardHide;
    this.tvNetworkSearchKeyboardShow = tvNetworkSearchKeyboardShow;
    this.tvRecord = tvRecord;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which inflate created; it is not re-inflated, so repeated
    // calls give the same object.
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false. With no parent,
   * LayoutInflater gives the root no LayoutParams from its XML, so the caller decides how to
   * attach and size it.
   */
  @NonNull
  public static ModuleGptActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ModuleGptActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false while still passing parent lets LayoutInflater build the root's
    // LayoutParams for parent's type without adding the root. The root is then attached at most
    // once, by the explicit addView below.
    View root = inflater.inflate(R.layout.module_gpt_activity_chat_gpt, parent, false);
    // When attachToParent is true, the root is added before bind runs. If bind then throws, the
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated tree, so a layout missing any required ID surfaces here as
    // NullPointerException rather than as a null field later.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID, including one inflated elsewhere. Each
   * lookup searches under rootView, and where an ID repeats in nested layouts, the first match the
   * search finds is used.
   */
  @NonNull
  public static ModuleGptActivityChatGptBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is written before each search, so after a break it names
    // the view that was missing, which the error path below reports.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor call. The label shares its name with the later String local, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. The error therefore
      // reports only that one even if others are also absent; adding it and running again may
      // reveal the next.
      id = R.id.barrier_bottom;
      // findChildViewById takes its return type from the assignment. A view found with this ID but
      // of another class therefore throws ClassCastException here instead of taking the null path.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_deep_seek;
      Barrier barrierDeepSeek = ViewBindings.findChildViewById(rootView, id);
      if (barrierDeepSeek == null) {
        break missingId;
      }

      id = R.id.barrier_quick_question;
      Barrier barrierQuickQuestion = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuickQuestion == null) {
        break missingId;
      }

      id = R.id.cl_ask_financial;
      ConstraintLayout clAskFinancial = ViewBindings.findChildViewById(rootView, id);
      if (clAskFinancial == null) {
        break missingId;
      }

      id = R.id.cl_bottom_keyboard_hide;
      ConstraintLayout clBottomKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (clBottomKeyboardHide == null) {
        break missingId;
      }

      id = R.id.cl_bottom_keyboard_show;
      ConstraintLayout clBottomKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (clBottomKeyboardShow == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_deep_seek_keyboard_hide;
      ConstraintLayout clDeepSeekKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (clDeepSeekKeyboardHide == null) {
        break missingId;
      }

      id = R.id.cl_deep_seek_keyboard_show;
      ConstraintLayout clDeepSeekKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (clDeepSeekKeyboardShow == null) {
        break missingId;
      }

      id = R.id.cl_network_search_keyboard_hide;
      ConstraintLayout clNetworkSearchKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkSearchKeyboardHide == null) {
        break missingId;
      }

      id = R.id.cl_network_search_keyboard_show;
      ConstraintLayout clNetworkSearchKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkSearchKeyboardShow == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_keyboard_hide;
      ImageView ivDeepSeekKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekKeyboardHide == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_keyboard_show;
      ImageView ivDeepSeekKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekKeyboardShow == null) {
        break missingId;
      }

      id = R.id.iv_image_to_text;
      ImageView ivImageToText = ViewBindings.findChildViewById(rootView, id);
      if (ivImageToText == null) {
        break missingId;
      }

      id = R.id.iv_network_search_keyboard_hide;
      ImageView ivNetworkSearchKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSearchKeyboardHide == null) {
        break missingId;
      }

      id = R.id.iv_network_search_keyboard_show;
      ImageView ivNetworkSearchKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSearchKeyboardShow == null) {
        break missingId;
      }

      id = R.id.iv_record_keyboard_hide;
      ImageView ivRecordKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordKeyboardHide == null) {
        break missingId;
      }

      id = R.id.iv_record_keyboard_show;
      ImageView ivRecordKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordKeyboardShow == null) {
        break missingId;
      }

      id = R.id.iv_stop_answer_keyboard_hide;
      ImageView ivStopAnswerKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAnswerKeyboardHide == null) {
        break missingId;
      }

      id = R.id.iv_stop_answer_keyboard_show;
      ImageView ivStopAnswerKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAnswerKeyboardShow == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      ConstraintLayout moduleGptGptRoot = (ConstraintLayout) rootView;

      // Searching resumes after the cast; id is reassigned here, so the root step never affects
      // which ID a later failure reports.
      id = R.id.module_gpt_cl_header;
      TouchDownConstraintLayout moduleGptClHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptClHeader == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_arrow;
      ImageView moduleGptIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvArrow == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_beta;
      ImageView moduleGptIvBeta = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvBeta == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_bg;
      ImageView moduleGptIvBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvBg == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_bottom;
      ImageView moduleGptIvBottom = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvBottom == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_clear;
      ImageView moduleGptIvClear = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvClear == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_close;
      ImageView moduleGptIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvClose == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_logo;
      ImageView moduleGptIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvLogo == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_name;
      ImageView moduleGptIvName = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvName == null) {
        break missingId;
      }

      id = R.id.module_gpt_iv_top;
      ImageView moduleGptIvTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptIvTop == null) {
        break missingId;
      }

      // Like every lookup here, this one only checks for null and does nothing about the view's
      // state; visibility and content stay as the layout defines them.
      id = R.id.module_gpt_loading;
      CommonLoadPlaceholder moduleGptLoading = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptLoading == null) {
        break missingId;
      }

      id = R.id.module_gpt_record_widget;
      RecordWidget moduleGptRecordWidget = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptRecordWidget == null) {
        break missingId;
      }

      id = R.id.module_gpt_tv_gpt;
      TextView moduleGptTvGpt = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptTvGpt == null) {
        break missingId;
      }

      id = R.id.module_gpt_tv_model;
      TextView moduleGptTvModel = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptTvModel == null) {
        break missingId;
      }

      id = R.id.module_gpt_web_message;
      TouchDownConstraintLayout moduleGptWebMessage = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptWebMessage == null) {
        break missingId;
      }

      id = R.id.rv_quick_question;
      RecyclerView rvQuickQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickQuestion == null) {
        break missingId;
      }

      id = R.id.space_keyboard_show;
      Space spaceKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (spaceKeyboardShow == null) {
        break missingId;
      }

      id = R.id.tv_ask_company;
      TextView tvAskCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCompany == null) {
        break missingId;
      }

      id = R.id.tv_ask_fund;
      TextView tvAskFund = ViewBindings.findChildViewById(rootView, id);
      if (tvAskFund == null) {
        break missingId;
      }

      id = R.id.tv_ask_investment;
      TextView tvAskInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvAskInvestment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_keyboard_hide;
      TextView tvDeepSeekKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekKeyboardHide == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_keyboard_show;
      TextView tvDeepSeekKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekKeyboardShow == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_network_search_keyboard_hide;
      TextView tvNetworkSearchKeyboardHide = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSearchKeyboardHide == null) {
        break missingId;
      }

      id = R.id.tv_network_search_keyboard_show;
      TextView tvNetworkSearchKeyboardShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSearchKeyboardShow == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means every searched view was
      // found with a compatible type.
      id = R.id.tv_record;
      RecordButton tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and moduleGptGptRoot arguments both refer to
      // the same object.
      return new ModuleGptActivityChatGptBinding((ConstraintLayout) rootView, barrierBottom,
          barrierDeepSeek, barrierQuickQuestion, clAskFinancial, clBottomKeyboardHide,
          clBottomKeyboardShow, clContent, clContentContainer, clDeepSeekKeyboardHide,
          clDeepSeekKeyboardShow, clNetworkSearchKeyboardHide, clNetworkSearchKeyboardShow,
          clRecord, etContent, ivDeepSeekKeyboardHide, ivDeepSeekKeyboardShow, ivImageToText,
          ivNetworkSearchKeyboardHide, ivNetworkSearchKeyboardShow, ivRecordKeyboardHide,
          ivRecordKeyboardShow, ivStopAnswerKeyboardHide, ivStopAnswerKeyboardShow, ivSubmit,
          moduleGptGptRoot, moduleGptClHeader, moduleGptIvArrow, moduleGptIvBeta, moduleGptIvBg,
          moduleGptIvBottom, moduleGptIvClear, moduleGptIvClose, moduleGptIvLogo, moduleGptIvName,
          moduleGptIvTop, moduleGptLoading, moduleGptRecordWidget, moduleGptTvGpt, moduleGptTvModel,
          moduleGptWebMessage, rvQuickQuestion, spaceKeyboardShow, tvAskCompany, tvAskFund,
          tvAskInvestment, tvContent, tvDeepSeekKeyboardHide, tvDeepSeekKeyboardShow,
          tvInputCount, tvNetworkSearchKeyboardHide, tvNetworkSearchKeyboardShow, tvRecord);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for R.id.cl_record the entry part is cl_record, which identifies the
    // missing element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
