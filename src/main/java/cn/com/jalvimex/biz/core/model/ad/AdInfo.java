/*
 * Holds one ad entry as public mutable fields with no accessors; the images array and video stay
 * null unless assigned.
 */
package cn.com.jalvimex.biz.core.model.ad;

import java.io.Serializable;

public class AdInfo implements Serializable {
    public int ad_type;
    public String click_tracker;
    public String click_url;
    public String description;
    public Image[] images;
    public String imp_tracker;
    public String media_id;
    public int position;
    public String tag;
    public String title;
    public Video video;
}
