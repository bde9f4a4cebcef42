/*
 * Generic queue backed by a LinkedList: append adds at the tail, poll takes from the head, and
 * insert places an item at a chosen position.
 */
package cn.torvavel.news.listen.bean;

import java.util.LinkedList;

public class AudioQueue<T> {

    private LinkedList<T> items = new LinkedList<>();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T get(int i) {
        return items.get(i);
    }

    public int size(){
        return items.size();
    }

    /**
     * Unlike poll, this throws NoSuchElementException when the queue is empty.
     */
    public T getFirst(){
        return items.getFirst();
    }

    public void clear(){
        items.clear();
    }

    /**
     * Returns null on an empty queue instead of throwing, so callers can loop until null.
     */
    public T poll(){
        if(!items.isEmpty()){
            return items.removeFirst();
        }
        return null;
    }

    public void append(T item){
        items.addLast(item);
    }

    // Appends when the index lies past the end of the queue
    public void insert(T item, int i){
        // With size 3, i = 5 appends at index 3, and i = 3 also appends through add; a negative i
        // throws IndexOutOfBoundsException.
        if(items.size() < i){
            items.addLast(item);
        }else{
            items.add(i,item);
        }
    }
}
