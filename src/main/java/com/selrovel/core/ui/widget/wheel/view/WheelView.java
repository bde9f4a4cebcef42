/*
 * Draws a vertical picker whose items sit around a centre line, placed by an integer base position
 * initPosition plus a float offset totalScrollY, where one itemHeight of offset moves one item.
 * Dragging changes totalScrollY directly on the main thread. A fling hands its velocity to
 * InertiaTimerTask, and a release or a tap starts smoothScroll, which steps the offset onto an
 * item boundary; both kinds of task run on one shared timer thread. Those tasks post messages to a
 * main-looper Handler, which redraws, starts a settle, or reports getCurrentItem() to the listener
 * on the main thread. Each new task cancels the one held in future first, and setting the adapter
 * or the current item resets totalScrollY to 0.
 */
package com.selrovel.core.ui.widget.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selrovel.core.ui.widget.wheel.adapter.WheelAdapter;
import com.selrovel.core.ui.widget.wheel.interfaces.IPickerViewData;
import com.selrovel.core.ui.widget.wheel.listener.OnItemSelectedListener;
import com.selrovel.core.ui.widget.wheel.timer.InertiaTimerTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel. The item at initPosition is centred when totalScrollY is 0; scrolling
 * by one itemHeight moves one item. A drag or fling ends with a smooth scroll onto the nearest
 * item, after which the listener is told the selected index.
 */
public class WheelView extends View {

    /**
     * CLICK makes smoothScroll move by the stored tap offset; FLING and DAGGLE both snap to the
     * nearest item.
     */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * FILL draws the dividers across the full width; WRAP limits them to the centre text's width
     * plus 12 px on each side.
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * The handler tells these message codes apart by value alone, so the three only need to
     * differ.
     */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    private static final int MSG_SELECTED = 3000;

    /**
     * The listener check is part of the condition, so a selection message that arrives with no
     * listener set is dropped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                smoothScroll(ACTION.FLING);
            } else if (msg.what == MSG_SELECTED && listener != null) {
                listener.onItemSelected(getCurrentItem());
            }
        }
    };
    /**
     * One timer thread for the fling and settle steps of every wheel.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WheelView");
        // A daemon thread does not keep the process alive. The executor is static, so a long task
        // for one wheel delays every other wheel.
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds the only running fling or settle task; cancelFuture() ends it and clears this field.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private DividerType dividerType = DividerType.FILL;
    /**
     * When true, indices wrap past either end; when false, dragging and tapping are clamped to the
     * first and last item.
     */
    private boolean loop = true;
    private boolean alphaGradient;
    /**
     * textSize is in pixels and used for drawing; textSizeSp keeps the sp value that getTextSize()
     * returns.
     */
    private int textSize;
    private int textSizeSp = 18;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;

    private int initPosition;
    /**
     * Written from the timer thread and read on the main thread while drawing, so it is volatile.
     */
    private volatile float totalScrollY;
    /**
     * Equals textSize times lineSpacingMultiplier: 18 sp at a density of 2 gives 36 px of text and
     * 57.6 px per item.
     */
    private float itemHeight;
    private float previousY;
    /**
     * Set by a tap and used up by the next smoothScroll(CLICK).
     */
    private float clickOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // Runs before the first measure, so itemHeight is already non-zero when onMeasure uses it.
        applyTextSize();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // The previous task is cancelled first, so only the inertia task moves the wheel;
                // it runs every 5 ms, starting at once.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    private void applyTextSize() {
        paintOuter.setTextSize(textSize);
        paintCenter.setTextSize(textSize);
        itemHeight = textSize * lineSpacingMultiplier;
        // Measured height depends on itemHeight, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        cancelFuture();
        totalScrollY = 0;
        int count = getItemsCount();
        // Clamps the base position into the new list: an initPosition of 10 with 4 items becomes
        // 3, and an empty adapter gives 0.
        initPosition = count == 0 ? 0 : Math.min(Math.max(initPosition, 0), count - 1);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        // The value is stored unclamped; getCurrentItem() wraps or clamps it when read, so 5 with
        // three cyclic items reads as 2.
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item at the centre: wrapped when cyclic, else kept inside the list.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Adds whole items of scroll, rounded: with initPosition 2, itemHeight 50 and totalScrollY
        // 130, round(2.6) is 3, giving 5.
        int position = initPosition + (itemHeight == 0 ? 0 : Math.round(totalScrollY / itemHeight));
        if (loop) {
            // Continuing the example with 4 items: 5 wraps to 1, and the double modulo sends -1 to
            // 3 rather than -1. Without looping, 5 is clamped to 3.
            return ((position % count) + count) % count;
        }
        return Math.min(Math.max(position, 0), count - 1);
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isCyclic() {
        return loop;
    }

    public void setCyclic(boolean cyclic) {
        // Neither clamps totalScrollY nor redraws; the change shows at the next draw or scroll.
        loop = cyclic;
    }

    /**
     * True while a fling or the settling scroll is still moving the wheel.
     */
    public boolean isFling() {
        return future != null && !future.isDone();
    }

    public void cancelFuture() {
        if (future != null && !future.isDone()) {
            // Cancelling with true interrupts a running step. The field is cleared in every case,
            // so isFling() turns false at once.
            future.cancel(true);
        }
        future = null;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one item in the centre.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        // Measured height is itemHeight times this count, so a new layout is needed: a count of 4
        // becomes 5.
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        // Item height depends on the multiplier, so size and layout are recomputed.
        applyTextSize();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    /**
     * Size in sp.
     */
    public int getTextSize() {
        return textSizeSp;
    }

    public void setTextSize(int size) {
        textSizeSp = size;
        // Converted through the display metrics and truncated to whole pixels.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        applyTextSize();
    }

    /**
     * Scrolls onto the nearest item (a tap: onto the tapped one) and then reports the selection.
     */
    public void smoothScroll(ACTION action) {
        // Stops a running fling or earlier settle, so two tasks never move totalScrollY at the
        // same time.
        cancelFuture();
        final float offset;
        if (action == ACTION.CLICK) {
            // The tap offset is reset once read, so a later CLICK cannot reuse it.
            offset = clickOffset;
            clickOffset = 0;
        } else {
            // Gives the position inside the current item in the range [0, itemHeight), even for
            // negative scroll: itemHeight 50 and totalScrollY -30 give a rest of 20.
            float rest = itemHeight == 0 ? 0 : ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
            // Rounds to the nearer boundary: a rest of 30 of 50 moves +20 forward, and a rest of
            // 20 moves -20 back.
            offset = rest > itemHeight / 2 ? itemHeight - rest : -rest;
        }
        future = executor.scheduleWithFixedDelay(new Runnable() {
            float left = offset;

            @Override
            public void run() {
                // Within 1 px the exact remainder is added, so the wheel lands on the boundary
                // before the redraw and the selection are posted.
                if (Math.abs(left) <= 1f) {
                    totalScrollY += left;
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    handler.sendEmptyMessage(MSG_SELECTED);
                    // Ends only this periodic task; later runs are suppressed.
                    throw new CancellationException();
                }
                // Moves 10% of what is left but at least 1 px toward the target: 40 px left gives
                // a step of 4, and 6 px left gives a step of 1.
                float step = Math.abs(left * 0.1f) < 1f ? Math.signum(left) : left * 0.1f;
                totalScrollY += step;
                left -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With itemHeight 57.6 and 7 visible items the wanted height is 403 px, resolved against
        // the parent's spec; the width takes the spec's size.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // SimpleOnGestureListener returns false except in onFling, so only a recognised fling
        // returns here, and its ACTION_UP skips the settle below and leaves the inertia task
        // running.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen coordinates are used for the drag delta.
                previousY = event.getRawY();
                // Stops parent views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which raises totalScrollY and brings
                // later items to the centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // These bounds put item 0 or the last item at the centre: with initPosition 2,
                    // 5 items and itemHeight 50 the range is -100 to 100.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.min(Math.max(totalScrollY, top), bottom);
                }
                invalidate();
                break;
            default:
                // The default branch covers UP, CANCEL and any other action. Only an UP within 120
                // ms of DOWN counts as a tap; everything else settles to the nearest item.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && event.getEventTime() - event.getDownTime() < 120) {
                    // A tap moves the tapped item to the centre.
                    float fromCentre = event.getY() - getHeight() / 2f;
                    // The offset is the number of whole items from the centre times itemHeight,
                    // minus the current rest: a tap 110 px below centre with rest 0 gives
                    // round(2.2) times 50, which is 100.
                    clickOffset = Math.round(fromCentre / itemHeight) * itemHeight
                            - (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
                    if (!loop) {
                        // Clamps the landing point to the same range as dragging, so a tap past
                        // either end stops on the first or last item.
                        float target = Math.min(Math.max(totalScrollY + clickOffset, -initPosition * itemHeight),
                                (getItemsCount() - 1 - initPosition) * itemHeight);
                        clickOffset = target - totalScrollY;
                    }
                    smoothScroll(ACTION.CLICK);
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        float centreY = getHeight() / 2f;
        // Floor keeps rest in the range [0, itemHeight) for negative scroll: -30 with itemHeight
        // 50 gives steps -1 and rest 20.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float rest = totalScrollY - steps * itemHeight;
        // Draws one extra row past each edge so partly visible rows fill in while scrolling: 7
        // visible items give rows -4 to 4, nine in all.
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + steps + k;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCentre = centreY + k * itemHeight - rest;
            // Whichever row lies within half an itemHeight of the centre line is drawn with the
            // centre paint.
            boolean centre = Math.abs(itemCentre - centreY) < itemHeight / 2;
            Paint paint = centre ? paintCenter : paintOuter;
            int alpha = 255;
            if (alphaGradient) {
                // Opacity falls off linearly, reaching 20% (alpha 51) at half times itemHeight
                // from the centre.
                float distance = Math.min(1f, Math.abs(itemCentre - centreY) / (half * itemHeight));
                alpha = (int) (255 * (1f - distance * 0.8f));
            }
            paint.setAlpha(Math.max(0, alpha));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so this places the text's visual middle on itemCentre.
            float baseline = itemCentre - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(textOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
            // The two text paints are shared by every row and by the WRAP width measurement, so
            // alpha is restored after each row.
            paint.setAlpha(255);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            // WRAP sizes the dividers to the text of the current item, measured with the centre
            // paint.
            float width = paintCenter.measureText(textOf(adapter.getItem(getCurrentItem())));
            left = (getWidth() - width) / 2f - 12;
            right = (getWidth() + width) / 2f + 12;
        }
        canvas.drawLine(left, centreY - itemHeight / 2, right, centreY - itemHeight / 2, paintDivider);
        canvas.drawLine(left, centreY + itemHeight / 2, right, centreY + itemHeight / 2, paintDivider);
    }

    private static String textOf(Object item) {
        // A null item, such as an out-of-range adapter result, is drawn as empty text.
        if (item == null) {
            return "";
        }
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any fling or settle task, so the timer thread no longer changes a detached view.
        cancelFuture();
    }
}
