/*
 * A linear layout that inflates the agreement tip layout into itself and lets callers change the
 * text of the one tip label found there.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jalvimex.me.R;

public class AgreementTip extends LinearLayout {
    private TextView agreeTipView;

    public AgreementTip(Context context) {
        this(context, null);
    }

    public AgreementTip(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflatert = LayoutInflater.from(context);
        // With attachToRoot true the inflated views are added under this view, so the lookup
        // searches them; the field is set before setAgreeTip can run.
        View view = inflatert.inflate(R.layout.module_me_pop_agreement, this, true);
        agreeTipView = view.findViewById(R.id.module_me_agree_tip);
    }

    public void setAgreeTip(String tip){
        agreeTipView.setText(tip);
    }
}
