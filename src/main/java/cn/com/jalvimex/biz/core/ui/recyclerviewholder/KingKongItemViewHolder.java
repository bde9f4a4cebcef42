/*
 * Shows one activity-center shortcut item, an image and a title, and opens its url when tapped.
 * The click listener is set once in the constructor and reads mData only at click time. A recycled
 * holder therefore always opens the item it currently shows.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.ArClickLinkAnalytic;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

public class KingKongItemViewHolder extends BaseRecyclerViewHolder<ActivityCenterListResponse.KingKongBean> {

    /**
     * 图标
     */
    private ImageView mKingKongPic;
    /**
     * 文字
     */
    private TextView mKingKongText;

    public KingKongItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_activity_item_kingkong);
        initView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) return;
                enterDetail(v);
            }
        });
    }

    private void initView() {
        mKingKongPic = itemView.findViewById(R.id.module_me_king_kong_pic);
        mKingKongText = itemView.findViewById(R.id.module_me_king_kong_text);
    }

    @Override
    public void bindView() {
        // A null record leaves the image and title from the previous bind in place.
        if (mData == null) {
            return;
        }
        GlideApp.with(mKingKongPic)
                .load(mData.pic_url)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(mKingKongPic);
        mKingKongText.setText(mData.title);
    }

    /**
     * Navigation runs before analytics. The click event is logged only when ArClickLinkAnalytic
     * does not classify the url as an AR link for the activity-list page, so AR links produce no
     * event here.
     */
    public void enterDetail(View view) {
        Nav.with(view.getContext()).to(mData.url);
        if (!ArClickLinkAnalytic.isARLink(mData.url, "活动列表页")) {
            Analytics.createWithPageTypeAndEnd("520010", "活动列表页", false)
                    .setEventName("金刚位点击")
                    .setClassifyName(mData.title)
                    .setUrl(mData.url)
                    .build().reset();
        }
    }
}
