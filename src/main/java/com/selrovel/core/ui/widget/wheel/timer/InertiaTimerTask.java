/*
 * Runs as a periodic timer task that moves a wheel's scroll offset by a decaying fling velocity on
 * each tick. The first run clamps the starting velocity to ±2000. Each run then shifts the total
 * scroll by velocity/100, and for a non-cyclic wheel pins the offset at the first or last item and
 * bounces it back at ±40. After each step the velocity moves 20 toward zero and message 1000 goes
 * to the wheel's handler. Once the speed is within 20, it posts 2000 and stops by throwing.
 */
package com.selrovel.core.ui.widget.wheel.timer;

import com.selrovel.core.ui.widget.wheel.view.WheelView;

import java.util.TimerTask;
import java.util.concurrent.CancellationException;

public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet clamped the initial velocity.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // 速度足够小时停止惯性滚动
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.getHandler().sendEmptyMessage(2000);
            // Ends only this periodic task; later runs are suppressed.
            throw new CancellationException();
        }
        // Example: a velocity of 2000 moves the offset by 20 this tick, and any speed below 100
        // truncates to 0. Subtracting dy means a positive velocity lowers the offset.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isCyclic()) {
            float itemHeight = mWheelView.getItemHeight();
            // top and bottom are the offsets of the first and last item, measured from the initial
            // position. For example, initial position 2, item height 50 and 10 items give -100 and
            // 350.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that bound becomes the offset before this tick's
            // step, so the check below holds the wheel there and reverses it.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
