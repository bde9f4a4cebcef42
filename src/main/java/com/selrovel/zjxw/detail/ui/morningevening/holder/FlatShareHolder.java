/*
 * Holds only a share button; tapping it builds a share payload for a whole morning/evening detail
 * and passes it to the share utility. The detail and card list come in through the constructor and
 * bindView does nothing, so the holder's behaviour does not depend on the bound Integer.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.MorningEveningNewsDetail;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

import java.util.ArrayList;

/**
 * 平铺分享入口
 */
public class FlatShareHolder extends BaseRecyclerViewHolder<Integer> {

    /**
     * Supplied once at construction; a null detail makes share() return without doing anything.
     */
    private MorningEveningNewsDetail detail;
    private ArrayList<CardListBean> cardList;
    private ImageView shareButton;

    public FlatShareHolder(@NonNull ViewGroup parent,MorningEveningNewsDetail detail,ArrayList<CardListBean> cardList) {
        super(parent, R.layout.module_detail_item_news_paper_flat_share_holder);
        this.detail = detail;
        this.cardList = cardList;
        initView();
    }

    private void initView() {
        shareButton = itemView.findViewById(R.id.module_detail_zwb_flat_share);
        shareButton.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            share();
        });
    }

    /**
     * The title falls back in order: the detail's share title if non-empty, else the list title of
     * the first article on the first page, else the fixed text 早晚报. For example, an empty share
     * title and a first page with articles [A, B] gives A's list title.
     */
    public void share(){
        if (detail == null){
            return;
        }
        String title;
        if (!TextUtils.isEmpty(detail.getShare_title())){
            title = detail.getShare_title();
        }else if (detail.getPage_list() != null && !detail.getPage_list().isEmpty() && detail.getPage_list().get(0) != null && detail.getPage_list().get(0).getArticle_list() != null && !detail.getPage_list().get(0).getArticle_list().isEmpty()){
            title = detail.getPage_list().get(0).getArticle_list().get(0).getList_title();
        }else {
            title = "早晚报";
        }
        // cardList must be non-null, because isEmpty() is called on it directly below.
        UmengShareBean mShareBean = UmengShareBean
                .getInstance()
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(title)
                .setTextContent(detail.getShare_subtitle())
                .setTargetUrl(detail.getUrl())
                .setImage("https://cdn.example/logo/morning_evening_post.png")
                .setCardList(cardList)
                .setCardContent(cardList.isEmpty() ? null : JsonUtils.toJson(detail));
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(itemView.getContext()), mShareBean);
    }

    @Override
    public void bindView() {

    }
}
