/*
 * Binds the graphic-and-text item layout, whose views are added straight into a given parent, so
 * that parent becomes the binding's root. inflate attaches the layout to the parent and then calls
 * bind on that parent. bind looks up five required child views in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeViewGraphTextItemlayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView graphic;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final View moduleMeViewDot;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tipText;

  private ModuleMeViewGraphTextItemlayoutBinding(@NonNull View rootView,
      @NonNull ImageView graphic, @NonNull ImageView tip, @NonNull View moduleMeViewDot,
      @NonNull TextView text, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.graphic = graphic;
    this.tip = tip;
    this.moduleMeViewDot = moduleMeViewDot;
    this.text = text;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeViewGraphTextItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the content to parent and returns parent, so
    // binding parent searches the freshly added children.
    inflater.inflate(R.layout.module_me_view_graph_text_itemlayout, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleMeViewGraphTextItemlayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.iv_graphic;
      // findChildViewById searches the children of rootView; the first lookup that returns null
      // skips the rest and jumps to the error below.
      ImageView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.module_me_view_dot;
      View moduleMeViewDot = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeViewDot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every public field of the binding is
      // non-null.
      return new ModuleMeViewGraphTextItemlayoutBinding((View) rootView, graphic, tip,
          moduleMeViewDot, text, tipText);
    }
    // Turns the failed id into its resource name for the message; for example, a missing
    // R.id.tv_tip gives a name ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
