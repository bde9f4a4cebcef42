/*
 * Swaps a page view in its parent for a state container that shows a loading indicator or an error
 * screen, then puts the page back when loading finishes. The constructor records the page's
 * parent, index and layout params and inflates the container. replaceView inserts the container at
 * that index and moves the page into its fit_sys_helper child, and finishLoad undoes this. As an
 * ApiLoadingPage it is driven by task callbacks: onStart shows loading, onSuccess finishes, and
 * onError and onCancel show the failure view, whose click retries. Style setters take effect on
 * the next showFailed call.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;

import com.core.network.BaseTask;
import com.core.network.api.ApiLoadingPage;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.widget.LoadingLogoView;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 封装{@link android.widget.ViewStub} 实现加载动画和错误展示
 */
public class LoadViewHolder implements View.OnClickListener, ApiLoadingPage {

    private ViewGroup mPageParent;//页面在相应布局，用于切换页面时，替换和移除
    /**
     * Stays -1 if the view had no parent. In that case mPageParent is null and every show method
     * and finishLoad do nothing.
     */
    private int mPageViewIndex = -1;//view在原布局的位置索引
    private View mPageView;//视图
    private ViewGroup.LayoutParams mPageViewLayoutParams;//页面布局参数
    private View mLoadView;//加载进度布局
    private View mRootView;//全局状态切换容器
    private View mFailedView;//错误布局
    private ViewStub mFailedStub;//错误布局Stub
    private ImageView mImageLoadingView;
    private LoadingLogoView mAnimationLoadingView;

    private TextView mTvErrorMsg;
    private TextView mTvErrorTitle;
    private ImageView mIvErrorIcon;
    private OnRetryListener mOnRetryListener;

    /**
     * Integer.MIN_VALUE marks this field and the two colours below as unset; showFailed applies
     * only the ones changed from it.
     */
    private int mErrorIconResource = Integer.MIN_VALUE;
    /**
     * 1 or 2 show the back button in black or white, 3 or 4 show the close button in black or
     * white. Any other value, including the default 0, hides both.
     */
    private int mErrorBackStyle;
    private int mRetryTextColor = Integer.MIN_VALUE;
    private int mTextColor = Integer.MIN_VALUE;
    private TextView mTvRetry;
    private BaseTask mBaseTask;

    private ImageView mIvBack;
    private ImageView mIvClose;
    private FrameLayout mFitSysHelper;
    /**
     * When true, showFailed overwrites the error title, message and retry texts with fixed English
     * strings.
     */
    private boolean isEnglishPage;


    public LoadViewHolder(@NonNull View pageView) {
        // A view with no parent can't be swapped out, so the holder stays empty and its show
        // methods become no-ops.
        if (pageView.getParent() == null) {
            return;
        }
        isEnglishPage = ContextUtils.isEnglishView(pageView);
        mPageView = pageView;
        mPageParent = (ViewGroup) pageView.getParent();
        mPageViewIndex = mPageParent.indexOfChild(mPageView);
        mPageViewLayoutParams = mPageView.getLayoutParams();
        // Inflated against the parent only to get layout params; it is not attached until
        // replaceView runs.
        mRootView = LayoutInflater.from(pageView.getContext()).inflate(R.layout.module_biz_layout_global_load, mPageParent, false);
        mFailedStub = mRootView.findViewById(R.id.view_stub_failed);
        mLoadView = mRootView.findViewById(R.id.layout_loading);

        mImageLoadingView = mLoadView.findViewById(R.id.image_loading);
        mAnimationLoadingView = mLoadView.findViewById(R.id.animation_loading);
        mFitSysHelper = mRootView.findViewById(R.id.fit_sys_helper);
    }

    /**
     * 切换当前页面的视图
     */
    private void replaceView() {
        // Runs only while the container is out of the parent, so repeated show calls don't add it
        // twice. The container is inserted at the page's index before the page is removed.
        // Example: page at 2, the container goes in at 2 and pushes the page to 3, the page is
        // removed, and the container holds slot 2.
        if (mRootView.getParent() != mPageParent) {
            if (mPageViewLayoutParams != null) {
                mPageParent.addView(mRootView, mPageViewIndex, mPageViewLayoutParams);
            } else {
                mPageParent.addView(mRootView, mPageViewIndex);
            }
            if (mPageView.getParent() == mPageParent) {
                mPageParent.removeView(mPageView);
            }
            if (mPageView.getParent() != mFitSysHelper) {
                mFitSysHelper.addView(mPageView);
            }
        }
    }


    /**
     * 加载完成
     */
    public void finishLoad() {
        if (mPageView != null && mPageParent != null)
            if (mPageView.getParent() != mPageParent && mRootView != null) {
                if (mAnimationLoadingView != null) {//结束动画
                    mAnimationLoadingView.stopLoadingAnim();
                }
                if (mPageView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mPageView.getParent()).removeAllViews();
                    if (mPageViewLayoutParams != null) {
                        mPageParent.addView(mPageView, mPageViewIndex, mPageViewLayoutParams);
                    } else {
                        mPageParent.addView(mPageView, mPageViewIndex);
                    }
                    if (mRootView.getParent() == mPageParent) {
                        mPageParent.removeView(mRootView);
                    }
                }
            }

    }

    @Override
    public void onCancel() {
        // A cancel is shown as a failure with status 300404, which is not one of the codes that
        // restore the page, so the error screen appears.
        showFailed(300404);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks are dropped.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.layout_failed) {
            if (mOnRetryListener != null) {
                mOnRetryListener.onRetry();
            } else if (mBaseTask != null) {
                mBaseTask.addHeader(CachePolicy.getHeaderKey(), "no_cache");
                mBaseTask.retryExe(true);
            }
        } else if (v.getId() == R.id.module_biz_iv_back || v.getId() == R.id.module_biz_iv_close) {
            // Back and close both finish the host, and only when the view's context is an
            // Activity.
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        }
    }

    @Override
    public void onError(String msg, int status) {
        // The message is ignored; only the status chooses between restoring the page and showing
        // the error screen.
        showFailed(status);
    }

    @Override
    public void onStart() {
        showLoading();
    }

    @Override
    public void onSuccess(@androidx.annotation.Nullable Object data) {
        finishLoad();
    }

    @Override
    public void setApiTask(BaseTask apiTask) {
        // Kept for the default retry in onClick.
        mBaseTask = apiTask;
    }

    public void setBackgroundColor(@ColorInt int color) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(color);
        }
    }

    public void setErrorBackStyle(int errorBackStyle) {
        mErrorBackStyle = errorBackStyle;
    }

    /**
     * 设置错误图标
     *
     * @param res 图片
     */
    public void setImageResource(int res) {
        mErrorIconResource = res;
    }

    public void setLoadingType(LOADING_TYPE type) {
        if (mImageLoadingView == null) return;

        // Only DETAIL loads a different image through Glide; null leaves the inflated image.
        if (type == LOADING_TYPE.DETAIL) {
            GlideApp.with(mImageLoadingView).load(R.mipmap.module_biz_detail_loading)
                    .into(mImageLoadingView);
        }
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    public void setRetryTextColor(int retryColor) {
        mRetryTextColor = retryColor;
    }

    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
    }

    /**
     * 显示页面错误布局
     *
     * @param status 错误代码 {@link #onError(String, int)}
     */
    public void showFailed(int status) {
        if (mPageParent == null || mPageView == null) {
            return;
        }
        // The loader is hidden and its animation stopped before branching on status, so neither
        // branch leaves the spinner showing.
        replaceView();
        if (mLoadView != null) {
            mLoadView.setVisibility(View.GONE);
            if (mAnimationLoadingView != null) {//结束动画
                mAnimationLoadingView.stopLoadingAnim();
            }
        }
        switch (status) {
            // These two statuses put the page back instead of showing an error.
            case 10010:
            case 50604:
                finishLoad();
                break;
            default:
                // A ViewStub can inflate only once, so its views are cached in fields; later
                // failures just make the layout visible again.
                if (mFailedView == null) {
                    View inflate = mFailedStub.inflate();
                    mFailedView = inflate.findViewById(R.id.layout_failed);
                    mFailedView.setOnClickListener(this);//重新加载
                    mIvErrorIcon = inflate.findViewById(R.id.iv_icon);//图标
                    mTvErrorTitle = inflate.findViewById(R.id.tv_error_title);//标题
                    mTvErrorMsg = inflate.findViewById(R.id.tv_error_msg);//描述
                    mTvRetry = inflate.findViewById(R.id.tv_error_retry);//重试按钮
                    mIvBack = inflate.findViewById(R.id.module_biz_iv_back);
                    mIvClose = inflate.findViewById(R.id.module_biz_iv_close);
                } else {
                    mFailedView.setVisibility(View.VISIBLE);
                }
                // Styling runs on every failure. An exception is printed, and the error screen
                // stays with whatever styling was applied before it.
                try {
                    if (mErrorBackStyle == 1 || mErrorBackStyle == 2) {
                        mIvBack.setVisibility(View.VISIBLE);
                        mIvBack.setImageResource(mErrorBackStyle == 1 ? R.mipmap.module_core_ic_top_bar_black_back : R.mipmap.module_core_ic_top_bar_white_back);
                        mIvBack.setOnClickListener(this);//返回
                    } else if (mErrorBackStyle == 3 || mErrorBackStyle == 4) {
                        mIvClose.setVisibility(View.VISIBLE);
                        mIvClose.setImageResource(mErrorBackStyle == 3 ? R.mipmap.module_core_ic_top_bar_black_close : R.mipmap.module_core_ic_top_bar_white_close);
                        mIvClose.setOnClickListener(this);//关闭
                    } else {
                        mIvBack.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.GONE);
                    }
                    if (mErrorIconResource != Integer.MIN_VALUE) {
                        mIvErrorIcon.setImageResource(mErrorIconResource);
                    }
                    if (mTextColor != Integer.MIN_VALUE) {
                        mTvErrorTitle.setTextColor(mTextColor);
                        mTvErrorMsg.setTextColor(mTextColor);
                    }
                    if (mRetryTextColor != Integer.MIN_VALUE) {
                        mTvRetry.setTextColor(mRetryTextColor);
                    }
                    if (isEnglishPage){//英文样式
                        mTvErrorTitle.setText("Network failure");
                        mTvErrorMsg.setText("Please check the network, click");
                        mTvRetry.setText(" retry");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * 显示页面加载进度
     */
    public void showLoading() {
        if (mPageParent == null || mPageView == null) {
            return;
        }
        replaceView();
        // Hides the failure view from an earlier error, so a retry shows only the loader.
        if (mFailedView != null) {
            mFailedView.setVisibility(View.GONE);
        }
        if (mLoadView != null) {
            mLoadView.setVisibility(View.VISIBLE);
            if (mAnimationLoadingView != null) {//开始动画
                mAnimationLoadingView.startLoadingAnim();
            }
        }
    }

    /**
     * When set, this replaces the default task retry that runs when the failure layout is tapped.
     */
    public interface OnRetryListener {

        void onRetry();
    }

    public enum LOADING_TYPE {
        DETAIL
    }
}
