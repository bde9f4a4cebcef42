/*
 * Binds one attachment thumbnail for a help-request item. A media type of 0 loads the item's own
 * url and hides the video badge; any other type loads the cover url and shows the badge, so each
 * bind sets the badge either way.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.databinding.ModuleBizItemReporterHelpAttachBinding;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

public class ReporterHelpAttachItemHolder extends BaseRecyclerViewHolder<ReporterHelpDetailMediaBean> {

    private ModuleBizItemReporterHelpAttachBinding mBinding;

    public ReporterHelpAttachItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_item_reporter_help_attach);
        // The binding wraps the already inflated itemView instead of inflating a second copy.
        mBinding = ModuleBizItemReporterHelpAttachBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        if (mData == null) return;

        String url;
        if (mData.getType() == 0) {
            url = mData.getUrl();
            mBinding.reporterHelpItemAttachVideoFlag.setVisibility(View.GONE);
        } else {
            url = mData.getCover_url();
            mBinding.reporterHelpItemAttachVideoFlag.setVisibility(View.VISIBLE);
        }
        // Every thumbnail loads with center-crop, a placeholder and rounded corners.
        GlideApp.with(mBinding.reporterHelpItemAttachPic).load(url).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(mBinding.reporterHelpItemAttachPic);
    }

}
