/*
 * greenDAO row holding an ad id and a date string. The @Id is not autoincremented, so the caller
 * supplies each id; the no-argument constructor and setters let the DAO fill a row field by field.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Start-page advertisement already shown, with the day (yyyyMMdd) it was shown.
 */
@Entity
public class AdBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String date;

    public AdBean(Long id, String date) {
        this.id = id;
        this.date = date;
    }

    public AdBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
