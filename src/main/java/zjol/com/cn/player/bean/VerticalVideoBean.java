/*
 * Holds one page of vertical videos for a channel: the channel code, the articles and a has_more
 * flag.
 */
package zjol.com.cn.player.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

/**
 * 竖屏
 */
public class VerticalVideoBean implements Serializable {
    private String channel_code;
    /**
     * Defaults to false, so a flag that was never set reads as the last page.
     */
    private boolean has_more;
    /**
     * Null until set. getArticle_list returns this same list rather than a copy.
     */
    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

}
