/*
 * Shows a text-and-picture feed ad: the first image, an optional tag label, the title and a close
 * button. initView registers the holder as click and attach listener. Closing removes the item
 * from the adapter's data and then schedules a delayed autoPlay on an enclosing
 * AbsAutoPlayVideoFragment. Impressions go only through AdReportTask on attach; no Hz events are
 * sent here, on close or on attach.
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
 * 信息流-文字加插图广告
 */
public class FeedAdTextImageHolder extends SuperNewsHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
    protected ImageView picture, closeButton;
    protected TextView tagView;
    protected TextView titleView4;

    public FeedAdTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_business_ad_image_text_holder);
        initView();
    }

    /**
     * The caller must already have checked instanceof AbsAutoPlayVideoFragment, because the cast
     * throws ClassCastException otherwise. The method's only action is autoPlay.
     */
    private static void pauseVideoFragment(Fragment fragment) {
        ((AbsAutoPlayVideoFragment) fragment).autoPlay();
    }

    private void initView() {
        picture = itemView.findViewById(R.id.iv_picture);
        closeButton = itemView.findViewById(R.id.iv_ad_close);
        tagView = itemView.findViewById(R.id.tv_ad_tag);
        titleView4 = itemView.findViewById(R.id.tv_title);
        closeButton.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // The picture is urlByIndex(0), loaded with the rounded-crop default option.
        GlideApp.with(picture)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(picture);
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), simpleMode));
        } else {
            tagView.setVisibility(View.GONE);
        }

        // The title is set without an emptiness check, so a null or empty title leaves an empty
        // TextView on screen.
        titleView4.setText(mData.getList_title());
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_ad_close) {
            RecyclerView parentRv = (RecyclerView) itemView.getParent();
            if (parentRv != null) {
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parentRv.getAdapter();
                if (adapter != null) {
                    // getBindingAdapterPosition gives the position in the adapter that bound this
                    // holder, and cleanPosition maps it into the data list. For example, binding
                    // position 4, data index 3 and 8 items left notify a range of 5 starting at 4.
                    int bindingPosition = getBindingAdapterPosition();
                    int position = adapter.cleanPosition(bindingPosition);
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(bindingPosition);
                    adapter.notifyItemRangeChanged(bindingPosition, adapter.getDataSize() - position);

                    //通知fragment恢复
                    Fragment fragment = BaseFragment.findAttachFragmentByView(parentRv);
                    if (fragment instanceof AbsAutoPlayVideoFragment) {
                        // The lambda captures fragment, which is effectively final, and runs 200
                        // ms later on the main handler.
                        UIUtils.getMainHandler().postDelayed(() -> pauseVideoFragment(fragment), 200);
                    }
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Both the business tag and the imp_tracker URL must be non-empty. Each attach creates and
        // runs a new AdReportTask.
        if (mData != null && !TextUtils.isEmpty(mData.getBusinessTag()) && !TextUtils.isEmpty(mData.getImp_tracker())) {
            AdReportTask adReportTask = new AdReportTask(mData.getImp_tracker());
            adReportTask.exe();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
