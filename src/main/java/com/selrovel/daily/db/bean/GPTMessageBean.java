/*
 * greenDAO entity for a stored chat message: an auto-incremented id, the owning account, a type,
 * an ai_code and the message text, plus an int state that defaults to 0. It is Serializable so
 * instances can be passed whole. The five-argument constructor leaves state at 0, and the
 * six-argument one sets it after delegating.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 消息实体类
 */

@Entity
public class GPTMessageBean implements Serializable {

    private static final long serialVersionUID = -164975184588396022L;
    /**
     * Boxed Long so that a null id lets greenDAO assign the next autoincrement value on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String account_id;
    private int type = 0;
    private String ai_code;
    /**
     * GPTMessageDaoHelper stores null here for empty text, and its id-bounded queries skip rows
     * whose message is null.
     */
    private String message;
    /**
     * Message state column; the upgrade in DatabaseLoader resets it to 0.
     */
    private int state;

    public GPTMessageBean(Long id, String account_id, int type, String ai_code, String message) {
        super();
        this.id = id;
        this.account_id = account_id;
        this.type = type;
        this.ai_code = ai_code;
        this.message = message;
    }

    public GPTMessageBean(Long id, String account_id, int type, String ai_code, String message, int state) {
        this(id, account_id, type, ai_code, message);
        this.state = state;
    }

    public GPTMessageBean() {

    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAi_code() {
        return ai_code;
    }

    public Long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAi_code(String ai_code) {
        this.ai_code = ai_code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
