/*
 * Holds one comment record as a mutable, serializable bean: plain fields, one getter and one
 * setter each, and no logic that links one field to another. A comment can carry its replies as a
 * list of the same type in subs_comment, so instances form a tree. The comment it answers is
 * stored flat in the parent_ fields rather than as a nested object. Because no setter touches a
 * second field, pairs such as like_count and liked, or subs_count and subs_comment, stay
 * consistent only if callers update them together.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    /**
     * Java serialization checks this number when reading a stream, and a stream carrying any other
     * value fails with InvalidClassException. When the number matches, fields are matched by name
     * and type, so renaming or retyping a field loses that field's stored value.
     */
    private static final long serialVersionUID = -2770565940995048039L;

    /**
     * id and comment_id are two separate strings; nothing in this class fills one from the other
     * or checks that they agree.
     */
    private String id;
    private String channel_article_id;
    private String content;
    private String nick_name;
    private String portrait_url;
    /**
     * Stored as a raw long with no unit conversion here; parent_created_at is handled the same
     * way.
     */
    private long created_at;
    private boolean own;
    /**
     * Replies nest as CommentBean instances, so each element may hold its own subs_comment list,
     * and the tree depth is limited only by the data. For Java serialization to succeed, the list
     * object and every element in it must be serializable; a null list is allowed and is written
     * as null.
     */
    private List<CommentBean> subs_comment;
    private String comment_id;
    private int account_type;
    private String account_id;
    private String location;
    private String activity_flag;
    /**
     * liked and like_count are independent: setLiked(true) leaves like_count as it was. A caller
     * toggling a like must also call setLike_count with the adjusted number, for example 4
     * becoming 5.
     */
    private boolean liked;
    private int like_count;
    private String vote_comment;
    private String expression_url;

    private String list_title;
    private String title;
    private String pic_url;
    private String url;
    private int status;
    /**
     * top_comment_id, parent_id and second_comment_id are kept as given; the bean never checks
     * that they refer to comments held in subs_comment.
     */
    private String top_comment_id;
    private String parent_id;
    private String author_img;
    private String author_url;
    /**
     * The parent_ fields describe the comment being replied to, copied flat onto this bean as
     * strings and primitives. A later change to the parent's own CommentBean, if one exists, does
     * not reach these copies.
     */
    private String parent_author_url;
    private boolean parent_liked;
    private int parent_like_count;
    private int parent_account_type;
    private String parent_account_id;
    private long parent_created_at;
    private String parent_content;
    private String parent_portrait_url;
    private String parent_nick_name;
    private String parent_location;
    private int parent_status;
    private boolean parent_own;
    /**
     * author_liked is separate from liked and parent_liked; each of the three flags has its own
     * setter, and none implies another.
     */
    private boolean author_liked;

    /**
     * Kept as supplied; this class never orders comments by it.
     */
    private long sort_number;
    //二级评论进入详情页的二级评论的ID
    private String second_comment_id;
    //二级评论的数量
    private int subs_count;
    /**
     * subs_has_more and subs_count are stored independently of subs_comment. A comment with
     * subs_count 12 may hold a list of only 3 replies, so the list's size does not tell whether
     * more replies exist.
     */
    private boolean subs_has_more;
    //是否可以评论
    private boolean canComment = true;
    private String activity_ratio;
    private String image_watermark_args;
    private boolean hot_flag;
    private String activity_url;
    private String official_cert_info;
    private int cert_type;
    private int official_cert_status;
    /**
     * comment_level, quality_type, cert_type and the status ints are raw codes with no range
     * check, so any int is accepted.
     */
    private int comment_level;
    private boolean comment_expanded;
    private int quality_type;
    //消息中评论或回复的评论
    private boolean isMessageCommentReply;
    //是否需要高亮
    private boolean isNeedHighlight;
    //评论中的链接
    private List<CommentLinkBean> comment_link_list;


    public String getAccount_id() {
        return account_id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getActivity_flag() {
        return activity_flag;
    }

    public String getActivity_ratio() {
        return activity_ratio;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public String getAuthor_url() {
        return author_url;
    }

    public int getCert_type() {
        return cert_type;
    }

    public String getChannel_article_id() {
        return channel_article_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public int getComment_level() {
        return comment_level;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made through the
     * returned list change this bean.
     */
    public List<CommentLinkBean> getComment_link_list() {
        return comment_link_list;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getExpression_url() {
        return expression_url;
    }

    public String getId() {
        return id;
    }

    public String getImage_watermark_args() {
        return image_watermark_args;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getList_title() {
        return list_title;
    }

    public String getLocation() {
        return location;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOfficial_cert_info() {
        return official_cert_info;
    }

    public int getOfficial_cert_status() {
        return official_cert_status;
    }

    public String getParent_account_id() {
        return parent_account_id;
    }

    public int getParent_account_type() {
        return parent_account_type;
    }

    public String getParent_author_url() {
        return parent_author_url;
    }

    public String getParent_content() {
        return parent_content;
    }

    public long getParent_created_at() {
        return parent_created_at;
    }

    public String getParent_id() {
        return parent_id;
    }

    public int getParent_like_count() {
        return parent_like_count;
    }

    public String getParent_location() {
        return parent_location;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public String getParent_portrait_url() {
        return parent_portrait_url;
    }

    public int getParent_status() {
        return parent_status;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public int getQuality_type() {
        return quality_type;
    }

    public String getSecond_comment_id() {
        return second_comment_id;
    }

    public long getSort_number() {
        return sort_number;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the live replies list, not a copy. Adding to it changes this bean's tree but leaves
     * subs_count and subs_has_more untouched, so those need updating after a reply is inserted
     * locally.
     */
    public List<CommentBean> getSubs_comment() {
        return subs_comment;
    }

    public int getSubs_count() {
        return subs_count;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_comment_id() {
        return top_comment_id;
    }

    public String getUrl() {
        return url;
    }

    public String getVote_comment() {
        return vote_comment;
    }

    public boolean isAuthor_liked() {
        return author_liked;
    }

    /**
     * canComment is the only field here with a non-default initial value (true). A bean created
     * through the constructor therefore allows commenting until setCanComment(false) is called,
     * while every other boolean starts false.
     */
    public boolean isCanComment() {
        return canComment;
    }

    public boolean isComment_expanded() {
        return comment_expanded;
    }

    public boolean isHot_flag() {
        return hot_flag;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * The field is named isMessageCommentReply, but by JavaBeans naming these accessors expose a
     * property called messageCommentReply. The same split applies to isNeedHighlight, so tools
     * that match by property name see the shorter names.
     */
    public boolean isMessageCommentReply() {
        return isMessageCommentReply;
    }

    public boolean isNeedHighlight() {
        return isNeedHighlight;
    }

    public boolean isOwn() {
        return own;
    }

    public boolean isParent_liked() {
        return parent_liked;
    }

    public boolean isParent_own() {
        return parent_own;
    }

    public boolean isSubs_has_more() {
        return subs_has_more;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setActivity_flag(String activity_flag) {
        this.activity_flag = activity_flag;
    }

    public void setActivity_ratio(String activity_ratio) {
        this.activity_ratio = activity_ratio;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public void setAuthor_liked(boolean author_liked) {
        this.author_liked = author_liked;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setChannel_article_id(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public void setComment_expanded(boolean comment_expanded) {
        this.comment_expanded = comment_expanded;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public void setComment_link_list(List<CommentLinkBean> comment_link_list) {
        this.comment_link_list = comment_link_list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setExpression_url(String expression_url) {
        this.expression_url = expression_url;
    }

    public void setHot_flag(boolean hot_flag) {
        this.hot_flag = hot_flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_watermark_args(String image_watermark_args) {
        this.image_watermark_args = image_watermark_args;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessageCommentReply(boolean messageCommentReply) {
        isMessageCommentReply = messageCommentReply;
    }

    public void setNeedHighlight(boolean needHighlight) {
        isNeedHighlight = needHighlight;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOfficial_cert_info(String official_cert_info) {
        this.official_cert_info = official_cert_info;
    }

    public void setOfficial_cert_status(int official_cert_status) {
        this.official_cert_status = official_cert_status;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public void setParent_account_id(String parent_account_id) {
        this.parent_account_id = parent_account_id;
    }

    public void setParent_account_type(int parent_account_type) {
        this.parent_account_type = parent_account_type;
    }

    public void setParent_author_url(String parent_author_url) {
        this.parent_author_url = parent_author_url;
    }

    public void setParent_content(String parent_content) {
        this.parent_content = parent_content;
    }

    public void setParent_created_at(long parent_created_at) {
        this.parent_created_at = parent_created_at;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_like_count(int parent_like_count) {
        this.parent_like_count = parent_like_count;
    }

    public void setParent_liked(boolean parent_liked) {
        this.parent_liked = parent_liked;
    }

    public void setParent_location(String parent_location) {
        this.parent_location = parent_location;
    }

    public void setParent_nick_name(String parent_nick_name) {
        this.parent_nick_name = parent_nick_name;
    }

    public void setParent_own(boolean parent_own) {
        this.parent_own = parent_own;
    }

    public void setParent_portrait_url(String parent_portrait_url) {
        this.parent_portrait_url = parent_portrait_url;
    }

    public void setParent_status(int parent_status) {
        this.parent_status = parent_status;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public void setSecond_comment_id(String second_comment_id) {
        this.second_comment_id = second_comment_id;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the reference as given, without copying and without updating subs_count or
     * subs_has_more.
     */
    public void setSubs_comment(List<CommentBean> subs_comment) {
        this.subs_comment = subs_comment;
    }

    public void setSubs_count(int subs_count) {
        this.subs_count = subs_count;
    }

    public void setSubs_has_more(boolean subs_has_more) {
        this.subs_has_more = subs_has_more;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_comment_id(String top_comment_id) {
        this.top_comment_id = top_comment_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVote_comment(String vote_comment) {
        this.vote_comment = vote_comment;
    }
}
