/*
 * Serializable holder for a set of grouped values: lists of users, topic labels, broadcasts and
 * live interactions, plus a guess-like block, a rule string, a play time and a share object. It
 * exposes each value through a plain getter and setter with no validation, defaults or copying.
 */
package cn.torvavel.news.listen.bean;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every non-null referenced bean and list, so those types must be
 * Serializable or writeObject throws NotSerializableException.
 */
public class AudioSquareHomeBean implements Serializable {
    /**
     * Every list field stays null, not empty, until set, so callers must check before iterating.
     */
    private List<UserInfoBean> anchor;
    private List<TopicLabelBean> anchor_columns;
    /**
     * A primitive long, so it reads as 0 when never set; this class does not fix its unit.
     */
    private long audio_play_time;
    private List<BroadcastBean> broadcast_list;
    private GuessLikeBean guess_like;
    private List<LiveInteractBean> live_interact;
    private String rule;
    private List<TopicLabelBean> selected_columns;

    private AudioShareBean share_obj;

    /**
     * Getters return the stored list itself and setters keep the caller's list, so changes made
     * through either reference show up in this bean.
     */
    public List<UserInfoBean> getAnchor() {
        return anchor;
    }

    public void setAnchor(List<UserInfoBean> anchor) {
        this.anchor = anchor;
    }

    public List<TopicLabelBean> getAnchor_columns() {
        return anchor_columns;
    }

    public AudioShareBean getShare_obj() {
        return share_obj;
    }

    public void setShare_obj(AudioShareBean share_obj) {
        this.share_obj = share_obj;
    }

    public void setAnchor_columns(List<TopicLabelBean> anchor_columns) {
        this.anchor_columns = anchor_columns;
    }

    public long getAudio_play_time() {
        return audio_play_time;
    }

    public void setAudio_play_time(long audio_play_time) {
        this.audio_play_time = audio_play_time;
    }

    public List<BroadcastBean> getBroadcast_list() {
        return broadcast_list;
    }

    public void setBroadcast_list(List<BroadcastBean> broadcast_list) {
        this.broadcast_list = broadcast_list;
    }

    public GuessLikeBean getGuess_like() {
        return guess_like;
    }

    public void setGuess_like(GuessLikeBean guess_like) {
        this.guess_like = guess_like;
    }

    public List<LiveInteractBean> getLive_interact() {
        return live_interact;
    }

    public void setLive_interact(List<LiveInteractBean> live_interact) {
        this.live_interact = live_interact;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<TopicLabelBean> getSelected_columns() {
        return selected_columns;
    }

    public void setSelected_columns(List<TopicLabelBean> selected_columns) {
        this.selected_columns = selected_columns;
    }

}
