/*
 * Binds the reporter help home layout to six required children: three ImageViews, one RecyclerView
 * and two plain Views, under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind resolves each id in a fixed order and stops at the first one that is absent,
 * so a binding is created only when all six are present. Every field is final and set once by the
 * private constructor.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentReporterHelpHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView helpList;

  @NonNull
  public final ImageView floatGptButton;

  /**
   * Like floatGptButton, this is an ImageView field, so its click handling is left to the code
   * that holds the binding.
   */
  @NonNull
  public final ImageView floatPublishButton;

  /**
   * This field and headerView are typed as plain View, so anything beyond View methods needs a
   * cast by the caller.
   */
  @NonNull
  public final View foregroundView;

  @NonNull
  public final View headerView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ModuleNewsFragmentReporterHelpHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull RecyclerView helpList,
      @NonNull ImageView floatGptButton, @NonNull ImageView floatPublishButton,
      @NonNull View foregroundView, @NonNull View headerView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.helpList = helpList;
    this.floatGptButton = floatGptButton;
    this.floatPublishButton = floatPublishButton;
    this.foregroundView = foregroundView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentReporterHelpHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentReporterHelpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root even when a parent is given; attaching
    // happens below.
    View root = inflater.inflate(R.layout.module_news_fragment_reporter_help_home, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentReporterHelpHomeBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming it. For
    // example, if the help list is absent, id is R.id.module_news_reporter_help, the header image
    // has already passed, and the four later lookups never run.
    missingId: {
      id = R.id.module_news_iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help;
      RecyclerView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_float_gpt;
      ImageView floatGptButton = ViewBindings.findChildViewById(rootView, id);
      if (floatGptButton == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_float_publish;
      ImageView floatPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (floatPublishButton == null) {
        break missingId;
      }

      id = R.id.module_news_view_foreground;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.module_news_view_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ModuleNewsFragmentReporterHelpHomeBinding((ConstraintLayout) rootView, headerImage,
          helpList, floatGptButton, floatPublishButton, foregroundView, headerView);
    }
    // Reached only through a break. getResourceName turns the failed int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
