package cn.com.jalvimex.userhome.bean;

/**
 * Answer to a background-image update: the stored image's url.
 */
public class UpdateBgImgResponse {
    public String url;
}
