/*
 * Wraps the debug screen's layout, a ScrollView root with twenty child widgets, and exposes each
 * widget as a final public field so callers skip repeated lookups. Both inflate overloads load the
 * layout resource and hand the root to bind. bind finds every child by ID in a fixed order and
 * then builds the instance through the private constructor. Because the fields never change, one
 * instance stays tied to one view tree. If any required child is absent, bind throws instead of
 * returning a partial object, and the message names the first missing ID.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizActivityDebugBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView so getRoot can return the concrete root type; bind casts the
   * incoming view to this type, so a root of another class fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public widget field below is non-null once constructed, because bind reaches the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final RadioButton customEnv;

  @NonNull
  public final EditText customHostView;

  @NonNull
  public final EditText customPassportView;

  @NonNull
  public final Switch debugOpenHttps;

  @NonNull
  public final Button debugRestart;

  @NonNull
  public final RadioGroup debugSwitchEnv;

  @NonNull
  public final Button moduleBizBtnClearCity;

  @NonNull
  public final Button moduleBizBtnCopyClientId;

  @NonNull
  public final Button moduleBizBtnCopyHeader;

  @NonNull
  public final Button moduleBizBtnCopyUniqueId;

  @NonNull
  public final Button moduleBizBtnHtml;

  @NonNull
  public final Button moduleBizBtnSetCity;

  @NonNull
  public final Button moduleBizBtnUploadErrorLog;

  @NonNull
  public final EditText moduleBizEtCustomCity;

  @NonNull
  public final EditText moduleBizEtHtml;

  @NonNull
  public final TextView moduleBizTvClientId;

  @NonNull
  public final TextView moduleBizTvHeader;

  @NonNull
  public final TextView moduleBizTvUniqueId;

  @NonNull
  public final RadioButton onlineEnv;

  @NonNull
  public final RadioButton testEnv;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameter order here must match the argument order in bind's constructor call.
   */
  private ModuleBizActivityDebugBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton customEnv, @NonNull EditText customHostView,
      @NonNull EditText customPassportView, @NonNull Switch debugOpenHttps,
      @NonNull Button debugRestart, @NonNull RadioGroup debugSwitchEnv,
      @NonNull Button moduleBizBtnClearCity, @NonNull Button moduleBizBtnCopyClientId,
      @NonNull Button moduleBizBtnCopyHeader, @NonNull Button moduleBizBtnCopyUniqueId,
      @NonNull Button moduleBizBtnHtml, @NonNull Button moduleBizBtnSetCity,
      @NonNull Button moduleBizBtnUploadErrorLog, @NonNull EditText moduleBizEtCustomCity,
      @NonNull EditText moduleBizEtHtml, @NonNull TextView moduleBizTvClientId,
      @NonNull TextView moduleBizTvHeader, @NonNull TextView moduleBizTvUniqueId,
      @NonNull RadioButton onlineEnv, @NonNull RadioButton testEnv) {
    this.rootView = rootView;
    this.customEnv = customEnv;
    this.customHostView = customHostView;
    this.customPassportView = customPassportView;
    this.debugOpenHttps = debugOpenHttps;
    this.debugRestart = debugRestart;
    this.debugSwitchEnv = debugSwitchEnv;
    this.moduleBizBtnClearCity = moduleBizBtnClearCity;
    this.moduleBizBtnCopyClientId = moduleBizBtnCopyClientId;
    this.moduleBizBtnCopyHeader = moduleBizBtnCopyHeader;
    this.moduleBizBtnCopyUniqueId = moduleBizBtnCopyUniqueId;
    this.moduleBizBtnHtml = moduleBizBtnHtml;
    this.moduleBizBtnSetCity = moduleBizBtnSetCity;
    this.moduleBizBtnUploadErrorLog = moduleBizBtnUploadErrorLog;
    this.moduleBizEtCustomCity = moduleBizEtCustomCity;
    this.moduleBizEtHtml = moduleBizEtHtml;
    this.moduleBizTvClientId = moduleBizTvClientId;
    this.moduleBizTvHeader = moduleBizTvHeader;
    this.moduleBizTvUniqueId = moduleBizTvUniqueId;
    this.onlineEnv = onlineEnv;
    this.testEnv = testEnv;
  }

  /**
   * Returns the exact root handed to bind, the same object stored in the field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere; the caller must place getRoot()
   * in a hierarchy itself.
   */
  @NonNull
  public static ModuleBizActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always off here and done explicitly below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.module_biz_activity_debug, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityDebugBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    // When every lookup succeeds, control falls through to the return inside this labeled block;
    // the first null result breaks out to the error path below and skips construction.
    missingId: {
      id = R.id.custom_env;
      // The lookups run in field order and stop at the first null, so a layout missing both
      // custom_env and test_env reports only custom_env.
      RadioButton customEnv = ViewBindings.findChildViewById(rootView, id);
      if (customEnv == null) {
        break missingId;
      }

      id = R.id.custom_host_view;
      EditText customHostView = ViewBindings.findChildViewById(rootView, id);
      if (customHostView == null) {
        break missingId;
      }

      id = R.id.custom_passport_view;
      EditText customPassportView = ViewBindings.findChildViewById(rootView, id);
      if (customPassportView == null) {
        break missingId;
      }

      id = R.id.debug_open_https;
      Switch debugOpenHttps = ViewBindings.findChildViewById(rootView, id);
      if (debugOpenHttps == null) {
        break missingId;
      }

      id = R.id.debug_restart;
      Button debugRestart = ViewBindings.findChildViewById(rootView, id);
      if (debugRestart == null) {
        break missingId;
      }

      id = R.id.debug_switch_env;
      RadioGroup debugSwitchEnv = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitchEnv == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_clear_city;
      Button moduleBizBtnClearCity = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnClearCity == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_copy_client_id;
      Button moduleBizBtnCopyClientId = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnCopyClientId == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_copy_header;
      Button moduleBizBtnCopyHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnCopyHeader == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_copy_unique_id;
      Button moduleBizBtnCopyUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnCopyUniqueId == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_html;
      Button moduleBizBtnHtml = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnHtml == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_set_city;
      Button moduleBizBtnSetCity = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnSetCity == null) {
        break missingId;
      }

      id = R.id.module_biz_btn_upload_error_log;
      Button moduleBizBtnUploadErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizBtnUploadErrorLog == null) {
        break missingId;
      }

      id = R.id.module_biz_et_custom_city;
      EditText moduleBizEtCustomCity = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEtCustomCity == null) {
        break missingId;
      }

      id = R.id.module_biz_et_html;
      EditText moduleBizEtHtml = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEtHtml == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_client_id;
      TextView moduleBizTvClientId = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvClientId == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_header;
      TextView moduleBizTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvHeader == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_unique_id;
      TextView moduleBizTvUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUniqueId == null) {
        break missingId;
      }

      id = R.id.online_env;
      RadioButton onlineEnv = ViewBindings.findChildViewById(rootView, id);
      if (onlineEnv == null) {
        break missingId;
      }

      id = R.id.test_env;
      RadioButton testEnv = ViewBindings.findChildViewById(rootView, id);
      if (testEnv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's root to be
      // a ScrollView.
      return new ModuleBizActivityDebugBinding((ScrollView) rootView, customEnv, customHostView,
          customPassportView, debugOpenHttps, debugRestart, debugSwitchEnv, moduleBizBtnClearCity,
          moduleBizBtnCopyClientId, moduleBizBtnCopyHeader, moduleBizBtnCopyUniqueId,
          moduleBizBtnHtml, moduleBizBtnSetCity, moduleBizBtnUploadErrorLog, moduleBizEtCustomCity,
          moduleBizEtHtml, moduleBizTvClientId, moduleBizTvHeader, moduleBizTvUniqueId, onlineEnv,
          testEnv);
    }
    // Turns the failing integer ID back into its resource name. Example: if custom_env and
    // custom_host_view resolve but custom_passport_view does not, id still holds
    // R.id.custom_passport_view and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at binding time rather than later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
