/*
 * Holds one page of topic elements with a has_more flag, as a Serializable value with plain
 * getters and setters.
 */
package zjol.com.cn.topic.bean;

import cn.com.jalvimex.biz.core.model.TopicElementsBean;

import java.io.Serializable;
import java.util.List;

public class UGCTopicListBean implements Serializable {

    /**
     * Defaults to false when it is never set.
     */
    private boolean has_more;
    private List<TopicElementsBean> elements;

    public List<TopicElementsBean> getElements() {
        return elements;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setElements(List<TopicElementsBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
