/*
 * Wraps the hot-word list as one list row; Repository builds it only when that list is non-empty.
 */
package com.selrovel.daily.search.home.model;

import java.io.Serializable;
import java.util.List;

public class SearchHotWordResponse implements Serializable {
    public List<HotWordListBean> hot_word_list;

    public SearchHotWordResponse(List<HotWordListBean> hot_word_list) {
        this.hot_word_list = hot_word_list;
    }
}
