// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves:
// a mini-program share.
package com.umeng.socialize.media;

public class UMMin extends ShareMedia {
    private String userName;
    private String path;

    public UMMin(String url) {
        super(url);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
