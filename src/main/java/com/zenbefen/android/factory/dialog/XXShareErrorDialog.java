/*
 * Shows a share-error dialog whose bt_no view dismisses it after notifying an optional
 * DialogEventClickListener set through initXXShareErrorDialog.
 */
package com.zenbefen.android.factory.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.xxlivebase.R;

public class XXShareErrorDialog extends ModXXBaseDialog implements View.OnClickListener {
    private TextView bt_no,tvMessage;
    private DialogEventClickListener listener;

    public XXShareErrorDialog(Context context) {
        super(context);
    }

    public XXShareErrorDialog(Context context,int style) {
        super(context,style);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_host_live_dialog_share_error;
    }

    @Override
    protected void initView() {
        bt_no=(TextView)findViewById(R.id.bt_no);
        tvMessage=(TextView)findViewById(R.id.tv_message);
        // The click handler is registered here rather than in initListener, so it is in place as
        // soon as the views are bound.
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

    @Override
    public void onClick(View v) {
       // Only bt_no triggers onCancel, and only when a listener was set. Any click that reaches
       // onClick dismisses the dialog.
       if(v==bt_no){
           if(listener!=null)
               listener.onCancel();
       }
        this.dismiss();
    }

    /**
     * Stores the cancel listener. Calling it again replaces the previous one, and passing null
     * turns the callback off.
     */
    public void initXXShareErrorDialog(DialogEventClickListener listener){
        this.listener=listener;
    }

    public interface DialogEventClickListener{
        void onCancel();
    }

}
