package com.selrovel.daily.search.home.interfaces;

/**
 * Implemented by the screen hosting the search home; the word holders reach it through their
 * view's Context.
 */
public interface OnKeywordClickListener {

    /**
     * 关键字点击回调
     *
     * @param keyword 关键字
     */
    void onKeywordClick(String keyword);
}
