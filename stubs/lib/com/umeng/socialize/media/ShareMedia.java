// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves:
// what every shared media object carries.
package com.umeng.socialize.media;

public abstract class ShareMedia {
    protected final String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected ShareMedia(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + url + ", " + title + ")";
    }
}
