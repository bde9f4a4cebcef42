/*
 * Holds topic items in a first-in, first-out list capped at a fixed capacity, dropping the oldest
 * item when a new one arrives at a full queue. enqueue itself adds duplicates, so callers can
 * check membership by id with contains before enqueueing.
 */
package zjol.com.cn.topic.other;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.TopicElementsBean;

import java.util.LinkedList;

/**
 * Description: 有限长的队列
 */

public class TopicLimitQueue {

    private LinkedList<TopicElementsBean> items;

    private int capacity;

    public TopicLimitQueue(int capacity) {
        this.items = new LinkedList<>();
        this.capacity = capacity;
    }

    public void clear() {
        items.clear();
    }

    public TopicElementsBean getItem(int i) {
        return items.get(i);
    }

    /**
     * Throws NoSuchElementException when the queue is empty, as LinkedList does.
     */
    public TopicElementsBean getFirstItem() {
        return items.getFirst();
    }

    public TopicElementsBean getLastItem() {
        return items.getLast();
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Matches by id with TextUtils.equals, so two items whose ids are both null count as equal.
     */
    public boolean contains(TopicElementsBean elementsBean) {
        for (int i = 0; i < items.size(); i++) {
            TopicElementsBean bean = items.get(i);
            if (TextUtils.equals(bean.getId(), elementsBean.getId())) {
                return true;
            }
        }
        return false;
    }

    public void enqueue(TopicElementsBean elementsBean) {
        // A full queue drops its head first; for example, capacity 3 holding A, B, C becomes B, C,
        // D after enqueueing D.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(elementsBean);
    }

    public int size() {
        return items.size();
    }
}
