/*
 * Binds module_me_dialog_university_wheel_view, a LinearLayout root with three WheelViews, into
 * one typed object. inflate builds the tree and passes it to bind. Bind looks up options1,
 * options2 and options3 in that order and constructs the binding only when all three exist.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.wheel.view.WheelView;

public final class ModuleMeDialogUniversityWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * option1Wheel to option3Wheel map to options1 to options3 by position. All three share the
   * WheelView type, so an id mix-up in bind would still compile.
   */
  @NonNull
  public final WheelView option1Wheel;

  @NonNull
  public final WheelView option2Wheel;

  @NonNull
  public final WheelView option3Wheel;

  private ModuleMeDialogUniversityWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView option1Wheel, @NonNull WheelView option2Wheel,
      @NonNull WheelView option3Wheel) {
    this.rootView = rootView;
    this.option1Wheel = option1Wheel;
    this.option2Wheel = option2Wheel;
    this.option3Wheel = option3Wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogUniversityWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogUniversityWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment, when requested,
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_dialog_university_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogUniversityWheelViewBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.options1;
      WheelView option1Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option1Wheel == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView option2Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option2Wheel == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView option3Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option3Wheel == null) {
        break missingId;
      }

      return new ModuleMeDialogUniversityWheelViewBinding((LinearLayout) rootView, option1Wheel,
          option2Wheel, option3Wheel);
    }
    // Example: with options1 and options2 present but options3 absent, id holds R.id.options3 and
    // the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
