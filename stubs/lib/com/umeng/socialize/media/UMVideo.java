// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

public class UMVideo extends ShareMedia {
    public UMVideo(String url) {
        super(url);
    }
}
