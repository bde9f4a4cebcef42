/*
 * Gives typed access to the news card picture item layout: its ConstraintLayout root and one
 * ImageView. Both inflate overloads end in bind. bind finds the image among the root's
 * descendants, reuses the root itself as the container field, and throws if the image is absent,
 * so any instance it returns holds three non-null references.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutNewsCardPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvNewsCard;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout moduleBizNewsCardContainerPic;

  private ModuleBizLayoutNewsCardPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvNewsCard,
      @NonNull ConstraintLayout moduleBizNewsCardContainerPic) {
    this.rootView = rootView;
    this.moduleBizIvNewsCard = moduleBizIvNewsCard;
    this.moduleBizNewsCardContainerPic = moduleBizNewsCardContainerPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutNewsCardPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while inflate still returns
    // the layout's own root rather than the parent, which is what bind must receive; attaching
    // happens on the next line instead.
    View root = inflater.inflate(R.layout.module_biz_layout_news_card_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardPicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_biz_iv_news_card;
      ImageView moduleBizIvNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvNewsCard == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because ViewBindings.findChildViewById searches
      // only below the root; a root of another type fails here with ClassCastException.
      ConstraintLayout moduleBizNewsCardContainerPic = (ConstraintLayout) rootView;

      return new ModuleBizLayoutNewsCardPicItemBinding((ConstraintLayout) rootView, moduleBizIvNewsCard,
          moduleBizNewsCardContainerPic);
    }
    // Reached only by break, so id still holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
