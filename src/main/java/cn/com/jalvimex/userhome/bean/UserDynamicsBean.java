package cn.com.jalvimex.userhome.bean;

import java.util.List;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentLinkBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

/**
 * One entry of a user's activity: a comment or reply (record_status 0/1), a post (6) or a report (7).
 * show_year and show_day are set on the client to mark date headers.
 */
public class UserDynamicsBean {
    private String comment_id;
    private String content;
    private String pic_url;
    private String expression_url;
    private List<CommentLinkBean> comment_link_list;
    private String parent_comment_id;
    private String parent_content;
    private String parent_nick_name;
    private String parent_author_url;
    private String parent_pic_url;
    private String parent_expression_url;
    private List<CommentLinkBean> parent_comment_link_list;
    private int record_status;
    private String time_line;
    private String opt_date;
    private String sort_number;
    private String year;
    private ArticleBean channel_article_dto;
    private ReporterHelpDetailBean report_dto;
    private boolean show_year;
    private boolean show_day;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getExpression_url() {
        return expression_url;
    }

    public List<CommentLinkBean> getComment_link_list() {
        return comment_link_list;
    }

    public String getParent_comment_id() {
        return parent_comment_id;
    }

    public String getParent_content() {
        return parent_content;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public String getParent_author_url() {
        return parent_author_url;
    }

    public String getParent_pic_url() {
        return parent_pic_url;
    }

    public String getParent_expression_url() {
        return parent_expression_url;
    }

    public List<CommentLinkBean> getParent_comment_link_list() {
        return parent_comment_link_list;
    }

    public int getRecord_status() {
        return record_status;
    }

    public String getTime_line() {
        return time_line;
    }

    public String getSort_number() {
        return sort_number;
    }

    public String getOpt_date() {
        return opt_date;
    }

    public String getYear() {
        return year;
    }

    public ArticleBean getChannel_article_dto() {
        return channel_article_dto;
    }

    public ReporterHelpDetailBean getReport_dto() {
        return report_dto;
    }

    public boolean isShow_year() {
        return show_year;
    }

    public void setShow_year(boolean show_year) {
        this.show_year = show_year;
    }

    public boolean isShow_day() {
        return show_day;
    }

    public void setShow_day(boolean show_day) {
        this.show_day = show_day;
    }
}
