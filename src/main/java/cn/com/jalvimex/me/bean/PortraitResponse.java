/*
 * Holds the preset avatar response: a status code and a data block whose list gives each preset's
 * id, image URL and default flag.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

public class PortraitResponse implements Serializable {
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<PortraitListBean> portrait_list;

        public static class PortraitListBean implements Serializable {
            public int id; // 预设头像Id
            public String image_url; // 头像图片url
            public boolean default_flag; // 是否默认
        }
    }
}
