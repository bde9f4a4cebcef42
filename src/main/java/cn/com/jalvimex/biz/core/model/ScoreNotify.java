/*
 * Serializable notice of a score change: balance and obtained amounts, task text in two forms, a
 * popup flag and an image URL, all through plain getters and setters.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ScoreNotify implements Serializable {
    /**
     * Fixed so that serialized notices stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -4702756087073769797L;
    /**
     * Plain int; no setter bounds it or reconciles it with obtained.
     */
    private int balance;
    private int obtained;
    private String task;
    private String task_language;
    /**
     * Only stored here; whether a popup is shown is decided by callers.
     */
    private boolean popup;
    /**分数闪现URL*/
    private String image_url;

    public int getBalance() {
        return balance;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getObtained() {
        return obtained;
    }

    public String getTask() {
        return task;
    }

    public String getTask_language() {
        return task_language;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setObtained(int obtained) {
        this.obtained = obtained;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTask_language(String task_language) {
        this.task_language = task_language;
    }
}
