/*
 * Binds the group profile icon layout, whose RelativeLayout root also serves as profileIconLayout,
 * with a SynthesizedImageView child as profileIcon. inflate creates the tree and passes it to
 * bind, which checks only the image id before building the binding.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.SynthesizedImageView;

public final class GroupProfileIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SynthesizedImageView profileIcon;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout profileIconLayout;

  private GroupProfileIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SynthesizedImageView profileIcon, @NonNull RelativeLayout profileIconLayout) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileIconLayout = profileIconLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProfileIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProfileIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the addView below does it, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.group_profile_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProfileIconViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_icon;
      SynthesizedImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // profileIconLayout is not looked up by id: it is the root itself, so it cannot be missing,
      // but the cast throws if the root is not a RelativeLayout.
      RelativeLayout profileIconLayout = (RelativeLayout) rootView;

      return new GroupProfileIconViewBinding(profileIconLayout, profileIcon, profileIconLayout);
    }
    // Only reached when profile_icon is absent, so id always names that child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
