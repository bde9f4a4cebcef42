/*
 * Public fields for one linked activity: image, title, URL and id.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AssociateActivityBean implements Serializable {
    public String associate_activity_img;
    public String associate_activity_title;
    public String associate_activity_url;
    public String id;
}
