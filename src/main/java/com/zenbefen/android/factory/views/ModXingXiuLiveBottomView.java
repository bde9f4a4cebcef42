/*
 * Builds the button bar along the bottom of a live screen and reports each tap to one
 * OnButtonBarListener as an integer code: 0 chat, 1 share, 2 gift, 3 host tab, 4 hide the overlay,
 * 5 show it again, 6 close. The constructor flags (isPush, isLiving and the derived isRecording)
 * decide in initUIState which buttons appear. Chat and gift taps first send a user with no
 * MOD_XX_USER_ID to login instead. In push or live mode, hiding and showing the overlay slides one
 * scale button sideways and swaps buttons when the slide ends; in recording mode the same button
 * toggles without animation.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

public class ModXingXiuLiveBottomView extends ModXingXiuBaseView {

    public ImageView iv_chat;
    public ImageView iv_share;
    public ImageView iv_gift;
    public ImageView iv_live_host_tab;
    public ImageView iv_invisible_scale;
    public ImageView iv_visible_scale;
    public ImageView iv_live_close;
    public boolean isPush;
    public boolean isLiving;
    public boolean isRecording;
    public boolean isCommentAllow = true;

    public interface OnButtonBarListener {
        void OnButtonBar(int type);
    }

    public OnButtonBarListener mOnButtonBarListener;

    public void setOnButtonBarListener(OnButtonBarListener mOnButtonBarListener) {
        this.mOnButtonBarListener = mOnButtonBarListener;
    }

    public ModXingXiuLiveBottomView(Context context, boolean isPush, boolean isLiving) {
        super(context);
        this.isPush = isPush;
        this.isLiving = isLiving;
        // Recording means neither pushing nor watching live. For example, isPush=false and
        // isLiving=false gives isRecording=true, so iv_visible_scale is shown and the close and
        // hide buttons are not.
        this.isRecording = !isPush && !isLiving;
        // Decides whether iv_chat is shown in initUIState.
        isCommentAllow = XXUtil.isCommentOpen(context, null);
        init();
    }

    public ModXingXiuLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_view_bottom_layout;
    }

    @Override
    protected void initView() {
        iv_chat = (ImageView) root_view.findViewById(R.id.iv_live_chat);
        iv_share = (ImageView) root_view.findViewById(R.id.iv_live_share);
        iv_gift = (ImageView) root_view.findViewById(R.id.iv_live_watch_gift);
        iv_live_host_tab = (ImageView) root_view.findViewById(R.id.iv_live_host_tab);
        iv_invisible_scale = (ImageView) root_view.findViewById(R.id.iv_invisible_scale);
        iv_visible_scale = (ImageView) root_view.findViewById(R.id.iv_visible_scale);
        iv_live_close = (ImageView) root_view.findViewById(R.id.iv_live_close);
        initUIState();
    }

    /**
     * Sets the resting layout for the current mode. With isPush=true, the host tab, hide button
     * and close button show, while gift and iv_visible_scale are gone. The recording branch of
     * onClick and both restore paths call it to undo invisibleAllUI.
     */
    private void initUIState() {
        Util.setVisibility(iv_share, View.VISIBLE);
        Util.setVisibility(iv_chat, isCommentAllow ? View.VISIBLE : View.GONE);
        Util.setVisibility(iv_live_host_tab, isPush ? View.VISIBLE : View.GONE);
        Util.setVisibility(iv_gift, isPush ? View.GONE : View.VISIBLE);
        Util.setVisibility(iv_visible_scale, isRecording ? View.VISIBLE : View.GONE);
        Util.setVisibility(iv_invisible_scale, isLiving || isPush ? View.VISIBLE : View.GONE);
        Util.setVisibility(iv_live_close, isLiving || isPush ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaves iv_visible_scale alone, so after hiding, that button is the one left on screen for
     * the user to bring the bar back.
     */
    private void invisibleAllUI() {
        Util.setVisibility(iv_chat, View.GONE);
        Util.setVisibility(iv_share, View.GONE);
        Util.setVisibility(iv_gift, View.GONE);
        Util.setVisibility(iv_live_host_tab, View.GONE);
        Util.setVisibility(iv_invisible_scale, View.GONE);
        Util.setVisibility(iv_live_close, View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        iv_chat.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
        iv_live_host_tab.setOnClickListener(this);
        iv_invisible_scale.setOnClickListener(this);
        iv_visible_scale.setOnClickListener(this);
        iv_live_close.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    /**
     * Toggle state used only by the recording branch of onClick; true means the bar is currently
     * showing.
     */
    private boolean isvisible = true;

    @Override
    public void onClick(View v) {
        // With no listener set, every tap is dropped, including the login redirect.
        if (mOnButtonBarListener != null) {
            int id = v.getId();
            if (id == R.id.iv_live_chat) {
                if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                } else {
                    mOnButtonBarListener.OnButtonBar(0);
                }
            } else if (id == R.id.iv_live_share) {
                mOnButtonBarListener.OnButtonBar(1);
            } else if (id == R.id.iv_live_watch_gift) {
                if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
                    XXApiUtil.getInstance(mContext).goToFactoryLogin(null);
                } else {
                    mOnButtonBarListener.OnButtonBar(2);
                }
            } else if (id == R.id.iv_live_host_tab) {
                mOnButtonBarListener.OnButtonBar(3);
            } else if (id == R.id.iv_invisible_scale) {
                clearScreenScale();
            } else if (id == R.id.iv_visible_scale) {
                // Live and push modes animate the restore. Recording mode flips isvisible and
                // swaps the layout at once, sending 4 when hiding and 5 when showing.
                if (isLiving||isPush) {
                    showScreenScale();
                } else {
                    if (isvisible) {
                        mOnButtonBarListener.OnButtonBar(4);
                        invisibleAllUI();
                    } else {
                        mOnButtonBarListener.OnButtonBar(5);
                        initUIState();
                    }
                    isvisible = !isvisible;
                }
            } else if (id == R.id.iv_live_close) {
                mOnButtonBarListener.OnButtonBar(6);
            }
        }
    }

    /**
     * Horizontal slide distance in pixels, computed lazily. Any value of zero or below counts as
     * not yet measured.
     */
    private int scale_translate_offset = -1;

    private void clearScreenScale() {
        // Distance from the right edge of iv_invisible_scale to 12dp short of the screen width.
        // For example, WIDTH 1080, margin 36px, parent x 0, button x 900 and width 100 give 1080 -
        // 36 - 0 - 900 - 100 = 44. A result of zero or below is measured again on the next hide.
        if (scale_translate_offset <= 0) {
            scale_translate_offset = (int) (Variable.WIDTH - Util.dip2px(12) - ((View) iv_invisible_scale.getParent()).getX() - iv_invisible_scale.getX() - iv_invisible_scale.getWidth());
        }
        TranslateAnimation toRightAnim = new TranslateAnimation(0, scale_translate_offset, 0, 0);
        toRightAnim.setDuration(200);
        // FillAfter holds the button at its slid position until onAnimationEnd swaps the buttons.
        toRightAnim.setFillAfter(true);
        toRightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mOnButtonBarListener.OnButtonBar(4);
                Util.setVisibility(iv_visible_scale, View.VISIBLE);
                invisibleAllUI();
                // Clearing both animations returns the views to their layout positions, so the
                // next slide starts from zero offset.
                clearScaleAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        iv_invisible_scale.startAnimation(toRightAnim);
    }

    private void showScreenScale() {

        // When no positive offset was measured, there is nothing to slide back, so the bar is
        // restored without animation.
        if (scale_translate_offset <= 0) {
            mOnButtonBarListener.OnButtonBar(5);
            initUIState();
            return;
        }
        // Slides by the same distance as clearScreenScale, but leftward, so the two motions mirror
        // each other.
        TranslateAnimation toLeftAnim = new TranslateAnimation(0, -scale_translate_offset, 0, 0);
        toLeftAnim.setDuration(200);
        toLeftAnim.setFillAfter(true);
        toLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mOnButtonBarListener.OnButtonBar(5);
                initUIState();
                clearScaleAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        iv_visible_scale.startAnimation(toLeftAnim);
    }

    private void clearScaleAnimation() {
        iv_visible_scale.clearAnimation();
        iv_invisible_scale.clearAnimation();
    }
}
