/*
 * Binds the module_news_channel_list_top_bar layout to typed references: a back ImageView, a title
 * TextView and four plain line Views under a FitWindowsConstraintLayout root. Either inflate
 * overload builds the hierarchy and passes it to bind. bind looks up all six children by ID and
 * fails fast if any is absent. Instances are immutable, and callers reach the views through the
 * public final fields.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.fitsys.FitWindowsConstraintLayout;

import zjol.com.cn.news.R;

public final class ModuleNewsChannelListTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsConstraintLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View leftHorizontalLine;

  @NonNull
  public final View leftVerticalLine;

  @NonNull
  public final View rightHorizontalLine;

  @NonNull
  public final View rightVerticalLine;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * no argument is null.
   */
  private ModuleNewsChannelListTopBarBinding(@NonNull FitWindowsConstraintLayout root,
      @NonNull ImageView backIcon, @NonNull TextView title, @NonNull View leftHorizontalLine,
      @NonNull View leftVerticalLine, @NonNull View rightHorizontalLine,
      @NonNull View rightVerticalLine) {
    this.root = root;
    this.backIcon = backIcon;
    this.title = title;
    this.leftHorizontalLine = leftHorizontalLine;
    this.leftVerticalLine = leftVerticalLine;
    this.rightHorizontalLine = rightHorizontalLine;
    this.rightVerticalLine = rightVerticalLine;
  }

  @Override
  @NonNull
  public FitWindowsConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsChannelListTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsChannelListTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout root, so
    // attaching is done separately and bind always receives the root. Here parent only supplies
    // layout params. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.module_news_channel_list_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsChannelListTopBarBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves id naming the view that returned null. The
    // constructor is reached only after all six lookups succeed.
    missingId: {
      id = R.id.iv_tool_bar_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_left_horizontal;
      View leftHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (leftHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_left_vertical;
      View leftVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalLine == null) {
        break missingId;
      }

      id = R.id.view_right_horizontal;
      View rightHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (rightHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_right_vertical;
      View rightVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a
      // FitWindowsConstraintLayout.
      return new ModuleNewsChannelListTopBarBinding((FitWindowsConstraintLayout) rootView, backIcon,
          title, leftHorizontalLine, leftVerticalLine, rightHorizontalLine, rightVerticalLine);
    }
    // Turns the numeric ID into its resource name, such as package:id/tv_tool_bar_title when the
    // title lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
