/*
 * Binds the views of the module_list_recommend_audio_holder layout to typed fields. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind resolves seven
 * child ids, casts each to its declared type and passes the results to the private constructor.
 * Three of the fields hold list views: articleRecyclerView is a plain RecyclerView, while the two
 * column fields must be InterceptRecyclerView instances.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendAudioHolderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it. It is the whole inflated view, distinct from the child
   * ConstraintLayout held in content.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView audioSquareText;

  @NonNull
  public final RecommendTitleView recommendTitleView;

  @NonNull
  public final RecyclerView articleRecyclerView;

  /**
   * Typed as InterceptRecyclerView, so the layout must declare that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final InterceptRecyclerView firstColumnRecyclerView;

  @NonNull
  public final InterceptRecyclerView secondColumnRecyclerView;

  private ModuleListRecommendAudioHolderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView audioSquareText, @NonNull RecommendTitleView recommendTitleView,
      @NonNull RecyclerView articleRecyclerView,
      @NonNull InterceptRecyclerView firstColumnRecyclerView,
      @NonNull InterceptRecyclerView secondColumnRecyclerView) {
    this.root = root;
    this.content = content;
    this.titleLayout = titleLayout;
    this.audioSquareText = audioSquareText;
    this.recommendTitleView = recommendTitleView;
    this.articleRecyclerView = articleRecyclerView;
    this.firstColumnRecyclerView = firstColumnRecyclerView;
    this.secondColumnRecyclerView = secondColumnRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListRecommendAudioHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAudioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.module_list_recommend_audio_holder, parent, false);
    // attachToParent true needs a non-null parent; the root is added before bind, so it stays in
    // parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAudioHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing id, so each call reports at most
    // one absent view.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.clRecommendTitle;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.module_list_audio_square;
      TextView audioSquareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioSquareText == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitleView = (RecommendTitleView) ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      id = R.id.rv_article;
      // The article list only needs to be a RecyclerView, so any subclass declared for rv_article
      // passes this cast.
      RecyclerView articleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (articleRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_column_first;
      InterceptRecyclerView firstColumnRecyclerView = (InterceptRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstColumnRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_column_second;
      InterceptRecyclerView secondColumnRecyclerView = (InterceptRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondColumnRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seven children have been found.
      return new ModuleListRecommendAudioHolderBinding((ConstraintLayout) rootView, content,
          titleLayout, audioSquareText, recommendTitleView, articleRecyclerView,
          firstColumnRecyclerView, secondColumnRecyclerView);
    }
    // Only reached through a break, with id left at the failed lookup; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
