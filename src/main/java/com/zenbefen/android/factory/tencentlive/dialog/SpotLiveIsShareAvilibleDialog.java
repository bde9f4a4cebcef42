/*
 * Two-button dialog with a message, wired the same way as the close dialog. initView hooks bt_yes
 * and bt_no to onClick, and initXXIsShareAvilibleDialog later sets the message, the yes-button
 * label and the listener. bt_yes maps to onSubmit and bt_no to onCancel, and either click then
 * dismisses.
 */
package com.zenbefen.android.factory.tencentlive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.dialog.SpotLiveBaseDialog;
import com.zenbefen.android.factory.modspotstyle6.R;

public class SpotLiveIsShareAvilibleDialog extends SpotLiveBaseDialog implements View.OnClickListener{
    private TextView bt_yes,bt_no,tvMessage;
    private DialogEventClickListener listener;

    public SpotLiveIsShareAvilibleDialog(Context context) {
        super(context);
    }

    public SpotLiveIsShareAvilibleDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.spot_live_dialog_is_share_avilible;
    }

    @Override
    protected void initView() {
        bt_yes=findViewById(R.id.bt_yes);
        bt_no=findViewById(R.id.bt_no);
        tvMessage=findViewById(R.id.tv_message);

        bt_no.setOnClickListener(this);
        bt_yes.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOther() {

    }

    /**
     * Any click routed here dismisses the dialog, and with a null listener nothing else happens.
     */
    @Override
    public void onClick(View view) {
        if(view==bt_no){
            if(listener!=null){
                listener.onCancel();;
            }
        }else if(view==bt_yes){
            if(listener!=null){
                listener.onSubmit();;
            }
        }
        dismiss();
    }


    /**
     * Only the yes button's label can be changed here; the no button keeps its layout text. Empty
     * strings keep the layout defaults, and the views must already be found by initView.
     */
    public void  initXXIsShareAvilibleDialog(String tvMessage,String buttonMessage, DialogEventClickListener listener){
        if(!TextUtils.isEmpty(buttonMessage)){
            bt_yes.setText(buttonMessage);
        }
        if(!TextUtils.isEmpty(tvMessage)){
            this.tvMessage.setText(tvMessage);
        }

        this.listener=listener;
    }

    public interface DialogEventClickListener {
        void onCancel();

        void onSubmit();
    }
}
