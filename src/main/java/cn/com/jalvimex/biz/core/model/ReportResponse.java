/*
 * Serializable list of tags, each with text, an id and a mutable isChecked flag.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ReportResponse implements Serializable{


    public List<TagListBean> tag_list;

    public static class TagListBean implements Serializable{
        public String tag;
        public long id;
        public boolean isChecked;
    }
}
