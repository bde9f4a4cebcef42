/*
 * Single-button error dialog. initView wires bt_no to onClick, which calls the listener's onCancel
 * when one is set and then dismisses. The message view is looked up, but its text comes only from
 * the layout.
 */
package com.zenbefen.android.factory.tencentlive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.dialog.SpotLiveBaseDialog;
import com.zenbefen.android.factory.modspotstyle6.R;

public class SpotLiveShareErrorDialog extends SpotLiveBaseDialog implements View.OnClickListener{
    private TextView tvMessage,bt_no;
    private DialogEventClickListener listener;

    public SpotLiveShareErrorDialog(Context context) {
        super(context);
    }

    public SpotLiveShareErrorDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.spot_live_dialog_share_error;
    }

    @Override
    protected void initView() {
        bt_no=findViewById(R.id.bt_no);
        tvMessage=findViewById(R.id.tv_message);

        bt_no.setOnClickListener(this);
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
     * Only bt_no is registered, so only that button reaches this method, and dismiss runs with or
     * without a listener.
     */
    @Override
    public void onClick(View view) {
        if(view==bt_no){
            if(listener!=null){
                listener.onCancel();;
            }
        }
        dismiss();
    }


    /**
     * Stores the listener only. If it is not set before the button is pressed, the click just
     * closes the dialog.
     */
    public void  initXXShareErrorDialog( DialogEventClickListener listener){


        this.listener=listener;
    }

    public interface DialogEventClickListener {
        void onCancel();
    }
}
