/*
 * Binds the subject-card holder layout: a tag row, a root image, title, info and read-count texts,
 * and an InterceptRecyclerView. Inflating R.layout.module_list_subject_card_holder hands the root
 * to bind, which resolves seven ids in order and takes contentLayout as the root itself. The
 * binding is built only when every lookup succeeds, and the first absent id becomes the
 * NullPointerException message. Ids here mix camelCase names such as rvList with snake_case
 * module_list_tv_tag, and field names differ from both, so trace each field to its id through
 * bind.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;

public final class ModuleListSubjectCardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.clTag, which in this layout is a LinearLayout.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView rootImage;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InterceptRecyclerView recyclerView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView readNumText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only way in, after all seven lookups returned non-null.
   */
  private ModuleListSubjectCardHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tagLayout, @NonNull ImageView rootImage, @NonNull TextView tagText,
      @NonNull ConstraintLayout contentLayout, @NonNull InterceptRecyclerView recyclerView,
      @NonNull TextView infoText, @NonNull TextView readNumText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.rootImage = rootImage;
    this.tagText = tagText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
    this.readNumText = readNumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListSubjectCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListSubjectCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so bind receives the card root. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_list_subject_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListSubjectCardHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it naming the first missing view. If
      // both clTag and tvTitle are absent, the error names clTag.
      id = R.id.clTag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.ivRoot;
      ImageView rootImage = ViewBindings.findChildViewById(rootView, id);
      if (rootImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a missing clTag, ivRoot or
      // module_list_tv_tag is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rvList;
      // The generic lookup is inferred as InterceptRecyclerView, so a view with id rvList of
      // another class fails with ClassCastException at this assignment rather than yielding null.
      InterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvReadNum;
      TextView readNumText = ViewBindings.findChildViewById(rootView, id);
      if (readNumText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts rootView again; it already passed the cast above, so this one cannot fail.
      return new ModuleListSubjectCardHolderBinding((ConstraintLayout) rootView, tagLayout, rootImage,
          tagText, contentLayout, recyclerView, infoText, readNumText, titleText);
    }
    // Reached only through a break; getResourceName turns the stored id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
