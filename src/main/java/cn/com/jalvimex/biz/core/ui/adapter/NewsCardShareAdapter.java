/*
 * Shows share targets as rows, each with a caption and a platform icon taken from a
 * NewsCardShareBean. The adapter only builds NewsCardShareHolder rows. Each holder finds its two
 * views once, and bindView reads the bound bean from mData, copies its text and picks an icon by
 * comparing getPlatform() with SHARE_MEDIA constants.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.recommend.model.NewsCardShareBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.AppUtils;

import java.util.List;

/**
 * 图文卡片分享适配器
 */
public final class NewsCardShareAdapter extends BaseRecyclerAdapter {
    public NewsCardShareAdapter(List data) {
        super(data);
    }

    @Override
    public NewsCardShareHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsCardShareHolder(parent);
    }

    /**
     * Non-static inner holder, so each instance keeps a reference to the adapter that created it.
     */
    public class NewsCardShareHolder extends BaseRecyclerViewHolder<NewsCardShareBean> {
        private TextView mTitle;
        private ImageView mIcon;

        /**
         * The layout is inflated once per holder, and both views are looked up here so bindView
         * does no view lookups.
         */
        public NewsCardShareHolder(ViewGroup parent) {
            super(parent, R.layout.module_biz_share_item);
            mTitle = (TextView) itemView.findViewById(R.id.module_biz_tv_share_name);
            mIcon = (ImageView) itemView.findViewById(R.id.module_biz_iv_share_image);
        }

        @Override
        public void bindView() {
            // When the content is null or empty the title is not touched, so a reused row keeps
            // the text it showed before.
            if (!TextUtils.isEmpty(mData.getContent())) {
                mTitle.setText(mData.getContent());
            }
            // For WEIXIN, WEIXIN_CIRCLE, DINGTALK, QQ and QZONE the icon depends on whether a
            // package is installed: a missing package gives the "_uninstall" image. GENERIC,
            // VKONTAKTE and SINA always get a fixed image. A platform matching none of these
            // leaves the icon unchanged.
            if (mData.getPlatform() == SHARE_MEDIA.GENERIC) {
                mIcon.setImageResource(R.mipmap.module_biz_share_save_local);
            } else if (mData.getPlatform() == SHARE_MEDIA.WEIXIN) {
                // WEIXIN and WEIXIN_CIRCLE check the same package string, so both rows switch to
                // their uninstalled images together.
                if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
                    mIcon.setImageResource(R.mipmap.module_biz_share_weixin_uninstall);
                } else {
                    mIcon.setImageResource(R.mipmap.module_biz_share_weixin);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
                    mIcon.setImageResource(R.mipmap.module_biz_share_friend_uninstall);
                } else {
                    mIcon.setImageResource(R.mipmap.module_biz_share_friend);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.VKONTAKTE) {
                mIcon.setImageResource(R.mipmap.module_biz_share_message);
            } else if (mData.getPlatform() == SHARE_MEDIA.SINA) {
                mIcon.setImageResource(R.mipmap.module_biz_share_weibo);
            } else if (mData.getPlatform() == SHARE_MEDIA.DINGTALK) {
                if (!AppUtils.isPackageInstalled("com.alibaba.android.rimet")) {
                    mIcon.setImageResource(R.mipmap.module_biz_share_dingding_uninstall);
                } else {
                    mIcon.setImageResource(R.mipmap.module_biz_share_dingding);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.QQ) {
                // QQ and QZONE also share one package check, so they flip together in the same
                // way.
                if (!AppUtils.isPackageInstalled("com.tencent.mobileqq")) {
                    mIcon.setImageResource(R.mipmap.module_biz_share_qq_uninstall);
                } else {
                    mIcon.setImageResource(R.mipmap.module_biz_share_qq);
                }
            } else if (mData.getPlatform() == SHARE_MEDIA.QZONE) {
                if (!AppUtils.isPackageInstalled("com.tencent.mobileqq")) {
                    mIcon.setImageResource(R.mipmap.module_biz_share_space_uninstall);
                } else {
                    mIcon.setImageResource(R.mipmap.module_biz_share_space);
                }
            }

        }
    }
}
