/*
 * Root of the holders: it inflates the subclass's layout once, keeps the activity, and provides
 * view lookup and a back click handler.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.selrovel.core.utils.click.ClickTracker;

public abstract class TopBarViewHolder {

    Activity activity;
    View rootView;

    public TopBarViewHolder(ViewGroup parent, Activity activity) {
        this.activity = activity;
        // getLayoutId runs here before subclass fields are set, so overrides must return a
        // constant. Because attachToRoot is false, parent only supplies layout params.
        rootView = activity.getLayoutInflater().inflate(getLayoutId(), parent, false);
    }

    protected abstract int getLayoutId();

    public <T extends View> T findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public View getView() {
        return rootView;
    }

    /**
     * The id must exist in the inflated layout, since the found view is passed to the non-null
     * overload.
     */
    protected void setBackOnClickListener(@IdRes int viewId) {
        View backView = findViewById(viewId);
        setBackOnClickListener(backView);
    }

    protected void setBackOnClickListener(@NonNull View backView) {
        // Ignores the tap when ClickTracker.isFastClick() is true, and drops any exception thrown
        // by onBackPressed.
        backView.setOnClickListener(view -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (activity != null) {
                try {
                    activity.onBackPressed();
                } catch (Exception e) {
                }
            }
        });
    }

}
