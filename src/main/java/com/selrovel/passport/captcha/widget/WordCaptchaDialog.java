/*
 * Builds an image and a hint in code and requests a click-the-words captcha on creation. Each tap
 * on the image is recorded as a point scaled from view pixels to the image's own pixels. When the
 * number of points reaches the number of words, the points are serialized to JSON and checked
 * together with the captcha's token and key. The fields captcha, imageWidth and points are written
 * by load and the touch listener and read by check.
 */
package com.selrovel.passport.captcha.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.captcha.listener.ZbCheckCaptchaListener;
import com.selrovel.passport.captcha.listener.ZbGetWordCaptchaListener;
import com.selrovel.passport.captcha.model.Point;
import com.selrovel.passport.captcha.model.WordCaptchaGetIt;
import com.selrovel.passport.captcha.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Click-the-words captcha: once as many points as words are tapped (in image pixels), the answer
 * is checked; a correct one is handed to the listener and closes the dialog, a wrong one loads a
 * new captcha.
 */
public class WordCaptchaDialog extends Dialog {

    private OnMotionResultSuccessListener listener;
    private ImageView image;
    private TextView hint;
    private WordCaptchaGetIt captcha;
    /**
     * Width in pixels of the decoded bitmap, or 0 after a failed decode, which scales every tap to
     * (0, 0).
     */
    private int imageWidth;
    /**
     * Taps collected for the current captcha, in tap order; load clears the list each time.
     */
    private final List<Point> points = new ArrayList<>();

    public WordCaptchaDialog(Context context) {
        super(context);
    }

    public void setOnMotionResultSuccessListener(OnMotionResultSuccessListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DisplayUtil.dp2px(context, 12f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hint = new TextView(context);
        hint.setPadding(0, padding, 0, 0);
        root.addView(hint);
        setContentView(root);
        image.setOnTouchListener((v, event) -> {
            // Only finger-up events count, and only after a captcha has arrived and the view has a
            // width, so the scale below never divides by zero.
            if (event.getAction() == MotionEvent.ACTION_UP && captcha != null && v.getWidth() > 0) {
                // A 310 px image shown 620 px wide gives a scale of 0.5, so a tap at (200, 90) is
                // stored as (100, 45).
                float scale = (float) imageWidth / v.getWidth();
                points.add(new Point(Math.round(event.getX() * scale), Math.round(event.getY() * scale)));
                // A null word list means taps are still recorded but never checked.
                if (captcha.getWordList() != null && points.size() >= captcha.getWordList().size()) {
                    check();
                }
            }
            // Returning true consumes every touch event, including ACTION_DOWN, which keeps the
            // later ACTION_UP coming to this listener.
            return true;
        });
        load();
    }

    private void load() {
        // Clearing first keeps taps made on a previous captcha out of the new one's answer.
        points.clear();
        ZbPassport.fetchWordCaptcha(getContext(), new ZbGetWordCaptchaListener() {
            @Override
            public void onWordCaptchaSuccess(WordCaptchaGetIt result) {
                captcha = result;
                Bitmap bitmap = CaptchaImages.decode(result.getOriginalImageBase64());
                imageWidth = bitmap == null ? 0 : bitmap.getWidth();
                image.setImageBitmap(bitmap);
                // The hint shows a fixed prompt followed by the words, separated by spaces, in the
                // order they must be tapped.
                hint.setText(result.getWordList() == null ? "" : "请依次点击: " + TextUtils.join(" ", result.getWordList()));
            }

            @Override
            public void onFailure(String message) {
                // On failure captcha keeps its previous value, so taps are still recorded against
                // the old captcha; after a first failed load captcha is null and taps are ignored.
                hint.setText(message);
            }
        });
    }

    private void check() {
        // Gson writes each Point by its fields, giving an array of {x, y} objects in tap order,
        // for example [{"x":100.0,"y":45.0}].
        String pointJson = new Gson().toJson(points);
        ZbPassport.checkClickWordCaptcha(getContext(), pointJson, captcha.getToken(), captcha.getSecretKey(), new ZbCheckCaptchaListener() {
            @Override
            public void onCheckSuccess(String verification) {
                dismiss();
                if (listener != null) {
                    listener.onMotionResultSuccess(verification);
                }
            }

            @Override
            public void onFailure(String message) {
                // A wrong answer starts over with a new captcha; load clears the collected points
                // before the fetch returns.
                load();
            }
        });
    }
}
