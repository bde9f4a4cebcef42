/*
 * Binds the font-setting layout, whose root is a RelativeLayout, to fourteen typed child views: a
 * seek bar, four size labels, an author block and several text views. bind looks up every id under
 * the root and throws on the first miss; the inflate overloads only create the tree and delegate
 * to bind. Several fields have names that differ from their ids, so searching the layout for a
 * field name may find nothing.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityFontSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id rl_author, not by a name matching the field.
   */
  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final TextView authorTime;

  @NonNull
  public final TextView authorTitle;

  /**
   * An ImageFilterView from the ConstraintLayout utils package, found by id iv_avatar.
   */
  @NonNull
  public final ImageFilterView avatar;

  /**
   * Found by id ll_font_size.
   */
  @NonNull
  public final LinearLayout contentTextSize;

  /**
   * desc, descAuthor and title come from ids tv_desc, tv_desc_author and tv_title.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descAuthor;

  @NonNull
  public final SeekBar moduleFontSeekBar;

  /**
   * The four size labels are plain TextViews; this class sets no text, range or listener on them
   * or on the seek bar.
   */
  @NonNull
  public final TextView moduleFontTextSizeBig;

  @NonNull
  public final TextView moduleFontTextSizeNormal;

  @NonNull
  public final TextView moduleFontTextSizeSmall;

  @NonNull
  public final TextView moduleFontTextSizeSuperBig;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters follow field-name order, which differs from the id order bind uses. Ten of them are
   * TextViews, so swapping two in the call at the end of bind still compiles but silently binds
   * the wrong view.
   */
  private ModuleMeActivityFontSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull TextView authorTime,
      @NonNull TextView authorTitle, @NonNull ImageFilterView avatar,
      @NonNull LinearLayout contentTextSize, @NonNull TextView desc, @NonNull TextView descAuthor,
      @NonNull SeekBar moduleFontSeekBar, @NonNull TextView moduleFontTextSizeBig,
      @NonNull TextView moduleFontTextSizeNormal, @NonNull TextView moduleFontTextSizeSmall,
      @NonNull TextView moduleFontTextSizeSuperBig, @NonNull TextView title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.authorTime = authorTime;
    this.authorTitle = authorTitle;
    this.avatar = avatar;
    this.contentTextSize = contentTextSize;
    this.desc = desc;
    this.descAuthor = descAuthor;
    this.moduleFontSeekBar = moduleFontSeekBar;
    this.moduleFontTextSizeBig = moduleFontTextSizeBig;
    this.moduleFontTextSizeNormal = moduleFontTextSizeNormal;
    this.moduleFontTextSizeSmall = moduleFontTextSizeSmall;
    this.moduleFontTextSizeSuperBig = moduleFontTextSizeSuperBig;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; bind always receives the inflated layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_activity_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityFontSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in id-name order, from iv_avatar to tv_title. If several ids are missing, the
      // message names the earliest one; for example, with iv_avatar and tv_title both absent it
      // reports iv_avatar.
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_font_size;
      LinearLayout contentTextSize = ViewBindings.findChildViewById(rootView, id);
      if (contentTextSize == null) {
        break missingId;
      }

      id = R.id.module_font_seek_bar;
      SeekBar moduleFontSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (moduleFontSeekBar == null) {
        break missingId;
      }

      id = R.id.module_font_text_size_big;
      TextView moduleFontTextSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (moduleFontTextSizeBig == null) {
        break missingId;
      }

      id = R.id.module_font_text_size_normal;
      TextView moduleFontTextSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (moduleFontTextSizeNormal == null) {
        break missingId;
      }

      id = R.id.module_font_text_size_small;
      TextView moduleFontTextSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (moduleFontTextSizeSmall == null) {
        break missingId;
      }

      id = R.id.module_font_text_size_super_big;
      TextView moduleFontTextSizeSuperBig = ViewBindings.findChildViewById(rootView, id);
      if (moduleFontTextSizeSuperBig == null) {
        break missingId;
      }

      id = R.id.rl_author;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_time;
      TextView authorTime = ViewBindings.findChildViewById(rootView, id);
      if (authorTime == null) {
        break missingId;
      }

      id = R.id.tv_author_title;
      TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_desc_author;
      TextView descAuthor = ViewBindings.findChildViewById(rootView, id);
      if (descAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ModuleMeActivityFontSettingBinding((RelativeLayout) rootView, authorLayout,
          authorTime, authorTitle, avatar, contentTextSize, desc, descAuthor, moduleFontSeekBar,
          moduleFontTextSizeBig, moduleFontTextSizeNormal, moduleFontTextSizeSmall,
          moduleFontTextSizeSuperBig, title, tvContent);
    }
    // id holds the id whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
