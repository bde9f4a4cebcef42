/*
 * Carries one reply to a comment as public mutable fields with no accessors, so any holder can
 * read or overwrite them directly. The int fields cert_type, official_cert_status, quality_type,
 * status and type hold coded values whose meanings sit on each field, and nothing here checks
 * their range. Unset ints and longs read 0, booleans false, and object fields null.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论的回复
 */
public class MsgCommentData implements Serializable {

    /**
     * 回复者账号ID
     */
    public String account_id;
    /**
     * 文章ID
     */
    public String article_id;

    /**
     * 文章举报ID
     */
    public String article_report_id;

    /**
     * 文章链接
     */
    public String article_url;

    /**
     * 作者链接
     */
    public String author_url;

    /**
     * 0=普通未认证；1=个人认证；2=官方认证；3=金v
     */
    public int cert_type;

    /**
     * 评论链接列表
     */
    public List<CommentLinkBean> comment_link_list;

    /**
     * 评论内容
     */
    public String content;

    public String expression_url;

    /**
     * 回复ID
     */
    public String id;

    /**
     * 图片url
     */
    public String image_url;

    /**
     * 是否已回复文章
     */
    public boolean is_reply;

    public String list_pic;

    /**
     * 回复者昵称
     */
    public String nick_name;

    /**
     * 0=不显示个人认证图标；1=显示个人认证图标
     */
    public int official_cert_status;

    /**
     * 头像
     */
    public String pic_url;

    /**
     * 评论类型：0=无效评论；1=精彩评论；2=优质评论；3=原创评论
     */
    public int quality_type;

    public boolean red_flag;

    public String second_comment_id;

    /**
     * Declared long rather than int, so it can hold ordering values beyond the int range.
     */
    public long sort_number;

    /**
     * 状态：1=活动中;2=已隐藏;3=已删除;4=已过期
     */
    public int status;
    public String time_line;
    public String top_comment_id;
    /**
     * 类型：0=热门评论;1=精彩评论;2=热门回复;3=系统回复
     */
    public int type;

}
