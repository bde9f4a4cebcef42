/*
 * Holds a video's URL, thumb string, duration and the ints h and w.
 */
package cn.com.jalvimex.biz.core.model.ad;

import java.io.Serializable;

public class Video implements Serializable {
    public int h;
    public String thumb;
    public String url;
    public int video_duration;
    public int w;
}
