/*
 * Wraps an inflated layout whose root is a RelativeLayout holding one duration TextView, giving
 * typed access to both. The two inflate overloads both end in bind, which can also be called on an
 * existing view; bind looks the TextView up by id and throws if it is absent.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/** View binding for {@code module_list_view_stub_video_duration_small.xml}. */
public final class ModuleListViewStubVideoDurationSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly as a RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final TextView videoDurationText;

  private ModuleListViewStubVideoDurationSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView2, @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.rootView2 = rootView2;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListViewStubVideoDurationSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListViewStubVideoDurationSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the layout's own root is returned rather than
    // the parent. It is then added by hand, which lets bind receive the right view in both cases.
    View root = inflater.inflate(R.layout.module_list_view_stub_video_duration_small, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListViewStubVideoDurationSmallBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a RelativeLayout.
    RelativeLayout rootView2 = (RelativeLayout) rootView;

    int id;
    // Breaking out of this labeled block skips the return and leaves id set, so the code below can
    // name the missing view.
    missingId: {
      id = R.id.module_list_tv_video_duration_small;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      return new ModuleListViewStubVideoDurationSmallBinding((RelativeLayout) rootView, rootView2,
          videoDurationText);
    }
    // The resource name of the id that failed to resolve goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
