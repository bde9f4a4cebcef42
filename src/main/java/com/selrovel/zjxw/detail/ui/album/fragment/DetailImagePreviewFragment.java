/*
 * Shows one album image through the inherited preview fragment and reports a browse analytics
 * event whenever the page becomes visible. The factory puts the article and image URL in the
 * arguments bundle. The article is read on the first visibility change that finds the bundle, and
 * the analytics object built on showing is reset when the page is hidden.
 */
package com.selrovel.zjxw.detail.ui.album.fragment;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.selrovel.zjxw.detail.ui.browser.fragment.ImagePreviewFragment;

public class DetailImagePreviewFragment extends ImagePreviewFragment {

    private Analytics analytics;
    private ArticleBean article;

    public static DetailImagePreviewFragment newInstance(ArticleBean article,String url) {
        DetailImagePreviewFragment fragment = new DetailImagePreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putSerializable("data",article);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void goBack() {
        //重写返回逻辑, 不采用父类的返回逻辑
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Bundle arguments = getArguments();
        // The article is read only once; if the bundle is absent, the article stays null and the
        // read is retried on the next visibility change.
        if (arguments != null && (article == null)) {
            article = (ArticleBean) arguments.getSerializable("data");
        }
        if (isVisibleToUser) {
            //可见时处理点击统计
            if(article!=null){
                analytics = Analytics.createWithPageTypeAndEnd("APS0012", "图集详情页", true).setEventName("图片浏览（左右滑动）").setObjectID(article.getId()).setClassifyName(article.getChannel_name()).setObjectShortName(article.getDoc_title()).setClassifyID(article.getChannel_id()).setUrl(article.getUrl()).setObjectType(ObjectType.C01).setMlfId(article.getMlf_id()).setColumnName(article.getColumn_name()).setChannelName(article.getChannel_name()).build();
            }
        } else {
            //不可见时处理点击停留时长
            if (analytics != null) analytics.reset();
        }
    }
}
