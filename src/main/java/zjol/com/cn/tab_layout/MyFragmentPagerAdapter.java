/*
 * Pages a ViewPager with fragments that are detached rather than removed, so a fragment that
 * leaves the screen keeps its instance and is reattached later. Fragments are found by the tag
 * from getItemTag, so each position needs a stable, unique tag. instantiateItem and destroyItem
 * queue their work in one shared transaction. finishUpdate commits that transaction synchronously
 * once the pager finishes a pass. setPrimaryItem moves the menu and user-visible flags to the page
 * in front. No pager state is saved or restored.
 */
package zjol.com.cn.tab_layout;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class MyFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;
    private Fragment currentPrimaryItem = null;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }


    public abstract Fragment getItem(int position);


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added into the container by its id, so a pager without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        final String tag = getItemTag(position);
        // A fragment already registered under this tag is reattached; only an unknown tag makes
        // getItem build a new one.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, tag);
        }
        // Pages other than the current primary start hidden until setPrimaryItem selects them.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    protected abstract String getItemTag(int position);

    //只detach不remove，fragment不会被销毁
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Detaching destroys the view but keeps the fragment in the manager, so findFragmentByTag
        // finds it again.
        curTransaction.detach((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Only one fragment holds the visible flags at a time; the previous primary is cleared
        // first.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    //设置移除处理
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            if (curTransaction != null) {
                FragmentTransaction transaction = curTransaction;
                // The field is cleared before committing, so a failing commit still leaves the
                // next pass to begin a fresh transaction.
                curTransaction = null;
                // It commits immediately and is still allowed after the host has saved its state;
                // any exception is printed and swallowed.
                transaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
