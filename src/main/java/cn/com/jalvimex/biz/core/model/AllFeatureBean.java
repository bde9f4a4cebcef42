/*
 * Holds thirteen independent feature switches as private booleans, each with an "is" getter and a
 * setter. None of the switches depends on another. A new instance has every switch false, so any
 * switch left unset reads as off. No serialVersionUID is declared, so Java computes one from the
 * class shape, and adding a switch changes it.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AllFeatureBean implements Serializable {
    /**
     * Primitive boolean: it is false until set and cannot be null, so "off" and "not supplied"
     * look the same.
     */
    private boolean ar_scan_switch;
    private boolean bg_chaoke_audit_switch;
    private boolean bg_tmh_audit_switch;
    private boolean comment_sys_switch;
    private boolean custom_operate_switch;
    private boolean custom_portrait_switch;
    /**
     * The field name is spelled device_reigster_limit, and its accessors copy that spelling
     * exactly. Any lookup by name has to use the same spelling.
     */
    private boolean device_reigster_limit;
    private boolean head_chaoke_audit_switch;
    private boolean head_tmh_audit_switch;
    private boolean jubaourl_switch;
    private boolean red_packet_switch;
    private boolean score_mall_switch;
    private boolean video_coding_switch;

    /**
     * Each getter just returns its field, with no fallback or combination with other switches.
     */
    public boolean isAr_scan_switch() {
        return ar_scan_switch;
    }

    public boolean isBg_chaoke_audit_switch() {
        return bg_chaoke_audit_switch;
    }

    public boolean isBg_tmh_audit_switch() {
        return bg_tmh_audit_switch;
    }

    public boolean isComment_sys_switch() {
        return comment_sys_switch;
    }

    public boolean isCustom_operate_switch() {
        return custom_operate_switch;
    }

    public boolean isCustom_portrait_switch() {
        return custom_portrait_switch;
    }

    /**
     * Accessor names follow the field name exactly, so the property is device_reigster_limit.
     */
    public boolean isDevice_reigster_limit() {
        return device_reigster_limit;
    }

    public boolean isHead_chaoke_audit_switch() {
        return head_chaoke_audit_switch;
    }

    public boolean isHead_tmh_audit_switch() {
        return head_tmh_audit_switch;
    }

    public boolean isJubaourl_switch() {
        return jubaourl_switch;
    }

    public boolean isRed_packet_switch() {
        return red_packet_switch;
    }

    public boolean isScore_mall_switch() {
        return score_mall_switch;
    }

    public boolean isVideo_coding_switch() {
        return video_coding_switch;
    }

    /**
     * Setters assign their value directly. Changing one switch leaves the others untouched.
     */
    public void setAr_scan_switch(boolean ar_scan_switch) {
        this.ar_scan_switch = ar_scan_switch;
    }

    public void setBg_chaoke_audit_switch(boolean bg_chaoke_audit_switch) {
        this.bg_chaoke_audit_switch = bg_chaoke_audit_switch;
    }

    public void setBg_tmh_audit_switch(boolean bg_tmh_audit_switch) {
        this.bg_tmh_audit_switch = bg_tmh_audit_switch;
    }

    public void setComment_sys_switch(boolean comment_sys_switch) {
        this.comment_sys_switch = comment_sys_switch;
    }

    public void setCustom_operate_switch(boolean custom_operate_switch) {
        this.custom_operate_switch = custom_operate_switch;
    }

    public void setCustom_portrait_switch(boolean custom_portrait_switch) {
        this.custom_portrait_switch = custom_portrait_switch;
    }

    /**
     * Keeps the field's spelling, so this accessor lines up with isDevice_reigster_limit.
     */
    public void setDevice_reigster_limit(boolean device_reigster_limit) {
        this.device_reigster_limit = device_reigster_limit;
    }

    public void setHead_chaoke_audit_switch(boolean head_chaoke_audit_switch) {
        this.head_chaoke_audit_switch = head_chaoke_audit_switch;
    }

    public void setHead_tmh_audit_switch(boolean head_tmh_audit_switch) {
        this.head_tmh_audit_switch = head_tmh_audit_switch;
    }

    public void setJubaourl_switch(boolean jubaourl_switch) {
        this.jubaourl_switch = jubaourl_switch;
    }

    public void setRed_packet_switch(boolean red_packet_switch) {
        this.red_packet_switch = red_packet_switch;
    }

    public void setScore_mall_switch(boolean score_mall_switch) {
        this.score_mall_switch = score_mall_switch;
    }

    /**
     * Sets only video_coding_switch. No other switch is tied to it.
     */
    public void setVideo_coding_switch(boolean video_coding_switch) {
        this.video_coding_switch = video_coding_switch;
    }
}
