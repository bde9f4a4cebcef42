/*
 * Builds its layout in code and requests a slider captcha through ZbPassport as soon as the views
 * exist. While the user drags, the slider percentage moves the piece across the background. On
 * release the same percentage is converted into an x position in the source image's pixels and
 * sent for checking together with the captcha's token and key. The fields captcha and imageWidth
 * are written by each load and read by check.
 */
package com.selrovel.passport.captcha.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.captcha.listener.ZbCheckCaptchaListener;
import com.selrovel.passport.captcha.listener.ZbGetBlockCaptchaListener;
import com.selrovel.passport.captcha.model.CaptchaGetIt;
import com.selrovel.passport.captcha.utils.DisplayUtil;

/**
 * Slider captcha: the piece follows the slider over the background; on release its position (in
 * image pixels) is checked, and a correct answer is handed to the listener and closes the dialog.
 * A wrong one shows the error and loads a new captcha.
 */
public class BlockPuzzleDialog extends Dialog {

    private OnMotionResultSuccessListener listener;
    private ImageView background;
    private ImageView piece;
    private SlideView slideView;
    private CaptchaGetIt captcha;
    /**
     * Width in pixels of the decoded background bitmap, or 0 if decoding failed; check uses it to
     * scale view distances back to image pixels.
     */
    private int imageWidth;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnMotionResultSuccessListener(OnMotionResultSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DisplayUtil.dp2px(context, 12f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        FrameLayout frame = new FrameLayout(context);
        background = new ImageView(context);
        background.setAdjustViewBounds(true);
        frame.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        piece = new ImageView(context);
        piece.setAdjustViewBounds(true);
        // The piece takes the frame's height and keeps its aspect ratio, starting at the left
        // edge; only its translationX changes afterwards.
        frame.addView(piece, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        slideView = new SlideView(context);
        LinearLayout.LayoutParams slideParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        slideParams.topMargin = padding;
        root.addView(slideView, slideParams);
        setContentView(root);
        slideView.setOnSlideListener(new SlideView.OnSlideListener() {
            @Override
            public void onSlideRelease(int distanceX, int percentage) {
                check(percentage);
            }

            @Override
            public void onSlideStart(int touchX) {
            }

            @Override
            public void onSlideProgress(int distanceX, int percentage) {
                // Maps the percentage onto the piece's travel: 50 with a range of 300 px shifts
                // the piece 150 px to the right.
                piece.setTranslationX(range() * percentage / 100f);
            }
        });
        // The first captcha is requested right after the views are created.
        load();
    }

    /**
     * How far the piece can move, in view pixels: background width minus piece width, clamped to 0
     * before layout or when the piece is wider.
     */
    private float range() {
        return Math.max(0, background.getWidth() - piece.getWidth());
    }

    private void load() {
        // Every load puts the slider and the piece back at the left, so a new captcha always
        // starts from zero.
        slideView.reset();
        piece.setTranslationX(0);
        ZbPassport.fetchBlockCaptcha(getContext(), new ZbGetBlockCaptchaListener() {
            @Override
            public void onBlockCaptchaSuccess(CaptchaGetIt result) {
                captcha = result;
                Bitmap bg = CaptchaImages.decode(result.getOriginalImageBase64());
                // A failed decode leaves 0 here, so any later check sends x = 0.
                imageWidth = bg == null ? 0 : bg.getWidth();
                background.setImageBitmap(bg);
                piece.setImageBitmap(CaptchaImages.decode(result.getJigsawImageBase64()));
            }

            @Override
            public void onFailure(String message) {
                // Only the slider shows the failure; captcha keeps its previous value, possibly
                // null, in which case check loads again.
                slideView.showError();
            }
        });
    }

    private void check(int percentage) {
        // Without a captcha, or with a background that has not been laid out, there is nothing to
        // scale against, so the release only fetches a new captcha.
        if (captcha == null || background.getWidth() == 0) {
            load();
            return;
        }
        // Converts view pixels to image pixels: with a 300 px range, 50 percent and a 310 px image
        // drawn 620 px wide, x = 150 * 310 / 620 = 75.
        double x = range() * percentage / 100f * imageWidth / background.getWidth();
        ZbPassport.checkBlockCaptcha(getContext(), x, captcha.getToken(), captcha.getSecretKey(), new ZbCheckCaptchaListener() {
            @Override
            public void onCheckSuccess(String verification) {
                // The dialog closes first and then the listener receives the verification; with no
                // listener set, the verification is dropped.
                dismiss();
                if (listener != null) {
                    listener.onMotionResultSuccess(verification);
                }
            }

            @Override
            public void onFailure(String message) {
                slideView.showError();
                // A wrong answer or a failed check fetches a fresh captcha with a new token, and
                // load also resets the slider.
                load();
            }
        });
    }
}
