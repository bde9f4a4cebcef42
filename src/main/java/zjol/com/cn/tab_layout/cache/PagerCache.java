/*
 * Caches fragments by a key that the policy gives for each item, and pools views that have been
 * detached from the window. Both are held through SoftReference, so the garbage collector may
 * clear them under memory pressure, and a cleared fragment is simply rebuilt. A view joins the
 * pool only after trackView and a detach. Reattaching the view takes it out of the pool again.
 * getRecycledView hands out one live pooled view and stops tracking it.
 */
package zjol.com.cn.tab_layout.cache;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PagerCache<T> {

    private FactoryPolicy<T> policy;
    protected Map<String, SoftReference<Fragment>> fragmentCache;
    protected SparseArray<SoftReference<View>> viewCache;

    public PagerCache(FactoryPolicy<T> policy) {
        this.policy = policy;
        fragmentCache = new HashMap<>();
        viewCache = new SparseArray<>();
    }


    private View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Views are keyed by hashCode, so a reattached view drops its own entry.
            viewCache.remove(v.hashCode());
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            viewCache.put(v.hashCode(), new SoftReference<>(v));
        }
    };

    public void trackView(@NonNull View v) {
        v.addOnAttachStateChangeListener(attachStateListener);
    }

    @Nullable
    protected Fragment getCachedFragment(@NonNull String cacheKey) {
        SoftReference<Fragment> ref = fragmentCache.get(cacheKey);
        // A missing key or a cleared reference both return null, which makes getFragment create a
        // new fragment.
        return ref != null ? ref.get() : null;
    }

    public Fragment getFragment(@NonNull T t) {
        String cacheKey = policy.getKey(t);
        Fragment fragment = getCachedFragment(cacheKey);
        if (fragment == null) {
            fragment = policy.createFragment(t);
            // Items that share a key share one fragment while its reference lives.
            cacheFragment(cacheKey, fragment);
        }
        return fragment;
    }
    @Nullable
    public View getRecycledView() {
        View view = null;
        // Entries whose views were collected are discarded until a live view turns up or the pool
        // is empty.
        while (viewCache.size() > 0) {
            int key = viewCache.keyAt(0);
            SoftReference<View> ref = viewCache.get(key);
            viewCache.remove(key);
            if (ref != null) {
                view = ref.get();
                if (view != null) {
                    if (attachStateListener != null) {
                        // Once handed out, the view is no longer tracked; it must go through
                        // trackView again to return to the pool.
                        view.removeOnAttachStateChangeListener(attachStateListener);
                    }
                    break;
                }
            }
        }
        return view;
    }

    protected void cacheFragment(String cacheKey, Fragment fragment) {
        fragmentCache.put(cacheKey, new SoftReference<>(fragment));
    }

    /**
     * The key must be stable per item, because it is the only thing that matches an item to its
     * cached fragment.
     */
    public interface FactoryPolicy<T> {

        Fragment createFragment(@NonNull T t);

        String getKey(@NonNull T t);
    }

}
