package com.selrovel.core.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * The fragment whose view holds the given view, or null when there is none.
     */
    @Nullable
    public static Fragment findAttachFragmentByView(@Nullable View view) {
        if (view == null) {
            return null;
        }
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Page name for statistics; null unless a page gives one.
     */
    public String getFragmentName() {
        return null;
    }

    /**
     * A view of this fragment's layout, once it has been created.
     */
    @Nullable
    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
