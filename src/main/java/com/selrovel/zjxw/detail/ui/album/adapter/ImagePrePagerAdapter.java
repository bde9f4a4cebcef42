/*
 * Supplies the album pager with one preview fragment per album image and, when the article has
 * related news, one final page listing it. The page count is computed once here, so later changes
 * to the article's lists do not change it.
 */
package com.selrovel.zjxw.detail.ui.album.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.selrovel.zjxw.detail.ui.album.fragment.DetailImagePreviewFragment;
import com.selrovel.zjxw.detail.ui.album.fragment.ImageMoreFragment;

public class ImagePrePagerAdapter extends FragmentStatePagerAdapter {
    private ArticleBean article;
    private boolean hasRelatedNews;
    private int pageCount;

    public ImagePrePagerAdapter(FragmentManager fm, ArticleBean article) {
        super(fm);
        this.article = article;
        hasRelatedNews = article.getRelated_news() != null && !this.article.getRelated_news().isEmpty();
        // For 5 images with related news, pageCount is 6: positions 0 to 4 show images and
        // position 5 shows the more page.
        pageCount = this.article.getAlbum_image_list().size() + (hasRelatedNews ? 1 : 0);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (hasRelatedNews && position == pageCount - 1){
            return ImageMoreFragment.newInstance(article);
        }
        return DetailImagePreviewFragment.newInstance(article, article.getAlbum_image_list().get(position).getImage_url());
    }
}
