/*
 * Draws its own key backgrounds, labels, icons and pressed-key preview bubbles on top of
 * KeyboardView's default drawing. The style comes from layoutType, given in setPEKeyboard, and
 * keyboardMode, given in setKeyboardMode. It also repeats a delete action while the delete key is
 * held: a background thread sends messages to mHandler, which calls deleteKeyListener with the
 * keyboard's delete key. initialisePeJnilib must run before setPEKeyboard and releaseKeyboard,
 * since both call jniLib. setPEKeyboard must run before any touch event, since onTouchEvent reads
 * keyboard directly. The height listener must be set before the first size change.
 */
package com.melvitix.powerenter.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melvitix.powerenter.PEJniLib;
import com.melvitix.powerenter.R;

import java.lang.reflect.Field;
import java.util.List;

public class PEKeyboardView extends KeyboardView {

    /**
     * Set only by setPEKeyboard. onDraw falls back to getKeyboard() while this is null, but
     * onTouchEvent and releaseKeyboard use it without a check.
     */
    private PEKeyboard keyboard;
    /**
     * In onDraw, 1 selects the number-pad styling, 4 or 5 selects one letter branch, and any other
     * value selects the default branch.
     */
    private int layoutType;
    private int textColor;
    private Drawable deleteIcon;
    /**
     * True from an ACTION_DOWN inside the delete key until the finger lifts, is cancelled, or
     * moves outside that key. While it is false, ACTION_MOVE leaves the repeat state alone.
     */
    private boolean touchingDelete = false;
    /**
     * Written on the UI thread and read by the repeat thread, hence volatile. Clearing it stops
     * the repeat loop at its next check.
     */
    private volatile boolean longPressing = false;
    /**
     * Bumped each time a repeat thread starts. Each thread stops as soon as this no longer equals
     * the value it captured, so at most one thread keeps sending.
     */
    private volatile int deleteGeneration = 0;

    /**
     * Held within 0..2 by setKeyboardMode. In the letter layouts, 1 draws a full background and
     * label for ordinary keys, 0 only draws a preview for a pressed ordinary key, and 2 adds
     * nothing for them beyond super's drawing.
     */
    private int keyboardMode;

    /**
     * Chooses drawFloatingPreview over drawPopupPreview.
     */
    private boolean mIsFloating;

    private deleteKeyLongTouchLister deleteKeyListener;
    private keyboardHeightListener heightListener;

    /**
     * Built with Handler(Callback), so it runs on the thread that constructed the view. That lets
     * the listener touch views even though the messages are sent from the repeat thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 101) {
                deleteKeyListener.deleteLongTouchAction(keyboard.getDeleteKey());
            }
            return false;
        }
    });

    private PEJniLib jniLib;

    /**
     * Must run before setPEKeyboard or releaseKeyboard, which call getKeysDetails and
     * releaseKeysDetails on this object.
     */
    public void initialisePeJnilib(String path) {
        jniLib = new PEJniLib(path);
    }

    public PEKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDeleteIcon();
    }


    // 通过反射读取KeyboardView的私有字段mLabelTextSize
    private int getLabelTextSize() {
        // If the field lookup or read fails, the stack trace is printed and 0 is returned, so the
        // paints that use this value get text size 0.
        int textSize = 0;
        try {
            Field field = KeyboardView.class.getDeclaredField("mLabelTextSize");
            field.setAccessible(true);
            // Reads this view's own value of the superclass field and unboxes it to an int.
            textSize = (int) field.get(this);
            return textSize;

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Super draws the stock keys first, so everything below paints over them.
        super.onDraw(canvas);
        // The keyboard given to setPEKeyboard wins. Otherwise the view's current keyboard is used.
        List<Key> keys = null;
        if (keyboard != null) {
            keys = keyboard.getKeys();
        } else {
            keys = getKeyboard().getKeys();
        }
        // In the number pad, keys with primary code 102 or 110 get the reversed background. All
        // other keys get the normal number background, and both keyboardMode branches draw the
        // same way.
        if (layoutType == 1) {
            if (keys == null) {
                return;
            }
            for (Key key : keys) {
                if (key.codes[0] == 102) {
                    //绘制数字键盘删除按钮
                    drawKeyBackground(R.drawable.bg_number_key_state_reverse, canvas, key);
                    drawKeyContent(canvas, key);
                } else if (key.codes[0] == 110) {
                    drawKeyBackground(R.drawable.bg_number_key_state_reverse, canvas, key);
                    drawKeyContent(canvas, key);
                } else {
                    //绘制数字键盘普通按钮
                    if (keyboardMode == 1) {
                        drawKeyBackground(R.drawable.bg_number_key_state, canvas, key);
                        drawKeyContent(canvas, key);
                    } else {
                        drawKeyBackground(R.drawable.bg_number_key_state, canvas, key);
                        drawKeyContent(canvas, key);
                    }
                }
            }
        } else if (layoutType == 4 || layoutType == 5) {
            if (keys != null) {
                // 1-based position of the key in the list, counted over every key including
                // special ones. drawPreview uses it to place bubbles for edge keys differently,
                // for example positions 1 and 10 in popup mode.
                int i = 1;
                for (Key key : keys) {
                    if (key.codes[0] == 102) {
                        drawKeyBackground(R.drawable.bg_key_state_reverse, canvas, key);
                        drawKeyContent(canvas, key);
                    } else if (key.codes[0] == 108 || key.codes[0] == 113 || key.codes[0] == 112 || key.codes[0] == 110) {
                        drawKeyBackground(R.drawable.img_keyboard_pressed, canvas, key);
                        drawKeyContent(canvas, key);
                    } else if (key.codes[0] == 109) {
                        // Key 109 is drawn only in mode 1. In modes 0 and 2 it keeps super's
                        // rendering.
                        if (keyboardMode == 1) {
                            drawKeyBackground(R.drawable.img_keyboard_normal, canvas, key);
                            drawKeyContent(canvas, key);
                        }
                    } else {
                        if (keyboardMode == 0) {
                            if (key.pressed) {
                                drawPreview(canvas, key, i);
                            }
                        } else if (keyboardMode == 1) {
                            drawKeyBackground(R.drawable.bg_key_state, canvas, key);
                            drawKeyContent(canvas, key);
                        }
                    }
                    i++;
                }
            }

        } else {
            if (keys != null) {
                int i = 1;
                for (Key key : keys) {
                    // The same three codes that PEKeyboard.getDeleteKey matches get the reversed
                    // background here.
                    if (key.codes[0] == 102 || key.codes[0] == 101 || key.codes[0] == 103) {
                        drawKeyBackground(R.drawable.bg_key_state_reverse, canvas, key);
                        drawKeyContent(canvas, key);
                    } else if (key.codes[0] == 104 || key.codes[0] == 110 || key.codes[0] == 112) {
                        drawKeyBackground(R.drawable.img_keyboard_pressed, canvas, key);
                        drawKeyContent(canvas, key);
                    } else if (key.codes[0] == 105) {
                        drawKeyBackground(R.drawable.img_keyboard_normal, canvas, key);
                        drawKeyContent(canvas, key);
                    } else if (key.codes[0] == 109) {
                        if (keyboardMode == 1) {
                            drawKeyBackground(R.drawable.bg_key_state, canvas, key);
                            drawKeyContent(canvas, key);
                        }
                    } else {
                        if (keyboardMode == 1) {
                            drawKeyBackground(R.drawable.bg_key_state, canvas, key);
                            drawKeyContent(canvas, key);
                        } else if (keyboardMode == 0) {
                            if (key.pressed) {
                                drawPreview(canvas, key, i);
                            }
                        }
                    }
                    i++;
                }
            }
        }
    }

    private void drawKeyBackground(int drawableId, Canvas canvas, Key key) {

        // The drawable is loaded again on every call, so each key gets its own instance and
        // setState on one key does not affect another.
        Drawable npd = this.getContext().getResources().getDrawable(drawableId);
        // 获取按钮的状态
        int[] drawableState = key.getCurrentDrawableState();
        // Keys cleared by releaseKeyboard have code 0, so they keep the drawable's default state
        // instead of showing pressed or other key states.
        if (key.codes[0] != 0) {
            npd.setState(drawableState);
        }
        npd.setBounds(key.x, key.y, key.x + key.width, key.y
                + key.height);
        npd.draw(canvas);

    }
    // 绘制按钮的内容
    private void drawKeyContent(Canvas canvas, Key key) {
        // The colour is read from resources on each draw. The value passed to setTextColor is not
        // consulted here.
        int colorId = this.getContext().getResources().getColor(R.color.key_text_color);
        drawLabelAndIcon(canvas, key, colorId);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Reports the new height in pixels. heightListener must be non-null by the first layout.
        heightListener.keyboardHeightHasChanged(h);

    }

    //绘制操作时的浮窗文本提示
    private void drawPreview(Canvas canvas, Key key, int keyNumber) {
        if (mIsFloating) {
            drawFloatingPreview(canvas, key, keyNumber);
        } else {
            drawPopupPreview(canvas, key, keyNumber);
        }
    }

    //绘制气泡提示文本
    private void drawPopupPreview(Canvas canvas, Key key, int keyNumber) {
        if (key.pressed) {

            if (keyNumber == 1) {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_preview_left);
                previewBg.setBounds(key.x, key.y - (int) (key.height / 0.4 * 0.6), key.x + (int) (key.width / 0.5),
                        key.y + key.height);
                previewBg.draw(canvas);
            } else if (keyNumber == 10) {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_preview_right);
                previewBg.setBounds(key.x - (int) ((key.width / 0.5) * 0.5),
                        key.y - (int) (key.height / 0.4 * 0.6), key.x + key.width,
                        key.y + key.height);
                previewBg.draw(canvas);
            } else {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_preview_centre);
                previewBg.setBounds(key.x - (int) ((key.width / 0.5) * 0.25),
                        key.y - (int) (key.height / 0.4 * 0.6),
                        key.x + (int) ((key.width / 0.5) * 0.75),
                        key.y + key.height);
                previewBg.draw(canvas);
            }

            if (key.label == null) {
                return;
            } else {
                Paint textPaint = new Paint();
                Rect mPadding = new Rect();
                textPaint.setAntiAlias(true);
                // Preview text is 1.6 times the normal label size.
                textPaint.setTextSize(getLabelTextSize() * 1.6f);
                textPaint.setTypeface(Typeface.DEFAULT);
                textPaint.setColor(this.getContext().getResources().getColor(R.color.key_text_color));
                textPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), mPadding);
                FontMetrics fm = textPaint.getFontMetrics();
                textPaint.setTextAlign(Align.CENTER);
                if (keyNumber == 1) {
                    // The x value is the bubble's horizontal centre, because the paint aligns text
                    // to the centre. For 100×80, x+100 here, x for position 10 and x+50 otherwise.
                    // The baseline sits 0.7 key heights below the bubble top (0.28/0.4), which is
                    // y-64, plus half the ascent-minus-descent to centre the glyphs vertically.
                    canvas.drawText(key.label.toString(), key.x + (int) (key.width / 0.5) / 2,
                            key.y - (float) (key.height / 0.4 * 0.6) + (float) (key.height / 0.4 * 0.28)
                                    + (Math.abs(fm.ascent) - fm.descent) / 2, textPaint);
                } else if (keyNumber == 10) {
                    canvas.drawText(key.label.toString(), key.x
                                    + key.width - (int) (key.width / 0.5) / 2,
                            key.y - (float) (key.height / 0.4 * 0.6) + (float) (key.height / 0.4 * 0.28)
                                    + (Math.abs(fm.ascent) - fm.descent) / 2, textPaint);
                } else {
                    canvas.drawText(key.label.toString(), key.x + key.width / 2,
                            key.y - (float) (key.height / 0.4 * 0.6) + (float) (key.height / 0.4 * 0.28)
                                    + (Math.abs(fm.ascent) - fm.descent) / 2, textPaint);
                }
            }
        }
    }

    //绘制浮动文本
    private void drawFloatingPreview(Canvas canvas, Key key, int keyNumber) {
        if (key.pressed) {

            if (keyNumber <= 8) {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_kbd_key_normal);
                previewBg.setBounds((int) (key.x + key.width * 1.5), key.y, key.x + key.width * 3,
                        key.y + key.height * 2);
                previewBg.draw(canvas);
            } else if (keyNumber < 11) {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_kbd_key_normal);
                previewBg.setBounds(key.x - key.width * 2, key.y, key.x - (int) (key.width * 0.5),
                        key.y + key.height * 2);
                previewBg.draw(canvas);
            } else {
                Drawable previewBg = this.getContext().getResources().getDrawable(R.drawable.img_preview_centre);
                previewBg.setBounds(key.x - (int) ((key.width / 0.5) * 0.25),
                        key.y - (int) (key.height / 0.4 * 0.6),
                        key.x + (int) ((key.width / 0.5) * 0.75),
                        key.y + key.height);
                previewBg.draw(canvas);
            }

            if (key.label == null) {
                return;
            } else {
                Paint textPaint = new Paint();
                Rect mPadding = new Rect();
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(getLabelTextSize() * 1.6f);
                textPaint.setTypeface(Typeface.DEFAULT);
                textPaint.setColor(this.getContext().getResources().getColor(R.color.key_text_color));
                textPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), mPadding);
                FontMetrics fm = textPaint.getFontMetrics();
                textPaint.setTextAlign(Align.CENTER);

                if (keyNumber <= 8) {
                    // With w=100 the bubble spans x+150..x+300, and the text at x+220 lands near
                    // its middle. The baseline sits at y+h, the vertical middle of the 2h-tall
                    // bubble, adjusted by the font metrics.
                    canvas.drawText(key.label.toString(), key.x + (int) (key.width * 2.2), key.y + key.height
                                    + (Math.abs(fm.ascent) - fm.descent) / 2,
                            textPaint);
                } else if (keyNumber < 11) {
                    // The mirror of the right-hand case: x-120 for w=100, inside the x-200..x-50
                    // bubble.
                    canvas.drawText(key.label.toString(), key.x - (int) (key.width * 1.2), key.y + key.height
                                    + (Math.abs(fm.ascent) - fm.descent) / 2,
                            textPaint);
                } else {
                    canvas.drawText(key.label.toString(), key.x + key.width / 2,
                            key.y - (float) (key.height / 0.4 * 0.6) + (float) (key.height / 0.4 * 0.28)
                                    + (Math.abs(fm.ascent) - fm.descent) / 2, textPaint);
                }
            }
        }
    }

    // 设置键上的文字（标签）与图标

    private void drawLabelAndIcon(Canvas canvas, Key key, int colorId) {
        if (key.label != null && key.label.toString().length() != 0) {
            Paint mPaint = new Paint();
            Rect mPadding = new Rect();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(getLabelTextSize());
            mPaint.setTypeface(Typeface.DEFAULT);
            mPaint.setColor(colorId);

            mPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(),
                    mPadding);

            FontMetrics fm = mPaint.getFontMetrics();

            // The left edge is the key centre minus half the measured text width. The baseline is
            // the key centre plus half of ascent-minus-descent, which centres the glyphs
            // vertically.
            canvas.drawText(key.label.toString(), key.x
                            + (key.width / 2 - (mPaint.measureText(key.label.toString())) / 2), key.y
                            + key.height / 2 + (Math.abs(fm.ascent) - fm.descent) / 2,
                    mPaint);

        }
        if (key.icon != null) {
            // The icon keeps the size of its current bounds and is moved so its centre matches the
            // key centre. setBounds changes the icon's bounds for later draws as well.
            Rect mRectF = key.icon.getBounds();
            key.icon.setBounds(key.x + key.width / 2 - mRectF.width() / 2,
                    key.y + key.height / 2 - mRectF.height()
                            / 2,
                    key.x + key.width / 2 + mRectF.width() / 2,
                    key.y + key.height / 2 + mRectF.height()
                            / 2);

            int[] drawableState = key.getCurrentDrawableState();
            key.icon.setState(drawableState);
            key.icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Only delete-key tracking happens here. Every event still goes to super at the end, so
        // normal key handling and listener callbacks also run.
        float touchX = ev.getX();
        float touchY = ev.getY();

        Key deleteKey = keyboard.getDeleteKey();

        // Rebuilt on every event from the key's current geometry. This needs getDeleteKey to find
        // a key, since its fields are read at once.
        RectF deleteKeyRect = new RectF(deleteKey.x, deleteKey.y, deleteKey.x + deleteKey.width, deleteKey.y + deleteKey.height);

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (deleteKeyRect.contains(touchX, touchY)) {
                    // Without a listener, presses on the delete key start no repeat and leave
                    // touchingDelete false.
                    if (deleteKeyListener == null) {

                    } else {
                        touchingDelete = true;
                        // Skips starting a second thread while a repeat is already active for this
                        // press.
                        if (!longPressing) {
                            longPressing = true;
                            // Captured so this thread can tell whether a newer press has replaced
                            // it.
                            final int generation = ++deleteGeneration;
                            // 长按删除键：等待700毫秒后，每100毫秒触发一次删除
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    // The delay is split into 50 ms sleeps, with both flags
                                    // checked before each one. A release during the first 700 ms
                                    // therefore ends the thread within about 50 ms, without
                                    // sending any message.
                                    for (int j = 0; j < 700 && longPressing && generation == deleteGeneration; j += 50) {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Each pass sends one message with what 101 and then waits 100
                                    // ms. Releasing and pressing again during a sleep bumps
                                    // deleteGeneration, so this older thread exits instead of
                                    // sending alongside the new one.
                                    while (longPressing && generation == deleteGeneration) {
                                        Message msg = new Message();
                                        msg.what = 101;
                                        mHandler.sendMessage(msg);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The repeat thread sees longPressing false at its next check and ends.
                touchingDelete = false;
                longPressing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchingDelete) {
                    // Sliding off the key stops the repeat and clears touchingDelete, so sliding
                    // back on does not resume it until a new ACTION_DOWN.
                    if (!deleteKeyRect.contains(touchX, touchY)) {
                        touchingDelete = false;
                        longPressing = false;
                    } else {
                        longPressing = true;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setFloating(boolean isFloating) {
        // Takes effect from the next draw.
        mIsFloating = isFloating;
    }

    /**
     * The key list goes to getKeysDetails before setKeyboard, so any change that call makes to the
     * keys is in place before the new keyboard is drawn. layoutType is also stored first for the
     * same reason.
     */
    public void setPEKeyboard(PEKeyboard mKeyboard, int layoutType) {
        this.keyboard = mKeyboard;
        List<Key> keys = keyboard.getKeys();
        jniLib.getKeysDetails(keys);
        this.layoutType = layoutType;
        this.setKeyboard(keyboard);
    }

    public void setTextColor(int mColor) {
        textColor = mColor;
    }

    /**
     * Called from the constructor, so deleteIcon is set before any drawing.
     */
    private void loadDeleteIcon() {
        Resources res = getResources();
        deleteIcon = res.getDrawable(R.drawable.icon_key_delete);
    }

    /**
     * Keys whose primary code is above 200 get an empty label and code 0. drawLabelAndIcon then
     * draws no text for them, and drawKeyBackground applies no state to them. jniLib's details are
     * released afterwards.
     */
    public void releaseKeyboard() {
        List<Key> keys = keyboard.getKeys();
        for (Key key : keys) {
            if (key.codes[0] > 200) {
                key.label = "";
                key.codes[0] = 0;
            }
        }
        jniLib.releaseKeysDetails();
    }

    public void setKeyboardHeightListener(keyboardHeightListener listener) {
        heightListener = listener;
    }

    public void setKeyboardMode(int keyboardMode) {
        // Any value outside 0..2 becomes 0, which shows only previews for pressed ordinary keys in
        // the letter layouts.
        if (keyboardMode > 2 || keyboardMode < 0) {
            keyboardMode = 0;
        }
        this.keyboardMode = keyboardMode;
    }

    public void setDeleteKeyLongTouchLister(deleteKeyLongTouchLister listener) {
        deleteKeyListener = listener;
    }

    /**
     * Called on mHandler's thread with getDeleteKey's result, once for every repeat message, about
     * every 100 ms while the key is held.
     */
    public interface deleteKeyLongTouchLister {
        void deleteLongTouchAction(Key deleteKey);
    }

    /**
     * Receives the new view height in pixels from onSizeChanged, on every size change including
     * the first layout.
     */
    public interface keyboardHeightListener {
        void keyboardHeightHasChanged(int height);
    }
}
