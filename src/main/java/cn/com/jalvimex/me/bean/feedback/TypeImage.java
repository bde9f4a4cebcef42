/*
 * Holds one feedback attachment: a path, whether it is a video, and a duration string, all set in
 * the constructor.
 */
package cn.com.jalvimex.me.bean.feedback;

import java.io.Serializable;

public class TypeImage implements Serializable {
    public String path;
    public boolean isVideo;
    public String duration;

    public TypeImage(String path, boolean isVideo, String duration) {
        this.path = path;
        this.isVideo = isVideo;
        this.duration = duration;
    }
}
