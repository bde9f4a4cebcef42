/*
 * Binds the two-and-one service layout: a ConstraintLayout root with two card-wrapped pictures,
 * left and right containers, a right-side picture, a header image, a RecyclerView list and a
 * title. inflate builds the tree, attaches it only on request and delegates to bind, which checks
 * ten ids in a fixed order and throws on the first one absent, so every field is non-null once
 * construction succeeds.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsHomeServiceTwoAndOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * picOneCard and picTwoCard are the CardViews found by cvPicOne and cvPicTwo; picOne and picTwo
   * are the ImageViews found by ivPicOne and ivPictwo.
   */
  @NonNull
  public final CardView picOneCard;

  @NonNull
  public final CardView picTwoCard;

  @NonNull
  public final ImageView picOne;

  @NonNull
  public final ImageView picTwo;

  @NonNull
  public final ImageView titleHeader;

  /**
   * leftContainer and rightContainer are nested ConstraintLayouts, separate from the root one that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView rightPic;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all ten lookups succeed.
   */
  private ModuleNewsHomeServiceTwoAndOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView picOneCard, @NonNull CardView picTwoCard, @NonNull ImageView picOne,
      @NonNull ImageView picTwo, @NonNull ImageView titleHeader,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull ImageView rightPic, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.picOneCard = picOneCard;
    this.picTwoCard = picTwoCard;
    this.picOne = picOne;
    this.picTwo = picTwo;
    this.titleHeader = titleHeader;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rightPic = rightPic;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHomeServiceTwoAndOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHomeServiceTwoAndOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; attaching, when
    // requested, is the explicit addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.module_news_home_service_two_and_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHomeServiceTwoAndOneBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // A failed lookup breaks out with id left at that lookup; for example, a missing right_pic
    // means the seven earlier ids were found, and rvList and tvTitle are never searched.
    missingId: {
      id = R.id.cvPicOne;
      CardView picOneCard = ViewBindings.findChildViewById(rootView, id);
      if (picOneCard == null) {
        break missingId;
      }

      id = R.id.cvPicTwo;
      CardView picTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (picTwoCard == null) {
        break missingId;
      }

      id = R.id.ivPicOne;
      ImageView picOne = ViewBindings.findChildViewById(rootView, id);
      if (picOne == null) {
        break missingId;
      }

      // The id is ivPictwo with a lowercase t, matched exactly against R.
      id = R.id.ivPictwo;
      ImageView picTwo = ViewBindings.findChildViewById(rootView, id);
      if (picTwo == null) {
        break missingId;
      }

      id = R.id.ivTitleHeader;
      ImageView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.left_container;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_pic;
      ImageView rightPic = ViewBindings.findChildViewById(rootView, id);
      if (rightPic == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ModuleNewsHomeServiceTwoAndOneBinding((ConstraintLayout) rootView, picOneCard,
          picTwoCard, picOne, picTwo, titleHeader, leftContainer, rightContainer, rightPic, list,
          title);
    }
    // Resolving the name makes the message identify the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
