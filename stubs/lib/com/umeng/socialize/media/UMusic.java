// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

public class UMusic extends ShareMedia {
    private String targetUrl;

    public UMusic(String musicUrl) {
        super(musicUrl);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
