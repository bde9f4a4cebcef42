/*
 * Binds the fragment_face layout, exposing a FaceGroupIcon, an EmojiIndicatorView, a LinearLayout
 * and a CompatViewPager from its LinearLayout root. bind resolves them in the order first set,
 * indicator, view group, pager, and throws on the first one missing. The inflate overloads inflate
 * without attaching, add the root to a parent if asked, and then call bind.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.component.face.EmojiIndicatorView;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.input.face.FaceGroupIcon;

import com.selrovel.core.ui.widget.CompatViewPager;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceGroupIcon firstSet;

  @NonNull
  public final EmojiIndicatorView indicator;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final CompatViewPager viewPager;

  private FragmentFaceBinding(@NonNull LinearLayout rootView, @NonNull FaceGroupIcon firstSet,
      @NonNull EmojiIndicatorView indicator, @NonNull LinearLayout viewGroup,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.firstSet = firstSet;
    this.indicator = indicator;
    this.viewGroup = viewGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back this layout's root for bind instead of parent.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.face_first_set;
      FaceGroupIcon firstSet = ViewBindings.findChildViewById(rootView, id);
      if (firstSet == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      // viewGroup is a separate child found by id, not the root. Both are LinearLayouts, but the
      // root cast below and this lookup are independent of each other.
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFaceBinding((LinearLayout) rootView, firstSet, indicator, viewGroup,
          viewPager);
    }
    // For example, if only the pager is missing, the first three lookups pass and the message
    // names face_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
