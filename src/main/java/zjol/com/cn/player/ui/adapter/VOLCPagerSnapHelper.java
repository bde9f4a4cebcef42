/*
 * Extends the pager snap helper so that the target page chosen for a fling is announced to a
 * PagerSelectListener as soon as it is picked.
 */
package zjol.com.cn.player.ui.adapter;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import zjol.com.cn.player.callbacks.PagerSelectListener;

public class VOLCPagerSnapHelper extends PagerSnapHelper {

    private PagerSelectListener listener;

    public void setListener(PagerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // position may be RecyclerView.NO_POSITION when no target is found. The listener gets it
        // unchanged, with a null view, before the snap scroll runs.
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (this.listener != null) {
            this.listener.onPageSelected(position, null);
        }
        return position;
    }
}
