/*
 * Shows a single-image feed ad with an optional tag label and a close button, and reports
 * impressions when the row attaches to the window. initView registers the holder as both click
 * listener and attach listener, so every attach of itemView can send impression reports again.
 * Closing removes the ad from the adapter's data list and reports a CLOSE event for Hz ads that
 * carry tracking data. Inside an AbsAutoPlayVideoFragment, closing also asks the fragment to
 * autoPlay 200 ms later.
 */
package zjol.com.cn.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.AdReportTask;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsEvent;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment;
import zjol.com.cn.list.utils.SetAdBeanUtil;

/**
 * 信息流-广告-一大图
 */
public class FeedAdImageHolder extends SuperNewsHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
    private ImageView adPicture, closeButton;
    private TextView tagView;

    public FeedAdImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_business_ad_image_holder);
        initView();
    }

    private void initView() {
        adPicture = itemView.findViewById(R.id.iv_ad_pic);
        closeButton = itemView.findViewById(R.id.iv_ad_close);
        tagView = itemView.findViewById(R.id.tv_ad_tag);
        // Both listeners are added once, at construction. The holder is reused across binds, so
        // the callbacks read whatever mData is current when they fire.
        closeButton.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        GlideApp.with(adPicture)
                .load(mData.getFirstPic())
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(adPicture);
        // The tag text is mapped through simpleMode. An empty tag hides the label entirely.
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), simpleMode));
        } else {
            tagView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // Taps flagged by ClickTracker.isFastClick are ignored before any removal runs.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_ad_close) {
            // The parent is cast to RecyclerView. A detached item has a null parent, and the tap
            // then does nothing.
            RecyclerView parentRv = (RecyclerView) itemView.getParent();
            if (parentRv != null) {
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parentRv.getAdapter();
                if (adapter != null) {
                    int adapterPosition = getAdapterPosition();
                    // cleanPosition maps the adapter position to an index into getData(). The two
                    // can differ, which is why the removal uses position while the notifications
                    // use adapterPosition.
                    int position = adapter.cleanPosition(adapterPosition);
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(adapterPosition);
                    // The count covers everything from the removed slot to the end of the data.
                    // For example, adapter position 3, data index 2 and 9 items left give
                    // notifyItemRangeChanged(3, 7).
                    adapter.notifyItemRangeChanged(adapterPosition, adapter.getDataSize() - position);
                    // The CLOSE event requires a Hz ad with a non-empty tracking list; any other
                    // ad is removed without a report.
                    if (mData != null && mData.isHzAd() && mData.getTracking() != null && !mData.getTracking().isEmpty()) {
                        AdsHelper.getInstance().reportEvent(AdsEvent.CLOSE.name(), mData.getTracking());
                    }

                    //通知fragment恢复
                    Fragment fragment = BaseFragment.findAttachFragmentByView(parentRv);
                    if (fragment instanceof AbsAutoPlayVideoFragment) {
                        // autoPlay runs 200 ms later on the main handler, after the removal
                        // notifications have already been issued.
                        UIUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((AbsAutoPlayVideoFragment) fragment).autoPlay();
                            }
                        }, 200);


                    }

                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // There are two independent impression reports: an AdReportTask to imp_tracker when both
        // the business tag and the tracker are set, and an IMP event for Hz ads with tracking. An
        // ad that meets both conditions is reported through both.
        if (mData != null && !TextUtils.isEmpty(mData.getBusinessTag()) && !TextUtils.isEmpty(mData.getImp_tracker())) {
            AdReportTask adReportTask = new AdReportTask(mData.getImp_tracker());
            adReportTask.exe();
        }
        //Hz广告曝光上报
        if (mData != null && mData.isHzAd() && mData.getTracking() != null && !mData.getTracking().isEmpty()) {
            AdsHelper.getInstance().reportEvent(AdsEvent.IMP.name(), mData.getTracking());
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
