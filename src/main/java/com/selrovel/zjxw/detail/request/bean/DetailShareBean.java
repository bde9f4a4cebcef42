package com.selrovel.zjxw.detail.request.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

/** One share target in the article's share row: label, platform and the article's doc type. */
public class DetailShareBean implements Serializable {
    private String content;
    private SHARE_MEDIA platform;
    private int docType;

    public DetailShareBean(String content, SHARE_MEDIA platform, int docType) {
        this.content = content;
        this.platform = platform;
        this.docType = docType;
    }

    public String getContent() {
        return content;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public int getDocType() {
        return docType;
    }
}
