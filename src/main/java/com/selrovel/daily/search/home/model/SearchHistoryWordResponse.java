/*
 * Wraps the stored history entries as one list row, so the home list shows them all in a single
 * block.
 */
package com.selrovel.daily.search.home.model;

import com.selrovel.daily.db.bean.HistorySearchBean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryWordResponse implements Serializable  {

    public List<HistorySearchBean> history_word_list;

    public SearchHistoryWordResponse(List<HistorySearchBean> history_word_list) {
        this.history_word_list = history_word_list;
    }
}
