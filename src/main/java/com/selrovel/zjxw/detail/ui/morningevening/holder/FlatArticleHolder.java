/*
 * Binds one article into a card row with title, summary and an optional image for the
 * morning/evening paper list, and opens the article when the row is tapped. The click listener is
 * set once in the constructor and reads mData at tap time instead of capturing it, so a reused
 * holder acts on its current item.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

/**
 * 单张平铺模式
 */
public class FlatArticleHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private CardView contentCard;
    private TextView titleView, subtitleView;
    private ImageView picView;

    public FlatArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_news_paper_flat_article_holder);
        contentCard = (CardView) itemView.findViewById(R.id.module_detail_zwb_cv_content);
        titleView = (TextView) itemView.findViewById(R.id.module_detail_zwb_title);
        subtitleView = (TextView) itemView.findViewById(R.id.module_detail_zwb_subtitle);
        picView = (ImageView) itemView.findViewById(R.id.module_detail_zwb_pic);
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // card shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            contentCard.setOutlineSpotShadowColor(ContextCompat.getColor(parent.getContext(), R.color.color_p4000000));
        }
        itemView.setOnClickListener(v -> {
            // Fast repeat taps are dropped so that one tap opens one page and logs one event.
            if (ClickTracker.isFastClick()) {
                return;
            }
            // A row without a URL does nothing on tap: there is no navigation and no analytics
            // event.
            if (!TextUtils.isEmpty(mData.getUrl())) {
                Nav.with(itemView.getContext()).to(mData.getUrl());
                // The list-click event is logged only after navigation starts, and it carries the
                // article's ids, title, URL, channel and account.
                Analytics.createWithPageTypeAndEnd("200007", "早晚报详情页", false).setAction("列表点击")
                        .setMlfId(mData.getMlf_id()).setId(mData.getId()).setTitle(mData.getList_title()).setUrl(mData.getUrl())
                        .setChannelId(mData.getChannel_id()).setChannelName(mData.getChannel_name()).setAccountId(mData.getAccount_id())
                        .setAccountNickName(mData.getAccount_nick_name()).build().reset();
            }
        });
    }

    @Override
    public void bindView() {
        // A null item leaves the views holding whatever an earlier bind put there.
        if (mData == null){
            return;
        }

        titleView.setText(mData.getList_title());
        subtitleView.setText(mData.getSummary());
        // The image is set back to VISIBLE explicitly because an earlier bind may have left it
        // GONE, which takes no layout space.
        if (!TextUtils.isEmpty(mData.getFirstPic())) {
            picView.setVisibility(View.VISIBLE);
            GlideApp.with(picView).load(mData.getFirstPic()).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(picView);
        } else {
            picView.setVisibility(View.GONE);
        }
    }
}
