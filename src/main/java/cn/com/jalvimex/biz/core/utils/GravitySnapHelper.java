package cn.com.jalvimex.biz.core.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps list items to a gravity (START, END, CENTER, TOP, BOTTOM); the library's helper. Asked for
 * a target without a fling, it answers the item snapped now.
 */
public class GravitySnapHelper extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper {
    public GravitySnapHelper(int gravity) {
        super(gravity);
    }

    @Override
    public int findTargetSnapPosition(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (velocityX == 0 && velocityY == 0) {
            View snapped = findSnapView(layoutManager, false);
            return snapped == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapped);
        }
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
