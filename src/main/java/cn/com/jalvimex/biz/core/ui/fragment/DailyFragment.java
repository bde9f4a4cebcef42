/*
 * Base fragment owning one LoadViewHolder, created lazily by whichever replaceLoad overload runs
 * first and then shared by all of them, with notifyRefresh as an empty hook that subclasses may
 * override.
 */
package cn.com.jalvimex.biz.core.ui.fragment;

import android.view.View;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.core.base.BaseFragment;

public class DailyFragment extends BaseFragment {
    private LoadViewHolder mLoadViewHolder;

    public void notifyRefresh(){};

    /**
     * Only the first call's replaceView is used; later calls get the holder bound to that view,
     * whatever view they pass.
     */
    public LoadViewHolder replaceLoad(View replaceView) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(replaceView);
        }
        return mLoadViewHolder;
    }

    public LoadViewHolder replaceLoad(View replaceView, LoadViewHolder.LOADING_TYPE type) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(replaceView);
        }
        mLoadViewHolder.setLoadingType(type);
        return mLoadViewHolder;
    }

    /**
     * True picks the dark network-error image and false the default one; the image is applied
     * again on every call.
     */
    public LoadViewHolder replaceLoad(View replaceView, boolean isDarkStyle) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(replaceView);
        }
        mLoadViewHolder.setImageResource(isDarkStyle ? R.mipmap.module_biz_ic_network_error_dark : R.mipmap.module_core_ic_network_error);
        return mLoadViewHolder;
    }

    public LoadViewHolder replaceLoad(View replaceView, int backStyle) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(replaceView);
        }
        mLoadViewHolder.setErrorBackStyle(backStyle);
        return mLoadViewHolder;
    }


    /**
     * Applies both the loading type and the error back style on every call, even when the holder
     * already existed.
     */
    public LoadViewHolder replaceLoad(View replaceView, LoadViewHolder.LOADING_TYPE type, int backStyle) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(replaceView);
        }
        mLoadViewHolder.setLoadingType(type);
        mLoadViewHolder.setErrorBackStyle(backStyle);
        return mLoadViewHolder;
    }
}
