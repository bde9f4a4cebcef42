/*
 * Holder of one disclaimer text for the detail list; it has no setter, and the text is stored as
 * given, null included.
 */
package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;

/** Disclaimer row under an article. */
public class NewsStatementBean implements Serializable {
    private String statement;

    public NewsStatementBean(String statement) {
        this.statement = statement;
    }

    public String getStatement() {
        return statement;
    }
}
