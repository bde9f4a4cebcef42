/*
 * Supplies the container a video plays in and its article.
 */
package zjol.com.cn.list.listeners;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

public interface PlayVideoCallback {

    ViewGroup getVideoContainer();

    ArticleBean getArticle();
}
