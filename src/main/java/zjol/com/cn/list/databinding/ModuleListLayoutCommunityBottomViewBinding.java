/*
 * Binds the community bottom bar, a layout with no root of its own. inflate attaches its children
 * straight into the caller's parent, and that parent becomes the binding's root. bind then looks
 * up twelve child views by id in a fixed order and throws, naming the first it cannot find. On
 * success the public fields hold the comment, praise, location, publish time, view count, footer
 * and hot comment views. inflate always attaches, so each call adds another copy of these children
 * to the same parent.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import java.util.Objects;

import zjol.com.cn.list.R;

@SuppressWarnings("unused")
public final class ModuleListLayoutCommunityBottomViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the children were inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout praiseContainer;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final ZanView praiseView;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView showNum;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView hotCommentIcon;

  @NonNull
  public final ReadMoreTextView comment;

  private ModuleListLayoutCommunityBottomViewBinding(@NonNull View rootView,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentNum,
      @NonNull TextView location, @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout praiseContainer, @NonNull TextView praiseNum,
      @NonNull ZanView praiseView, @NonNull TextView publishTime, @NonNull TextView showNum,
      @NonNull ConstraintLayout footer, @NonNull ImageView hotCommentIcon,
      @NonNull ReadMoreTextView comment) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentNum = commentNum;
    this.location = location;
    this.locationContainer = locationContainer;
    this.praiseContainer = praiseContainer;
    this.praiseNum = praiseNum;
    this.praiseView = praiseView;
    this.publishTime = publishTime;
    this.showNum = showNum;
    this.footer = footer;
    this.hotCommentIcon = hotCommentIcon;
    this.comment = comment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutCommunityBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the children are added to it directly. A null parent stops here
    // with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the result to that parent, so no
    // separate addView follows.
    inflater.inflate(R.layout.module_list_layout_community_bottom_view, parent);
    // Binds the parent rather than the value inflate returns, since the new children now sit under
    // parent. If parent already held views with these ids, for example from an earlier inflate, a
    // lookup by id may find those instead.
    return bind(parent);
  }

  @NonNull
  public static ModuleListLayoutCommunityBottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order matters only for the error. With several views missing, the first one in this sequence
    // is the one named.
    missingId: {
      id = R.id.module_list_bottom_comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_praise_container;
      LinearLayout praiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (praiseContainer == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_praise_num;
      TextView praiseNum = ViewBindings.findChildViewById(rootView, id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_praise_view;
      // The lookup is cast to ZanView by assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ZanView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.module_list_bottom_show_num;
      TextView showNum = ViewBindings.findChildViewById(rootView, id);
      if (showNum == null) {
        break missingId;
      }

      id = R.id.module_list_cl_footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_hot_comment;
      ImageView hotCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentIcon == null) {
        break missingId;
      }

      id = R.id.module_list_tv_comment;
      // This is the last of the twelve lookups; passing it means every required view was found.
      ReadMoreTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that holds these children can be bound, not only a
      // parent given to inflate.
      return new ModuleListLayoutCommunityBottomViewBinding(rootView, commentContainer, commentNum,
          location, locationContainer, praiseContainer, praiseNum, praiseView, publishTime,
          showNum, footer, hotCommentIcon, comment);
    }
    // id was not updated after the failed lookup, so it names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
