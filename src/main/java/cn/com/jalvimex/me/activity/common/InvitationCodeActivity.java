/*
 * Dialog-style screen where the user enters an invitation code and submits it through
 * UpdateRefCodeTask. On success it either shows a toast and closes, or switches to a panel showing
 * an image. Both panels live in one window. The input panel is shown first, and showSuccessView
 * hides it and shows the success panel instead, so initViews must run before any call to
 * showSuccessView. Intent extras read in initArgs can open the success panel directly with a given
 * image. Cancel and a successful submit each send an analytics event, but only when a page type
 * was passed in.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UpdateRefCodeResponse;
import cn.com.jalvimex.me.task.UpdateRefCodeTask;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class InvitationCodeActivity extends TransparentActivity {

    /**
     * The two containers are never visible together: initViews shows the input one and
     * showSuccessView swaps them.
     */
    private View inputContainer;
    private View successContainer;
    private EditText inputField;
    private ImageView successImage;
    /**
     * Holds the activity itself once onCreate runs; the network callback uses it for toasts and
     * for the local broadcast.
     */
    private Context context;
    private boolean showDialog;
    private String imageUrl;
    private String pageType;

    @Override
    public void finish() {
        // Passing zero for both animations removes the exit transition, so the dialog closes
        // without the default activity animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void onClick(View v) {
        // Taps that ClickTracker reports as too quick are ignored, which keeps a double tap from
        // submitting the code twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
            // finish() only asks for the close; the method keeps running, so the cancel event is
            // still sent when a page type was supplied.
            if (!TextUtils.isEmpty(pageType)) {
                Analytics.createWithPageTypeAndEnd("700092", pageType, false).build().sendEvent();

            }
        } else if (id == R.id.btn_confirm) {
            // The code is lower-cased before the check and the submit, so typing "AbC" sends "abc"
            // and stores "abc" in the account on success.
            String inviteCode = inputField.getText().toString().toLowerCase();
            // Only an empty field is rejected here; text made of spaces passes and is submitted as
            // is.
            if (TextUtils.isEmpty(inviteCode)) {
                ZBToast.showShortText(getApplication(), "内容不能为空");
                return;
            }
            submitInviteCode(inviteCode);
        } else if (id == R.id.btn_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the dialog is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.module_me_activity_invitation_code);
        context = this;
        initArgs();
        initViews();
        // Launched with show_dialog set to true, the screen skips input and shows the image from
        // image_url right away.
        if (showDialog) {
            showSuccessView(imageUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Window attributes are reapplied on every resume: full width, height of the content,
        // centred, with the system dialog animation. Clearing the decor padding lets MATCH_PARENT
        // reach the screen edges.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = android.R.style.Animation_Dialog;

        window.setAttributes(wlp);
    }

    private void submitInviteCode(final String code) {
        new UpdateRefCodeTask(new APIExpandCallBack<UpdateRefCodeResponse>() {
            @Override
            public void onSuccess(UpdateRefCodeResponse bean) {
                // The new code is written into the cached account first, and the local broadcast
                // tells listeners before this screen decides what to show.
                UserBiz.get().getAccount().setRef_user_code(code);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("invite_code_input_success"));
                // Falls back to toast-and-close when the response, its score notice or the
                // notice's image URL is missing, or when the popup flag is false. Only a complete
                // popup notice with an image switches to the success panel, which then stays open
                // until btn_close is tapped.
                if (bean == null || bean.getScore_notify() == null || !bean.getScore_notify().isPopup() || TextUtils.isEmpty(bean.getScore_notify().getImage_url())) {
                    ZBToast.showShortText(context, "提交成功");
                    InvitationCodeActivity.this.finish();
                } else {
                    showSuccessView(bean.getScore_notify().getImage_url());
                }
                if (!TextUtils.isEmpty(pageType)) {
                    Analytics.createWithPageTypeAndEnd("700003", pageType, false).build().sendEvent();
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Shows the server message when there is one, otherwise a generic network error.
                // The dialog stays open so the user can try again.
                ZBToast.showShortText(context, TextUtils.isEmpty(msg) ? "网络错误" : msg);
                UIUtils.hideSoftInput(inputField);
            }
        }).setTag(this).exe(code);
    }

    private void initViews() {
        inputContainer = findViewById(R.id.container_input);
        successContainer = findViewById(R.id.container_success);
        inputContainer.setVisibility(View.VISIBLE);
        successContainer.setVisibility(View.GONE);
        inputField = findViewById(R.id.input);
        // Focus is requested in a posted Runnable so it runs after the view is attached and laid
        // out.
        inputField.post(new Runnable() {
            @Override
            public void run() {
                inputField.requestFocus();
            }
        });
        successImage = findViewById(R.id.iv_image);
    }

    /**
     * Hides the keyboard, swaps the panels, then loads the image with 8-unit rounded corners and
     * centre crop. The same default drawable is used as placeholder and as error image. The
     * parameter hides the field of the same name.
     */
    private void showSuccessView(String imageUrl) {
        UIUtils.hideSoftInput(inputField);
        inputContainer.setVisibility(View.GONE);
        successContainer.setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(imageUrl)
                .apply(AppGlideOptions.centerCropRoundedPlaceholders(8.0F, R.drawable.module_me_invitation_code_dialog_default, R.drawable.module_me_invitation_code_dialog_default))
                .into(successImage);
    }

    private void initArgs() {
        // show_dialog defaults to false. Missing string extras give null, which the
        // TextUtils.isEmpty checks on pageType treat as "send no analytics".
        showDialog = getIntent().getBooleanExtra("show_dialog", false);
        imageUrl = getIntent().getStringExtra("image_url");
        pageType = getIntent().getStringExtra("page_type");
    }
}
