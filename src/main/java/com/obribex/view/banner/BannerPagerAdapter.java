/*
 * Base pager adapter for BannerView that maps virtual positions onto a real page count so pages
 * can loop endlessly. Destroyed page views are kept per real position behind soft references and
 * reused before createView is called. Each instantiated view is tagged with its real position,
 * which the internal click and long-click listeners pass to the item listeners. Subclasses supply
 * createView and getRealCount.
 */
package com.obribex.view.banner;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.view.banner.view.PagerAdapter;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * BannerView's PagerAdapter
 */
public abstract class BannerPagerAdapter extends PagerAdapter {

    /**
     * Whether pages loop endlessly.
     */
    private boolean loopEnabled = true;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private SparseArray<Queue<SoftReference<View>>> viewCache = new SparseArray<>();

    public BannerPagerAdapter() {
    }

    public BannerPagerAdapter(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    /**
     * build subView
     *
     * @param parent   parent view
     * @param position real position
     * @return return a subView
     */
    protected abstract View createView(ViewGroup parent, int position);

    /**
     * Get the real count of pages in this adapter.
     *
     * @return real count.
     */
    public abstract int getRealCount();

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    @Override
    public final int getCount() {
        // Loops only with at least two real pages, exposing Integer.MAX_VALUE virtual pages; one
        // page or loop disabled gives the real count.
        return loopEnabled && getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Converts the virtual position to a real one; with 3 real pages, virtual page 7 becomes 7
        // % 3 = 1.
        position %= getRealCount();
        Queue<SoftReference<View>> views = viewCache.get(position);
        if (views == null) {
            views = new LinkedList<>();
            viewCache.put(position, views);
        }
        View view = null;
        // Discards references whose views the garbage collector has already cleared, and stops at
        // the first live view.
        while (true) {
            SoftReference<View> reference = views.poll();
            if (reference == null) {
                break;
            }
            view = reference.get();
            if (view != null) {
                break;
            }
        }
        // createView runs only when no live cached view remains for this real position, so a
        // reused view keeps the content it was built with.
        if (view == null) {
            view = createView(container, position);
        }
        container.addView(view);

        // Both fields are initialised with the adapter's own listeners, which look up the item
        // listeners on each event, so item listeners set after pages exist still take effect.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        if (longClickListener != null) {
            view.setOnLongClickListener(longClickListener);
        }
        // Stores the real position, not the virtual one, so item listeners receive indices from 0
        // to getRealCount() - 1.
        view.setTag(R.id.tag_position, position);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        view.clearAnimation();
        // Ends any pending transition on the view before removing it, so removeView detaches it
        // right away.
        container.endViewTransition(view);
        container.removeView(view);

        position %= getRealCount();
        Queue<SoftReference<View>> views = viewCache.get(position);
        if (views == null) {
            views = new LinkedList<>();
            viewCache.put(position, views);
        }
        // Queues the view under its real position, where the next instantiateItem for the same
        // page can reuse it.
        views.offer(new SoftReference<>(view));
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                Object tag = v.getTag(R.id.tag_position);
                if (tag instanceof Integer) {
                    itemClickListener.onItemClick(v, (Integer) tag);
                }
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Consumes the long press only when a listener exists and the view carries an integer
            // position tag.
            if (itemLongClickListener != null) {
                Object tag = v.getTag(R.id.tag_position);
                if (tag instanceof Integer) {
                    itemLongClickListener.onItemLongClick(v, (Integer) tag);
                    return true;
                }
            }
            // Otherwise the long press is not reported as consumed.
            return false;
        }
    };

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
