/*
 * Confirmation dialog with a message and two buttons, built on SpotLiveBaseDialog, which takes the
 * layout from setContentView and calls the init hooks. initView finds the views and wires both
 * buttons to onClick. initCloseDialog then sets the texts and the listener, so it needs the views
 * already found. A click on either button reports to the listener when one is set, then dismisses
 * the dialog.
 */
package com.zenbefen.android.factory.tencentlive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.dialog.SpotLiveBaseDialog;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.Util;

public class SpotCloseLiveDialog extends SpotLiveBaseDialog implements View.OnClickListener{

    private TextView tv_message,tv_cancel,tv_submit;
    private DialogEventClickListener listener;

    public SpotCloseLiveDialog(Context context) {
        super(context);
    }

    public SpotCloseLiveDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.spot_live_dialog_close_live;
    }

    @Override
    protected void initView() {
        tv_message=findViewById(R.id.tv_message);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_submit=findViewById(R.id.tv_submit);
        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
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



    public interface DialogEventClickListener {
        void onCancel();

        void onSubmit();
    }


    /**
     * Views are matched by identity. The listener is called before dismiss, and dismiss runs even
     * when no listener was given.
     */
    @Override
    public void onClick(View view) {
        if(view==tv_cancel){
            if(listener!=null){
                listener.onCancel();;
            }
        }else if(view==tv_submit){
            if(listener!=null){
                listener.onSubmit();;
            }
        }
        dismiss();
    }


    /**
     * A null or empty string leaves the text from the layout in place. The listener replaces any
     * earlier one and may be null.
     */
    public void  initCloseDialog(String str,String tvCancel,String tvSubmit,DialogEventClickListener listener){
        if(!Util.isEmpty(str)){
            tv_message.setText(str);
        }
        if(!Util.isEmpty(tvCancel)){
            tv_cancel.setText(tvCancel);
        }
        if(!Util.isEmpty(tvSubmit)){
            tv_submit.setText(tvSubmit);
        }

        this.listener=listener;
    }
}
