/*
 * Binds a holder layout whose ConstraintLayout root carries an ImageView and a TextView. The root
 * itself is exposed a second time as moduleDetailRelativeSubject. The inflate overloads create the
 * layout and pass its root to bind. bind looks up the two children by id and throws an exception
 * naming the first one missing. The root field is taken straight from the argument rather than
 * searched for.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRelativeSubjectHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleDetailIvRelativeSubject;

  /**
   * Same object as rootView; the root view is the one that carries this id.
   */
  @NonNull
  public final ConstraintLayout moduleDetailRelativeSubject;

  @NonNull
  public final TextView moduleDetailRelativeSubjectTitle;

  private ModuleDetailRelativeSubjectHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleDetailIvRelativeSubject,
      @NonNull ConstraintLayout moduleDetailRelativeSubject,
      @NonNull TextView moduleDetailRelativeSubjectTitle) {
    this.rootView = rootView;
    this.moduleDetailIvRelativeSubject = moduleDetailIvRelativeSubject;
    this.moduleDetailRelativeSubject = moduleDetailRelativeSubject;
    this.moduleDetailRelativeSubjectTitle = moduleDetailRelativeSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailRelativeSubjectHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelativeSubjectHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, with parent used for
    // layout params. When attachToParent is true the root is added by hand, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.module_detail_relative_subject_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelativeSubjectHolderBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.module_detail_iv_relative_subject;
      // Searches beneath rootView's children only and returns null when the id is absent.
      ImageView moduleDetailIvRelativeSubject = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvRelativeSubject == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast directly instead of
      // looked up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout moduleDetailRelativeSubject = (ConstraintLayout) rootView;

      // Reached only after the image lookup succeeded. If both children are missing, the reported
      // id is module_detail_iv_relative_subject.
      id = R.id.module_detail_relative_subject_title;
      TextView moduleDetailRelativeSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailRelativeSubjectTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as moduleDetailRelativeSubject.
      return new ModuleDetailRelativeSubjectHolderBinding((ConstraintLayout) rootView,
          moduleDetailIvRelativeSubject, moduleDetailRelativeSubject,
          moduleDetailRelativeSubjectTitle);
    }
    // id holds the last id assigned, which is the one not found. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
