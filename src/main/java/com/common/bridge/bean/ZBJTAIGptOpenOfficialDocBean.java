package com.common.bridge.bean;

import java.io.Serializable;

/** Page request to open an official document: type 0 is a newspaper page, others a web page. */
public class ZBJTAIGptOpenOfficialDocBean implements Serializable {

    public String title;
    public String url;
    /** Base64 of the page html. */
    public String html;
    public int type;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getHtml() {
        return html;
    }

    public int getType() {
        return type;
    }
}
