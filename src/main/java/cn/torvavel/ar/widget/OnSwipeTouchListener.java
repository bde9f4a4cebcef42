/*
 * Turns raw touch events into simple gesture callbacks. onTouch forwards each event to a
 * GestureDetectorCompat, whose private listener classifies flings as swipes in four directions and
 * forwards taps, double taps and long presses. The public hooks are empty, so users subclass and
 * override only the gestures they need.
 */
package cn.torvavel.ar.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final String TAG = "OnSwipeTouchListener";

    // Use `GestureDetector.SimpleOnGestureListener` for developer not to
    // be forced to override all of the methods of GestureDetector.OnGestureListener interface.
    private final GestureDetectorCompat gestureDetector;

    public OnSwipeTouchListener (Context ctx){
        gestureDetector = new GestureDetectorCompat(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The return value comes from the detector; because onDown returns true, the down event is
        // consumed and later events of the gesture keep arriving.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSingleTap() {
    }

    public void onDoubleTap() {
    }

    public void onLongPress() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The distance threshold is in pixels, and the velocity threshold is in pixels per second
         * as the detector reports it.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_MIN_VELOCITY = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Called on every single tap-up, including the first tap of a double tap, because this
            // is not the confirmed single-tap callback.
            onSingleTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            OnSwipeTouchListener.this.onDoubleTap();
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            OnSwipeTouchListener.this.onLongPress();
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The dominant axis decides the direction, and a tie goes to the vertical branch.
                // Example: diffX -150, diffY 40 and velocityX -800 give onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // Any exception during classification is printed, and the fling is then reported
                // as not handled.
                exception.printStackTrace();
            }
            return result;
        }

    }
}
