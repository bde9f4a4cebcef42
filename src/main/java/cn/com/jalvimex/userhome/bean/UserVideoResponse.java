/*
 * Holds an author's profile data and a list of ArticleBean elements with a has_more flag as plain
 * public fields with no logic; it is Serializable.
 */
package cn.com.jalvimex.userhome.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class UserVideoResponse implements Serializable {
    public String ip_address;
    public List<String> filled_tag;
    public String unfilled_tag;
    public String chao_id;
    public int official_cert_status;
    public String official_cert_info;
    public String cert_information;
    public String author_url;
    public String author;// 作者名字
    public String account_desc;//自媒体简介
    public String account_id;
    public boolean custom_bg_switch;
    public int follow_status;
    /**
     * Starts at -10 instead of 0, so an instance that never gets a value assigned reads -10.
     */
    public int score_level = -10;
    public String account_background_img;
    public int virtual_type;
    public String author_img;//作者头像
    public boolean has_more;
    public int cert_type;
    public int quality_type;
    public List<ArticleBean> elements;
}
