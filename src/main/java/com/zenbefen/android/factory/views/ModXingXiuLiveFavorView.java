/*
 * Shows the floating-heart effect for likes in a live room and sends the viewer's likes through
 * XXLiveEngine. The heart appears before the request is made, whatever its result. addHeart alone
 * plays the effect without sending anything.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.xxlivebase.R;

public class ModXingXiuLiveFavorView extends ModXingXiuBaseView {

    private RelativeLayout view_favor_widgets;
    /**
     * The layout that draws the hearts; it is looked up in initView, so both methods below need
     * init to have run.
     */
    private ModXingXiuFavorLayout live_fl_live_favor;

    public ModXingXiuLiveFavorView(Context context) {
        super(context);
        init();
    }

    public ModXingXiuLiveFavorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuLiveFavorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_favor_view_layout;
    }

    @Override
    protected void initView() {
        view_favor_widgets = (RelativeLayout) root_view.findViewById(R.id.view_favor_widgets);
        live_fl_live_favor = (ModXingXiuFavorLayout) root_view.findViewById(R.id.live_fl_live_favor);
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
     * The heart is drawn before the request, so the viewer sees it at once. Both the success and
     * the error callback are empty, so a failed request leaves the heart on screen.
     */
    public void sendLike() {
        addHeart();
        XXLiveEngine.sendLike(new XXCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Plays one heart without sending a like, so it can also show likes that did not come from
     * this viewer's own tap.
     */
    public void addHeart() {
        live_fl_live_favor.addHeart();
    }
}
