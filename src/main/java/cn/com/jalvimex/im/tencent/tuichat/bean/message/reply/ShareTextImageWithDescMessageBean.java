/*
 * Serializable holder of four strings for a share card, a business id, title, link and header
 * image URL, each read and written through its own getter and setter with no checks or defaults,
 * so unset fields stay null.
 */
package cn.com.jalvimex.im.tencent.tuichat.bean.message.reply;

import java.io.Serializable;

/**
 * A share card sent as a custom IM message (JSON of these fields).
 */
public class ShareTextImageWithDescMessageBean implements Serializable {
    private String businessID;
    private String title;
    private String link;
    private String headerUrl;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }
}
