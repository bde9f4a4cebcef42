/*
 * greenDAO row of the search history: an autoincremented key and the keyword text. Inserting a
 * bean whose id is null lets the database assign the next key, which is how newer rows get larger
 * ids.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A search keyword of the search history; newer rows have larger ids.
 */
@Entity
public class HistorySearchBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String content;

    public HistorySearchBean(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public HistorySearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
