/*
 * Renders the header of a morning/evening page from the first article in the page's article list,
 * showing its picture, list title and summary. Tapping the header opens that same first article
 * and logs a list-click event. Both display and click do nothing when the list is null or empty.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

public class FlatHeaderHolder extends BaseRecyclerViewHolder<MorningEveningNewsPageList> {
    private ImageView headerPic;
    private TextView headerTitle, headerSubtitle;

    public FlatHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_news_paper_flat_header_holder);
        initView();
    }

    private void initView() {
        headerPic = itemView.findViewById(R.id.module_detail_flat_header_pic);
        headerTitle = itemView.findViewById(R.id.module_detail_flat_header_title);
        headerSubtitle = itemView.findViewById(R.id.module_detail_flat_header_subtitle);
        itemView.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            // A null or empty article list makes the tap do nothing; bindView also leaves the
            // header unfilled in that case.
            if (mData.getArticle_list() == null || mData.getArticle_list().isEmpty()){
                return;
            }

            // The first article is read at tap time, so the tap follows whichever page is
            // currently bound.
            ArticleBean bean = mData.getArticle_list().get(0);
            Nav.with(itemView.getContext()).to(bean.getUrl());
            Analytics.createWithPageTypeAndEnd("200007", "早晚报详情页", false).setAction("列表点击")
                    .setMlfId(bean.getMlf_id()).setId(bean.getId()).setTitle(bean.getList_title()).setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id()).setChannelName(bean.getChannel_name()).setAccountId(bean.getAccount_id())
                    .setAccountNickName(bean.getAccount_nick_name()).build().reset();
        });
    }

    @Override
    public void bindView() {
        if (mData == null){
            return;
        }

        // With no articles, the views keep whatever an earlier bind put in them.
        if (mData.getArticle_list() == null || mData.getArticle_list().isEmpty()){
            return;
        }

        ArticleBean bean = mData.getArticle_list().get(0);
        // The picture is loaded with no empty check or visibility change, so the image view always
        // stays in the layout.
        GlideApp.with(headerPic).load(bean.getFirstPic()).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(headerPic);
        headerTitle.setText(bean.getList_title());
        headerSubtitle.setText(bean.getSummary());
    }
}
