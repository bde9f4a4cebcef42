/*
 * Lists share choices in a RecyclerView, binding each DetailShareBean to a row with a label and an
 * icon. The adapter's only job is to create DetailShareViewHolder instances. Each holder looks up
 * its text and image views once, and bindView fills them from the bound bean. The icon depends on
 * the bean's platform. For three platforms it also depends on whether a named package is installed
 * on the device, which swaps in an "uninstall" icon variant.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.type.DocType;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.DetailShareBean;

import java.util.List;

public class DetailShareAdapter extends BaseRecyclerAdapter<DetailShareBean> {

    public DetailShareAdapter(List<DetailShareBean> data) {
        super(data);
    }

    @Override
    public DetailShareViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailShareViewHolder(parent);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class DetailShareViewHolder extends BaseRecyclerViewHolder<DetailShareBean> {
        private TextView nameText;
        private ImageView imageView;

        public DetailShareViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_share_item);
            nameText = itemView.findViewById(R.id.tv_share_name);
            imageView = itemView.findViewById(R.id.iv_share_image);
        }

        @Override
        public void bindView() {
            // When content is null the label is not set, so the row keeps whatever text its view
            // already holds.
            if (mData.getContent() != null) nameText.setText(mData.getContent());

            // Both the WEIXIN_CIRCLE and WEIXIN branches check the same package. Each picks an
            // "uninstall" icon when that package is absent.
            if (mData.getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
                    imageView.setImageResource(R.mipmap.module_biz_share_friend_uninstall);
                } else {
                    imageView.setImageResource(R.mipmap.module_biz_share_friend);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.WEIXIN) {
                if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
                    imageView.setImageResource(R.mipmap.module_biz_share_weixin_uninstall);
                } else {
                    imageView.setImageResource(R.mipmap.module_biz_share_weixin);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.YIXIN) {
                // This platform's icon comes from the doc type rather than an install check.
                // LONG_NEWS gets the article card and any other type gets the news card.
                imageView.setImageResource(mData.getDocType() == DocType.LONG_NEWS ?
                        R.mipmap.module_biz_share_article_card : R.mipmap.module_biz_share_news_card);
            } else if (mData.getPlatform() == SHARE_MEDIA.SINA) {
                imageView.setImageResource(R.mipmap.module_biz_share_weibo);
            } else if (mData.getPlatform() == SHARE_MEDIA.MORE) {
                imageView.setImageResource(R.mipmap.module_biz_share_more);
            } else if (mData.getPlatform() == SHARE_MEDIA.DINGTALK) {
                // Like the earlier checks, this only changes which icon is shown. It does not
                // remove or disable the row.
                if (!AppUtils.isPackageInstalled("com.alibaba.android.rimet")) {
                    imageView.setImageResource(R.mipmap.module_biz_share_dingding_uninstall);
                } else {
                    imageView.setImageResource(R.mipmap.module_biz_share_dingding);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.VKONTAKTE) {
                // VKONTAKTE gets the message icon. A platform outside these branches leaves the
                // image view unchanged.
                imageView.setImageResource(R.mipmap.module_biz_share_message);
            }
        }
    }
}
