/*
 * Binds the guess-like view layout: a RecyclerView list, a background image, a LinearLayout and a
 * title image under a ConstraintLayout root. Field names are shorter than their ids, which all
 * carry the module_listen_guess_like prefix, so the id behind a field is found in bind rather than
 * from its name. inflate builds the tree and passes it to bind, which returns a holder only when
 * all four children resolve.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenViewGuessLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView guessLikeList;

  @NonNull
  public final ImageView listBg;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final ImageView title;

  private ModuleListenViewGuessLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView guessLikeList, @NonNull ImageView listBg, @NonNull LinearLayout more,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.guessLikeList = guessLikeList;
    this.listBg = listBg;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenViewGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenViewGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.module_listen_view_guess_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenViewGuessLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.module_listen_guess_like_list;
      RecyclerView guessLikeList = ViewBindings.findChildViewById(rootView, id);
      if (guessLikeList == null) {
        break missingId;
      }
      id = R.id.module_listen_guess_like_list_bg;
      ImageView listBg = ViewBindings.findChildViewById(rootView, id);
      if (listBg == null) {
        break missingId;
      }
      id = R.id.module_listen_guess_like_more;
      // The result is cast by this assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException rather than coming back null.
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.module_listen_guess_like_title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root is cast after all four lookups, so a root that is not a ConstraintLayout fails
      // only once every child was found.
      return new ModuleListenViewGuessLikeBinding((ConstraintLayout) rootView, guessLikeList,
          listBg, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
