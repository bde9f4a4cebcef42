/*
 * Holds one user tag: its text, an int kind limited to the UserTagType values, and an image
 * resource id. It is Serializable, and the two-argument constructor delegates to the
 * three-argument one.
 */
package cn.com.jalvimex.userhome.bean;

import java.io.Serializable;

public class UserTagBean implements Serializable {

    private String tag;

    @UserTagType
    private int type;

    private int image_resource;

    public UserTagBean() {
    }

    public int getImage_resource() {
        return image_resource;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setImage_resource(int image_resource) {
        this.image_resource = image_resource;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves the image resource at 0; for example, new UserTagBean("x", TYPE_ADD) gives
     * getImage_resource() == 0.
     */
    public UserTagBean(String tag, @UserTagType int type) {
        this(tag, type, 0);
    }

    public UserTagBean(String tag, @UserTagType int type, int imageResource) {
        this.tag = tag;
        this.type = type;
        image_resource = imageResource;
    }
}
