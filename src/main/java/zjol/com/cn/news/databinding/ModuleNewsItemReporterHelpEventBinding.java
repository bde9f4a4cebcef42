/*
 * Wraps one inflated instance of the module_news_item_reporter_help_event layout and exposes its
 * sixteen required child views as typed final fields. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view to bind. Both routes end in
 * bind, which looks up every child by id and only then calls the private constructor. If any child
 * is absent, bind throws instead of returning a partly filled object, so every field of a returned
 * binding is non-null. The root view itself must be a RatioConstraintLayout.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioConstraintLayout;
import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.news.R;

public final class ModuleNewsItemReporterHelpEventBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView processTip;

  /**
   * A ConstraintLayout Group is a helper rather than a container: it applies its visibility to the
   * views it references, so hiding it hides those views together.
   */
  @NonNull
  public final Group reporterHelpGroup;

  @NonNull
  public final ConstraintLayout relatedArticle;

  @NonNull
  public final ImageView currentIcon;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so only View methods
   * such as click listeners are available on it.
   */
  @NonNull
  public final View enterDetail;

  @NonNull
  public final ImageView relatedArticleFlag;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final TextView relatedArticleTitle;

  @NonNull
  public final RatioRelativeLayout pictureContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView pictureBlur;

  @NonNull
  public final TextView colon;

  /**
   * Parameter order differs from the field order below, and bind passes arguments by position. Any
   * change here must be mirrored in the call at the end of bind, and because many parameters share
   * a type, a swapped pair would still compile.
   */
  private ModuleNewsItemReporterHelpEventBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull Group reporterHelpGroup,
      @NonNull ImageView currentIcon, @NonNull ImageView progressIcon,
      @NonNull ImageView timeIcon, @NonNull View enterDetail,
      @NonNull ImageView pictureIcon, @NonNull ImageView pictureBlur,
      @NonNull RatioRelativeLayout pictureContainer, @NonNull TextView processTip,
      @NonNull ConstraintLayout relatedArticle, @NonNull ImageView relatedArticleFlag,
      @NonNull TextView relatedArticleTitle, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView colon) {
    this.rootView = rootView;
    this.divider = divider;
    this.processTip = processTip;
    this.reporterHelpGroup = reporterHelpGroup;
    this.relatedArticle = relatedArticle;
    this.currentIcon = currentIcon;
    this.progressIcon = progressIcon;
    this.timeIcon = timeIcon;
    this.enterDetail = enterDetail;
    this.relatedArticleFlag = relatedArticleFlag;
    this.pictureIcon = pictureIcon;
    this.relatedArticleTitle = relatedArticleTitle;
    this.pictureContainer = pictureContainer;
    this.status = status;
    this.title = title;
    this.pictureBlur = pictureBlur;
    this.colon = colon;
  }

  /**
   * Returns the root typed as RatioConstraintLayout rather than View, so callers can use it
   * without casting.
   */
  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually afterwards. This makes
    // inflate return the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_event, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpEventBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each find, so after a break it
    // names the first missing view.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception.
    // The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views under rootView and yields null when no view has the
      // id, which is what each null check tests.
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.module_news_group_reporter_help;
      Group reporterHelpGroup = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpGroup == null) {
        break missingId;
      }

      id = R.id.module_news_iv_reporter_help_current;
      ImageView currentIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_reporter_help_progress;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_reporter_help_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_enter_detail;
      View enterDetail = ViewBindings.findChildViewById(rootView, id);
      if (enterDetail == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_picture;
      ImageView pictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureIcon == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_picture_blur;
      ImageView pictureBlur = ViewBindings.findChildViewById(rootView, id);
      if (pictureBlur == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_picture_container;
      RatioRelativeLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_process_tip;
      TextView processTip = ViewBindings.findChildViewById(rootView, id);
      if (processTip == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_related_article;
      ConstraintLayout relatedArticle = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticle == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_related_article_flag;
      ImageView relatedArticleFlag = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticleFlag == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_related_article_title;
      TextView relatedArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticleTitle == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_news_tv_reporter_help_colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RatioConstraintLayout; this is the
      // only check made on the root's type.
      return new ModuleNewsItemReporterHelpEventBinding((RatioConstraintLayout) rootView, divider,
          reporterHelpGroup, currentIcon, progressIcon, timeIcon, enterDetail, pictureIcon,
          pictureBlur, pictureContainer, processTip, relatedArticle, relatedArticleFlag,
          relatedArticleTitle, status, title, colon);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only title is absent, the block breaks with id still set to
    // R.id.module_news_reporter_help_title, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that does not
    // catch it fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
