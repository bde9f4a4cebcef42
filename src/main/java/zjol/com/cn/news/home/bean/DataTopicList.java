/*
 * Holds one list of topic label entries plus a has_more flag, which defaults to false. The list is
 * kept by reference and stays null until it is set.
 */
package zjol.com.cn.news.home.bean;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import java.io.Serializable;
import java.util.List;

public class DataTopicList implements Serializable {
    /**
     * Fixed serialization id. Leave it unchanged while the stored form stays compatible.
     */
    private static final long serialVersionUID = 4773797545385907179L;

    private List<TopicLabelBean> collection_list;
    private boolean has_more;

    public List<TopicLabelBean> getCollection_list() {
        return collection_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCollection_list(List<TopicLabelBean> collection_list) {
        this.collection_list = collection_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

}
