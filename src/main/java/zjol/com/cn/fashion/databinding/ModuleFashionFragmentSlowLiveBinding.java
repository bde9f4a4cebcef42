/*
 * Gives typed references to the slow-live fragment layout: a plain View with id fakeTitleBar, a
 * background image and a RecyclerView, plus the root itself under a second name. The inflate
 * overloads build the layout and call bind. bind looks up the three children, throws naming the
 * first missing id, and reuses the root as contentLayout.
 */
package zjol.com.cn.fashion.databinding;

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

import zjol.com.cn.fashion.R;

public final class ModuleFashionFragmentSlowLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView mRvSlowStream;

  private ModuleFashionFragmentSlowLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View fakeTitleBar, @NonNull ImageView ivBg,
      @NonNull RecyclerView mRvSlowStream) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fakeTitleBar = fakeTitleBar;
    this.ivBg = ivBg;
    this.mRvSlowStream = mRvSlowStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentSlowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentSlowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so the bound root is the inflated layout; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_fashion_fragment_slow_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentSlowLiveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // A missing child breaks out with its id kept in id; all three must be found before the return
    // can run.
    missingId: {
      id = R.id.fakeTitleBar;
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.mRvSlowStream;
      RecyclerView mRvSlowStream = ViewBindings.findChildViewById(rootView, id);
      if (mRvSlowStream == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root; the root is cast
      // directly and must be a ConstraintLayout, or ClassCastException follows.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ModuleFashionFragmentSlowLiveBinding((ConstraintLayout) rootView, contentLayout,
          fakeTitleBar, ivBg, mRvSlowStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
