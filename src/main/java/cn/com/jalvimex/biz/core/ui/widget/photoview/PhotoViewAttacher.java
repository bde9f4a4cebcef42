package cn.com.jalvimex.biz.core.ui.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Zoom and pan for an ImageView: the picture is fitted into the view, pinch zooms it between
 * 1x and {@link #MAX_SCALE}, a double tap switches between 1x and {@link #MID_SCALE}, a drag
 * moves a zoomed picture within its bounds. A single tap is reported with its place as a
 * fraction of the picture, a long press goes to the long-click listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /** x and y run from 0 to 1 across the shown picture. */
        void onPhotoTap(View view, float x, float y);
    }

    static final float MID_SCALE = 2f;
    static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).mAttacher = this;
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) return false;
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() < MID_SCALE ? MID_SCALE : 1f;
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
        update();
    }

    public void setOnPhotoTapListener(@Nullable OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(@Nullable View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /** The zoom over the fitted picture, 1 when not zoomed. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float current = getScale();
        mSuppMatrix.postScale(target / current, target / current, focusX, focusY);
        apply();
    }

    /** Where the picture is drawn in the view, null without a picture. */
    @Nullable
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /** Fits the picture into the view again and drops any zoom (new picture or new size). */
    public void update() {
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps a zoomed picture over the view (no gap at an edge it overflows) and shows it. */
    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            float vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            mSuppMatrix.postTranslate(correction(rect.left, rect.right, vw), correction(rect.top, rect.bottom, vh));
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /** Shift that centres a side smaller than the view, or closes a gap at either edge. */
    static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) return (viewSize - size) / 2 - start;
        if (start > 0) return -start;
        if (end < viewSize) return viewSize - end;
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) return false;
        ViewParent parent = v.getParent();
        if (parent != null) {
            // A zoomed picture or a pinch keeps the gesture; otherwise a pager may take it.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
