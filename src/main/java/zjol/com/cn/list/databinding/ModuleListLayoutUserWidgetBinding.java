/*
 * Binds views from a layout that is inflated straight into a caller-supplied parent, so that
 * parent, not a view created from the layout, serves as the binding root. inflate requires the
 * parent, adds the layout's content to it and then calls bind on the parent. bind finds three
 * ImageViews, a ZanView, two TextViews and a Space by id. Every field is non-null in a returned
 * binding, and a missing child makes bind throw with that child's resource name. Only the
 * two-argument inflate exists, since a parent is mandatory.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import zjol.com.cn.list.R;

public final class ModuleListLayoutUserWidgetBinding implements ViewBinding {
  /**
   * Holds the view given to bind (the caller's parent when built through inflate), so getRoot()
   * may return a container that also holds other children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cert;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final ZanView praiseView;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView userName;

  @NonNull
  public final Space space;

  private ModuleListLayoutUserWidgetBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView cert, @NonNull ImageView officialCert, @NonNull ZanView praiseView,
      @NonNull TextView praiseNum, @NonNull TextView userName, @NonNull Space space) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cert = cert;
    this.officialCert = officialCert;
    this.praiseView = praiseView;
    this.praiseNum = praiseNum;
    this.userName = userName;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutUserWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check fails fast with a NullPointerException naming the argument, before any
    // inflation, even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent and
    // returns parent, which is why the result is not kept.
    inflater.inflate(R.layout.module_list_layout_user_widget, parent);
    // The lookups search the children of parent in order and take the first match. If parent
    // already held a view with one of these ids earlier in its child order, that view would be
    // bound instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ModuleListLayoutUserWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.module_topic_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_cert;
      ImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.module_topic_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_topic_praise_view;
      ZanView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_praise_num;
      TextView praiseNum = ViewBindings.findChildViewById(rootView, id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View. bind therefore accepts any
      // view whose children hold all seven ids.
      return new ModuleListLayoutUserWidgetBinding(rootView, avatar, cert, officialCert, praiseView,
          praiseNum, userName, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
