/*
 * Shows a page with a title, an optional icon and an optional back button, set up from arguments
 * written by the newInstance overloads. Integer.MIN_VALUE means "no icon": the factories leave out
 * the "icon" key for it, and onViewCreated reads the key with the same default, so the layout's
 * own image stays. When the back button is shown, it is moved below the status bar and passes taps
 * to the activity's back handling.
 */
package cn.com.jalvimex.biz.core.ui.dialog.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.databinding.ModuleBizFragmentCancelDraftBinding;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class CancelDraftFragment extends DailyFragment {

    private ModuleBizFragmentCancelDraftBinding mBinding;

    /**
     * Without arguments, the layout's title and icon stay and the back button is shown.
     */
    public static CancelDraftFragment newInstance() {
        return new CancelDraftFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The return value of super is dropped, and the binding's root becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = ModuleBizFragmentCancelDraftBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default is true, so a missing bundle or a missing "show_back" key keeps the back
        // button.
        boolean showBack = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            // A null or empty title keeps the text from the layout.
            if (!TextUtils.isEmpty(title)) {
                mBinding.moduleBizTvTitle.setText(title);
            }
            int resId = bundle.getInt("icon", Integer.MIN_VALUE);
            if (resId != Integer.MIN_VALUE) {
                mBinding.moduleBizIvIcon.setImageResource(resId);
            }
            showBack = bundle.getBoolean("show_back", true);
        }
        if (!showBack) {
            mBinding.ivTopBack.setVisibility(View.GONE);
        } else {
            //控制margin顶高
            int statusBarHeight = UIUtils.getStatusBarHeight();
            // The cast assumes the button's layout params support margins; a status bar 72 pixels
            // tall puts the button 72 pixels from the top, and requestLayout applies the change.
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) mBinding.ivTopBack.getLayoutParams();
            mlp.topMargin = statusBarHeight;
            mBinding.ivTopBack.requestLayout();

            //处理顶部返回键点击
            mBinding.ivTopBack.setOnClickListener(v -> {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                // getActivity returns null once the fragment is detached, so a late tap does
                // nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    public static CancelDraftFragment newInstance(String title) {
        // Integer.MIN_VALUE passed as resId means no icon.
        return newInstance(title, Integer.MIN_VALUE, true);
    }

    public static CancelDraftFragment newInstance(String title, boolean showBack) {
        return newInstance(title, Integer.MIN_VALUE, showBack);
    }

    public static CancelDraftFragment newInstance(String title, @DrawableRes int resId) {
        return newInstance(title, resId, true);
    }

    public static CancelDraftFragment newInstance(String title, @DrawableRes int resId, boolean showBack) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // A caller passing Integer.MIN_VALUE gets the same result as the overloads without an
        // icon.
        if (resId != Integer.MIN_VALUE)
            bundle.putInt("icon", resId);
        bundle.putBoolean("show_back", showBack);
        CancelDraftFragment fragment = new CancelDraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
