/*
 * Holds one page of a topic's home list: the topic label, the articles, a has_more flag and the
 * sort order the page used.
 */
package zjol.com.cn.player.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import java.io.Serializable;
import java.util.List;

public class PlayerTopicHomeBean implements Serializable{
    /**
     * topic_label : {"name":"第一季 第一集","id":1222}
     * has_more : true
     * sort_by : 1
     */


    private TopicLabelBean topic_label;
    private boolean has_more;
    /**
     * sort_by is a bare int with no constants defined here; if it is never set it reads 0.
     */
    private int sort_by;
    /**
     * The field is named article_list but its accessors are getArticles and setArticles. Code that
     * reads by field name sees article_list, while code that reads by bean property sees articles.
     */
    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticles() {
        return article_list;
    }

    public int getSort_by() {

        return sort_by;
    }

    public TopicLabelBean getTopic_label() {
        return topic_label;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setArticles(List<ArticleBean>  articles) {
        this.article_list = articles;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }
    public void setTopic_label(TopicLabelBean topic_label){
        this.topic_label= topic_label;
    }

}
