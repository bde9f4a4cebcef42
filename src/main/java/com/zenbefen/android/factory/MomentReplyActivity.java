/*
 * Lets the user write a comment or a reply on a moment and posts it to the module's momentsComment
 * endpoint. onCreate reads the Bundle named extra, which supplies the sign used to resolve the
 * module config and the post and reply ids, before initViews wires up the close and submit
 * controls. Submitting requires non-empty text and a network connection, then disables the submit
 * controls and sends the request. Whatever comes back, the activity shows a toast and finishes,
 * and a valid response also posts a success event keyed by sign that carries the caller's list
 * position.
 */
package com.zenbefen.android.factory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.login.LoginEvent;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.modmomentsstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *评论回复页面
 */
public class MomentReplyActivity extends Activity {
    public static final String TAG = "MomentReplyActivity";
    protected Map<String, String> api_data;
    private Context mContext;
    private EditText mContent;
    private TextView mTitle,mCloseView,mSubmitTv;
    private LinearLayout mSubmitLayout,mCloseLayout;
    protected Map<String, String> module_data;
    /**
     * All of these are read from the extra Bundle; when it is absent, sign becomes an empty string
     * and the rest keep their Java defaults of null, false and 0.
     */
    private String sign,post_id,content,reply_id,username;
    private boolean sendReply;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         mContext = this;
        // Set before the content view, so the slide-in-from-bottom animation applies to this
        // activity's entry.
        this.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        this.setContentView(R.layout.moments_reply);
        setFullScreen();//设置全屏
        getIntentData();
        initViews();


        LoginUtil.getInstance(mContext).register(this);
    }

    private void setFullScreen(){//设置全屏的样式
        WindowManager wm=this.getWindowManager();//获取窗口管理
        Display disp= wm.getDefaultDisplay();	//获取屏幕大小
        WindowManager.LayoutParams lp=this.getWindow().getAttributes();//获取对话框的刚才属性
        // Only the width changes, to the full display width; the height in the window attributes
        // stays as it was.
        lp.width=disp.getWidth();
        this.getWindow().setAttributes(lp);//重新设置大小
    }
    private void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("extra");
        sign = (bundle != null) ? bundle.getString("sign") : "";
        module_data = ConfigureUtils.getModuleData(sign);
        // api_data stays null when no module config matches sign, and getUrl then receives null
        // when it builds the request URL.
        api_data = (module_data != null) ? ConfigureUtils.toMap(module_data.get("api"))
                : null;
        if (bundle != null) {
            post_id=bundle.getString("post_id");
            sendReply=bundle.getBoolean("sendReply");
            reply_id=bundle.getString("reply_id");
            username=bundle.getString("username");
            position = bundle.getInt("position");
        }
    }

    private void initViews() {
        mSubmitTv=(TextView) findViewById(R.id.comment_submit_to);
        mSubmitTv.setEnabled(true);
        mCloseView=(TextView) findViewById(R.id.comment_cancle_btn);
        mSubmitLayout = (LinearLayout) findViewById(R.id.comment_submit_to_layout);
        mCloseLayout = (LinearLayout) findViewById(R.id.comment_cancle_btn_layout);
        mTitle = (TextView) findViewById(R.id.share_title);
        if(!TextUtils.isEmpty(username)){
            // Builds the title from the replied-to name; for example, username abc gives 回复abc,
            // and without a name the title is just 回复.
            mTitle.setText("回复"+username);
        }else{
            mTitle.setText("回复");
        }
        mCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSubmitLayout.setOnClickListener(new OnClickEffectiveListener() {

            @Override
            public void onClickEffective(View v) {
                // mContent is assigned later in initViews, but a click can only happen after
                // initViews returns, so the field is set by then; empty input is ignored here
                // without any message.
                if (!TextUtils.isEmpty(mContent.getText().toString())) {
                    if (!Util.isConnected()) {
                        // A tap while offline shows a toast and sends nothing, and the submit
                        // button stays enabled so the user can try again.
                        CustomToast.showToast(MomentReplyActivity.this, R.string.no_connection, 100);
                    } else {
                        createComment();
                    }
                }
            }
        });
        mContent=(EditText) findViewById(R.id.comment_edit_input);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps content in step with the field and sets the submit text colour: #696969
                // while there is text, and the lighter #acacac when the field is empty.
                content = mContent.getText().toString();
                if(content != null && content.length() > 0) {
                    mSubmitTv.setTextColor(Color.parseColor("#696969")) ;
                } else {
                    mSubmitTv.setTextColor(Color.parseColor("#acacac"));
                }
            }
        });
    }
    /**
     * 发表评论或回复
     */
    private void createComment() {
        content = mContent.getText().toString();

        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast(this, R.string.create_comment_content, 100);
        } else {
            // Both submit views are disabled before the request so a second tap cannot post the
            // same text twice; they are never re-enabled because every response path finishes the
            // activity.
            mSubmitTv.setEnabled(false);
            mSubmitLayout.setEnabled(false);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("content", content);
            params.put("post_id", post_id);
            // reply_id is sent only when sendReply is true; otherwise the request carries just
            // content and post_id.
            if (sendReply) {
                params.put("reply_id", reply_id);
            }

            String url = ConfigureUtils.getUrl(api_data, "momentsComment");
            DataRequestUtil.getInstance(getApplicationContext()).post(url, new DataRequestUtil.SuccessResponseListener() {
                @Override
                public void successResponse(String response) {
                    if (ValidateHelper.isHogeValidData(mContext, response)) {// 返回的Json格式正确

                        CustomToast.showToast(mContext, "发送成功", 102);

                        // The event carries sign, the text success and the list position taken
                        // from the Bundle.
                        EventUtil.getInstance().post(sign, "success", position);
                    } else if (response.contains("ErrorText") || response.contains("ErrorCode")) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj != null) {
                                String eText = JsonUtil.parseJsonBykey(obj, "ErrorText");
                                String eCode = JsonUtil.parseJsonBykey(obj, "ErrorCode");
                                if (!TextUtils.isEmpty(eText) && !TextUtils.equals(eText, "null")) {
                                    CustomToast.showToast(mContext, eText, 102);
                                } else if (!TextUtils.isEmpty(eCode) && !TextUtils.equals(eCode, "null")) {
                                    CustomToast.showToast(mContext, eCode, 102);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON only prints the stack trace, and the
                            // activity still finishes below.
                            e.printStackTrace();
                        }
                    }
                    // Runs on every successful HTTP callback, including responses that failed
                    // validation or carried no readable error.
                    finish();
                }
            }, new DataRequestUtil.ErrorResponseListener() {
                @Override
                public void errorResponse(String msg) {
                    // On a failed request, the failure message and a generic send-failed toast are
                    // both shown before the activity closes.
                    ValidateHelper.showFailureError(MomentReplyActivity.this, msg);
                    CustomToast.showToast(mContext, "发送失败", 101);
                    finish();
                }
            }, params);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        LoginUtil.getInstance(mContext).onEventMainThread(event);
    }
}
