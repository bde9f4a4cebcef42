/*
 * Serializable holder for one media album: a name, a file path, a count, separate media and video
 * lists, and a selected flag.
 */
package cn.com.jalvimex.biz.core.media;

import com.selrovel.core.model.ScanEntity;

import java.io.Serializable;
import java.util.List;

public class AlbumBean implements Serializable {

    private String name;
    private String filePath;
    /**
     * The count is stored on its own and is not computed from either list, so callers must keep it
     * consistent.
     */
    private int count;
    private List<ScanEntity> mediaList;
    private List<ScanEntity> videoList;
    /**
     * MediaAlbumHolder reads this flag to show or hide its selection icon.
     */
    private boolean selected;

    public int getCount() {
        return count;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<ScanEntity> getMediaList() {
        return mediaList;
    }

    public String getName() {
        return name;
    }

    public List<ScanEntity> getVideoList() {
        return videoList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMediaList(List<ScanEntity> mediaList) {
        this.mediaList = mediaList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVideoList(List<ScanEntity> videoList) {
        this.videoList = videoList;
    }
}
