/*
 * Wraps the hot_word_list of HotSearchBean entries. The list is neither copied nor sorted, so
 * ordering by sort_number is left to the caller.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 今日热搜响应数据Bean
 */
public class HotSearchResponse implements Serializable {
    private static final long serialVersionUID = -4023125639308357367L;

    private List<HotSearchBean> hot_word_list;

    public List<HotSearchBean> getHot_word_list() {
        return hot_word_list;
    }

    public void setHot_word_list(List<HotSearchBean> hot_word_list) {
        this.hot_word_list = hot_word_list;
    }
}
