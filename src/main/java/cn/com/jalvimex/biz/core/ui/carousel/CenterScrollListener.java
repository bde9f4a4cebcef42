package cn.com.jalvimex.biz.core.ui.carousel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a carousel stops between two items, scrolls it on to the nearest one so an item sits
 * in the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(lm instanceof CarouselLayoutManager)) return;
        CarouselLayoutManager manager = (CarouselLayoutManager) lm;
        int delta = manager.getOffsetToCenter();
        if (delta != 0) {
            if (manager.getOrientation() == RecyclerView.HORIZONTAL) {
                recyclerView.smoothScrollBy(delta, 0);
            } else {
                recyclerView.smoothScrollBy(0, delta);
            }
        }
    }
}
