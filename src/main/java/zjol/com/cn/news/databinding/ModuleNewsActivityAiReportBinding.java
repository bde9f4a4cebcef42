/*
 * Holds typed references to the views of the module_news_activity_ai_report layout, so callers
 * reach each view through a field instead of looking it up by id. Callers either inflate the
 * layout, which then passes the new root to bind, or hand an already inflated root straight to
 * bind. bind finds twenty-four child views under the root, casts the root to ConstraintLayout and
 * passes all of them to the private constructor, so an instance exists only when every view was
 * found. The fields are final, and getRoot returns the same root that was bound.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class ModuleNewsActivityAiReportBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView contentCard;

  /**
   * A ConstraintLayout Group, looked up by id exactly like the visible views.
   */
  @NonNull
  public final Group recordGroup;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView clearContentText;

  @NonNull
  public final ImageView clearContentIcon;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView largeLogo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View largeLogoMask;

  @NonNull
  public final ImageView recordAnim;

  @NonNull
  public final TextView recordNextText;

  @NonNull
  public final ImageView recordNextIcon;

  @NonNull
  public final TextView recordStatusText;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final TextView smallSubtitle;

  @NonNull
  public final ImageView smallLogo;

  @NonNull
  public final TextView startRecordText;

  @NonNull
  public final ImageView startRecordIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound as an ImageView from the id module_news_iv_small_title.
   */
  @NonNull
  public final ImageView smallTitle;

  @NonNull
  public final ImageView titleIcon;

  /**
   * The parameter order differs from the lookup order in bind. Many parameters share the ImageView
   * or TextView type, so two swapped arguments still compile but leave fields pointing at the
   * wrong views; keep this list and the call in bind in step.
   */
  private ModuleNewsActivityAiReportBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CardView contentCard,
      @NonNull Group recordGroup,
      @NonNull ImageView backIcon,
      @NonNull TextView clearContentText,
      @NonNull ImageView clearContentIcon,
      @NonNull ScrollView contentScroll,
      @NonNull TextView contentText,
      @NonNull TextView durationText,
      @NonNull ImageView largeLogo,
      @NonNull View largeLogoMask,
      @NonNull ImageView recordAnim,
      @NonNull TextView recordNextText,
      @NonNull ImageView recordNextIcon,
      @NonNull TextView recordStatusText,
      @NonNull ImageView recordIcon,
      @NonNull ImageView recordStatusIcon,
      @NonNull TextView smallSubtitle,
      @NonNull ImageView smallLogo,
      @NonNull TextView startRecordText,
      @NonNull ImageView startRecordIcon,
      @NonNull TextView subtitleText,
      @NonNull ImageView smallTitle,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentCard = contentCard;
    this.recordGroup = recordGroup;
    this.backIcon = backIcon;
    this.clearContentText = clearContentText;
    this.clearContentIcon = clearContentIcon;
    this.contentScroll = contentScroll;
    this.contentText = contentText;
    this.durationText = durationText;
    this.largeLogo = largeLogo;
    this.largeLogoMask = largeLogoMask;
    this.recordAnim = recordAnim;
    this.recordNextText = recordNextText;
    this.recordNextIcon = recordNextIcon;
    this.recordStatusText = recordStatusText;
    this.recordIcon = recordIcon;
    this.recordStatusIcon = recordStatusIcon;
    this.smallSubtitle = smallSubtitle;
    this.smallLogo = smallLogo;
    this.startRecordText = startRecordText;
    this.startRecordIcon = startRecordIcon;
    this.subtitleText = subtitleText;
    this.smallTitle = smallTitle;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from the parent but leaves the view detached. The addView below then attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_activity_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached only after any attach, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityAiReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, not field order, and that order decides
      // which id is reported. For example, if both module_news_iv_back and module_news_tv_subtitle
      // are absent, the exception names module_news_iv_back because it is checked fourth.
      id = R.id.module_news_cl_content;
      // findChildViewById returns null instead of throwing when no matching view exists under
      // rootView. The null check turns that result into a jump past the return.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.module_news_cv_content;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.module_news_group_record;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.module_news_iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_clear_content;
      ImageView clearContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearContentIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_large_logo;
      ImageView largeLogo = ViewBindings.findChildViewById(rootView, id);
      if (largeLogo == null) {
        break missingId;
      }

      id = R.id.module_news_iv_large_logo_mask;
      // Any view type in the layout with this id satisfies the View type, so the mask is never
      // rejected for its class.
      View largeLogoMask = ViewBindings.findChildViewById(rootView, id);
      if (largeLogoMask == null) {
        break missingId;
      }

      id = R.id.module_news_iv_record;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_record_anim;
      ImageView recordAnim = ViewBindings.findChildViewById(rootView, id);
      if (recordAnim == null) {
        break missingId;
      }

      id = R.id.module_news_iv_record_next;
      ImageView recordNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordNextIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_record_status;
      ImageView recordStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_small_logo;
      ImageView smallLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallLogo == null) {
        break missingId;
      }

      id = R.id.module_news_iv_small_title;
      ImageView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.module_news_iv_start_record;
      ImageView startRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (startRecordIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.module_news_sv_content;
      // Checking contentScroll and contentText separately means both must exist; finding one does
      // not stand in for the other.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.module_news_tv_clear_content;
      TextView clearContentText = ViewBindings.findChildViewById(rootView, id);
      if (clearContentText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_record_next;
      TextView recordNextText = ViewBindings.findChildViewById(rootView, id);
      if (recordNextText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_record_status;
      TextView recordStatusText = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_small_subtitle;
      TextView smallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smallSubtitle == null) {
        break missingId;
      }

      id = R.id.module_news_tv_start_record;
      TextView startRecordText = ViewBindings.findChildViewById(rootView, id);
      if (startRecordText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast happens only after all twenty-four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here even when every child was found.
      return new ModuleNewsActivityAiReportBinding((ConstraintLayout) rootView, contentLayout,
          contentCard, recordGroup, backIcon, clearContentText, clearContentIcon, contentScroll,
          contentText, durationText, largeLogo, largeLogoMask, recordAnim, recordNextText,
          recordNextIcon, recordStatusText, recordIcon, recordStatusIcon, smallSubtitle, smallLogo,
          startRecordText, startRecordIcon, subtitleText, smallTitle, titleIcon);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // returns the package:type/entry form, for example a name ending in id/module_news_iv_record.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
