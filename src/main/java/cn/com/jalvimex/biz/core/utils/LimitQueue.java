/*
 * Keeps the most recent ArticleBean entries in insertion order and drops the oldest when offer
 * meets the limit. Membership is checked by article id.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 限制长度的队列
 */
public class LimitQueue {
    private int limit;
    private LinkedList<ArticleBean> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    /**
     * With limit 3 holding A, B, C, offering D removes A first, leaving B, C, D.
     */
    public void offer(ArticleBean element) {
        if (queue.size() >= limit)
            queue.poll();
        queue.offer(element);
    }

    /**
     * Compares getId() only. Items with a null or empty id never match, so an article without an
     * id is never reported as present.
     */
    public boolean hasElement(ArticleBean element) {
        for (int i = 0; i < queue.size(); i++) {
            ArticleBean item = queue.get(i);
            if (!TextUtils.isEmpty(item.getId()) && TextUtils.equals(item.getId(), element.getId())) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return queue.size();
    }

    public void clear() {
        queue.clear();
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Appends every element without the limit check that offer applies.
     */
    public void addAll(List<ArticleBean> list) {
        queue.addAll(list);
    }

    public ArticleBean get(int location) {
        return queue.get(location);
    }

    public ArticleBean getLast(){
        return queue.getLast();
    }
    public ArticleBean getFirst(){
        return queue.getFirst();
    }
}
