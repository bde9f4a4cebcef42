// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

public class UMWeb extends ShareMedia {
    public UMWeb(String url) {
        super(url);
    }
}
