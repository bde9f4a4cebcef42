/*
 * Binds the key service item layout, a LinearLayout root with a name TextView and a picture
 * ImageView. Callers either inflate a new item or bind an existing root. Either way the result
 * holds both children, or construction fails with an exception naming the missing id.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsItemKeyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleNewsKeyServiceName;

  @NonNull
  public final ImageView moduleNewsKeyServicePic;

  private ModuleNewsItemKeyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleNewsKeyServiceName, @NonNull ImageView moduleNewsKeyServicePic) {
    this.rootView = rootView;
    this.moduleNewsKeyServiceName = moduleNewsKeyServiceName;
    this.moduleNewsKeyServicePic = moduleNewsKeyServicePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemKeyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemKeyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_key_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemKeyServiceBinding bind(@NonNull View rootView) {
    // Lookups run name first, then picture. id keeps the one in progress so the error path can
    // report it.
    int id;
    missingId: {
      id = R.id.module_news_key_service_name;
      TextView moduleNewsKeyServiceName = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsKeyServiceName == null) {
        break missingId;
      }

      id = R.id.module_news_key_service_pic;
      ImageView moduleNewsKeyServicePic = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsKeyServicePic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children exist.
      return new ModuleNewsItemKeyServiceBinding((LinearLayout) rootView, moduleNewsKeyServiceName,
          moduleNewsKeyServicePic);
    }
    // getResourceName resolves the id through the root's resources, giving the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
