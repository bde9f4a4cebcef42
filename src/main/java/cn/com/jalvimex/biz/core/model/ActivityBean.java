/*
 * Describes one activity entry: its start and end times, its status, counts of registrations and
 * friends, picture lists, a title, a URL, a reserved flag and a sort number. id and show_number
 * are private, while every other field is public and also has a getter and setter. Code can
 * therefore set those values either directly or through setters, with the same result.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    /**
     * Fixes the serialization version so that adding fields keeps older streams readable.
     */
    private static final long serialVersionUID = 6325326162277649712L;

    private String id;
    /**
     * Starts as true on construction, unlike reserved, which starts as false. Callers that never
     * set it get true.
     */
    private boolean show_number = true;
    /**
     * A public field. Assigning it directly skips setActivity_end, which is harmless here only
     * because the setter does nothing beyond assignment.
     */
    public long activity_end;
    public int activity_friend_count;//活动好友数量
    /**
     * A list reference that is null until set. The getter returns this same list, so a caller that
     * changes it changes the bean's contents.
     */
    public List<String> activity_friend_imgs;
    public int activity_register_count;//活动报名人数
    public String activity_register_count_general;
    public long activity_start;
    public int activity_status;
    /**
     * Also shared by reference through getList_pics and setList_pics. No copy is made in either
     * direction.
     */
    public List<String> list_pics;//封面图
    public String list_title;
    public boolean reserved;

    /**
     * A double used as the sort key. Compare values with Double.compare rather than ==, because
     * NaN is never equal to itself.
     */
    public double sort_number_double;

    public String url;

    public long getActivity_end() {
        return activity_end;
    }

    public int getActivity_friend_count() {
        return activity_friend_count;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<String> getActivity_friend_imgs() {
        return activity_friend_imgs;
    }

    public int getActivity_register_count() {
        return activity_register_count;
    }

    public String getActivity_register_count_general() {
        return activity_register_count_general;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public String getId() {
        return id;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    public String getList_title() {
        return list_title;
    }

    public double getSort_number_double() {
        return sort_number_double;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReserved() {
        return reserved;
    }

    /**
     * Reads show_number, which is true unless a caller has changed it.
     */
    public boolean isShow_number() {
        return show_number;
    }

    public void setActivity_end(long activity_end) {
        this.activity_end = activity_end;
    }

    public void setActivity_friend_count(int activity_friend_count) {
        this.activity_friend_count = activity_friend_count;
    }

    public void setActivity_friend_imgs(List<String> activity_friend_imgs) {
        this.activity_friend_imgs = activity_friend_imgs;
    }

    public void setActivity_register_count(int activity_register_count) {
        this.activity_register_count = activity_register_count;
    }

    public void setActivity_register_count_general(String activity_register_count_general) {
        this.activity_register_count_general = activity_register_count_general;
    }

    public void setActivity_start(long activity_start) {
        this.activity_start = activity_start;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list without copying it, so later changes to the caller's list show up
     * here.
     */
    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public void setShow_number(boolean show_number) {
        this.show_number = show_number;
    }

    public void setSort_number_double(double sort_number_double) {
        this.sort_number_double = sort_number_double;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
