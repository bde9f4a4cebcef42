/*
 * Binds the two-marquee text switch layout, whose views are inflated directly into a
 * caller-supplied parent instead of under their own root. The parent therefore becomes the
 * binding's root. bind searches it for the two marquee text views and throws a
 * NullPointerException naming the first missing ID.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.MarqueeOnceTextView;

import zjol.com.cn.list.R;

public final class ModuleListLayoutMarqueeTextSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarqueeOnceTextView marqueeFirst;

  @NonNull
  public final MarqueeOnceTextView marqueeSecond;

  private ModuleListLayoutMarqueeTextSwitchBinding(@NonNull View rootView,
      @NonNull MarqueeOnceTextView marqueeFirst, @NonNull MarqueeOnceTextView marqueeSecond) {
    this.rootView = rootView;
    this.marqueeFirst = marqueeFirst;
    this.marqueeSecond = marqueeSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutMarqueeTextSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it; without one there
    // would be no view to serve as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent itself is what gets bound;
    // calling this again on the same parent adds a second set of views, and the lookups return the
    // earlier set.
    inflater.inflate(R.layout.module_list_layout_marquee_text_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleListLayoutMarqueeTextSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marquee0;
      MarqueeOnceTextView marqueeFirst = ViewBindings.findChildViewById(rootView, id);
      if (marqueeFirst == null) {
        break missingId;
      }

      id = R.id.marquee1;
      MarqueeOnceTextView marqueeSecond = ViewBindings.findChildViewById(rootView, id);
      if (marqueeSecond == null) {
        break missingId;
      }

      // No cast is applied, so any View can be the root, matching getRoot's View return type.
      return new ModuleListLayoutMarqueeTextSwitchBinding(rootView, marqueeFirst, marqueeSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
