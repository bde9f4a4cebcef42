/*
 * Binds the views of module_gpt_layout_record_widget after they have been inflated straight into a
 * caller's container. inflate adds the layout's views to parent and then binds parent itself, so
 * the binding's root is the container, typed only as View, rather than a view from the layout.
 * bind looks up eight views in a fixed order: two Groups, two TextViews, three ImageViews and a
 * VoiceLineView. The binding is built only if every one of them is found. The only inflate
 * overload requires a parent because that parent is what holds the views.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import cn.com.dorvabex.gpt.widget.VoiceLineView;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_layout_record_widget,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptLayoutRecordWidgetBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given, which after inflate is the caller's container rather
   * than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. Changing this field's
   * visibility therefore shows or hides those views together.
   */
  @NonNull
  public final Group moduleGptGroupCancelSubmit;

  /**
   * This field is also a Group, so visibility set on it passes to every view it references rather
   * than to a single view.
   */
  @NonNull
  public final Group moduleGptGroupRecord;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView voiceBg;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final ImageView voiceBtnBg;

  @NonNull
  public final VoiceLineView voiceLine;

  private ModuleGptLayoutRecordWidgetBinding(@NonNull View rootView, @NonNull Group moduleGptGroupCancelSubmit, @NonNull Group moduleGptGroupRecord, @NonNull TextView timeText, @NonNull TextView tipText, @NonNull ImageView voiceBg, @NonNull ImageView voiceBtn, @NonNull ImageView voiceBtnBg, @NonNull VoiceLineView voiceLine) {
    this.rootView = rootView;
    this.moduleGptGroupCancelSubmit = moduleGptGroupCancelSubmit;
    this.moduleGptGroupRecord = moduleGptGroupRecord;
    this.timeText = timeText;
    this.tipText = tipText;
    this.voiceBg = voiceBg;
    this.voiceBtn = voiceBtn;
    this.voiceBtnBg = voiceBtnBg;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptLayoutRecordWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflates into parent, so the layout root is parent itself.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Calling this method twice on
    // the same parent adds a second set of views.
    inflater.inflate(R.layout.module_gpt_layout_record_widget, parent);
    // bind receives parent, so its lookups search everything inside parent: the views just
    // inflated together with any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static ModuleGptLayoutRecordWidgetBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // For example, if voice_btn is missing, the five lookups before it succeed, the sixth breaks
    // with id on voice_btn, and voice_btn_bg and voice_line are never searched.
    missingId: {
      id = R.id.module_gpt_group_cancel_submit;
      Group moduleGptGroupCancelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptGroupCancelSubmit == null) {
        break missingId;
      }

      id = R.id.module_gpt_group_record;
      Group moduleGptGroupRecord = ViewBindings.findChildViewById(rootView, id);
      if (moduleGptGroupRecord == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      ImageView voiceBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBg == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_btn_bg;
      ImageView voiceBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtnBg == null) {
        break missingId;
      }

      id = R.id.voice_line;
      VoiceLineView voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root here, unlike the
      // layout-rooted bindings that require a ConstraintLayout.
      return new ModuleGptLayoutRecordWidgetBinding(rootView, moduleGptGroupCancelSubmit, moduleGptGroupRecord, timeText, tipText, voiceBg, voiceBtn, voiceBtnBg, voiceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
