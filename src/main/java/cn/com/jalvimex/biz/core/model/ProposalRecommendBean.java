/*
 * Holds one recommendation block from a feed response: a ref_type code, a style code, display
 * settings, and one list or object per kind of content, of which ref_type decides which one
 * matters. Setters and getters only store and return the references they are given.
 * isValid(boolean) is the decision point. It matches ref_type against RefType values in a fixed
 * order, then checks that the content list for that type is present and large enough. Some style
 * codes and the isTransform flag can reject a block. For the user-content type with style 42 it
 * also rewrites the articles list in place, so validation is not read-only.
 */
package cn.com.jalvimex.biz.core.model;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProposalRecommendBean implements Serializable, InsertData {

    private String ad_source;
    private boolean ad_corner_show;
    private boolean jump_enabled;
    private String jump_model_url;
    private String scheme_url;
    /**
     * Layout code. isValid rejects style 22 for hot news, style 91 for users and style 62 for
     * pictures. For user content, style 42 gets a stricter article rule than other styles.
     */
    private int style;
    private VoteBean vote;
    private String pic_custom_scale;
    private String height;
    private String width;
    private int title_style;
    private int round_carousel_time;
    private String url;

    /**
     * Compared with RefType values in isValid to decide which content field must be filled; a
     * value matching no branch makes the block invalid.
     */
    private int ref_type;
    private List<ReporterHelpDetailBean> reports;
    private List<PictureRecommendData> pics;
    /**
     * Shared by the news, hot news, live, short video, live forecast and user-content types;
     * isValid may replace its contents in place for user content with style 42.
     */
    private List<ArticleBean> articles;
    private List<CommentBean> comments;
    private List<TopicLabelBean> columns;
    private List<TopicLabelBean> columns_two;
    private List<AdElementsBean> advertisements;
    private List<TopicLabelBean> topics;
    private List<RecommendPersonBean> users;
    /**
     * Counts as valid only when isValid is called with isTransform true and the list holds at
     * least two entries.
     */
    private List<CirclesData> circles;
    private List<CommonRecommendBean> commons;
    private List<BookBean> books;
    private RecommendMorningEveningNewsBean read_paper;
    private RecommendFingertipBean paper;
    private List<RecommendActivityBean> activities;
    private List<AsianGamesScheduleData> matchs;
    private List<AggregatedRecommendBean> groups;
    private boolean round_carousel;
    private long id;
    private String title_pic;
    private String title;
    private boolean title_show;
    private String title_slogan;
    private int ref_ids_type;
    private String ref_ids3;
    private String pic_url;

    public List<RecommendActivityBean> getActivities() {
        return activities;
    }

    public String getAd_source() {
        return ad_source;
    }

    public List<AdElementsBean> getAdvertisements() {
        return advertisements;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public List<BookBean> getBooks() {
        return books;
    }

    public List<CirclesData> getCircles() {
        return circles;
    }

    public List<TopicLabelBean> getColumns() {
        return columns;
    }

    public List<TopicLabelBean> getColumns_two() {
        return columns_two;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public List<CommonRecommendBean> getCommons() {
        return commons;
    }

    public List<AggregatedRecommendBean> getGroups() {
        return groups;
    }

    public String getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getJump_model_url() {
        return jump_model_url;
    }

    public List<AsianGamesScheduleData> getMatchs() {
        return matchs;
    }

    public RecommendFingertipBean getPaper() {
        return paper;
    }

    public String getPic_custom_scale() {
        return pic_custom_scale;
    }

    public String getPic_url() {
        return pic_url;
    }

    public List<PictureRecommendData> getPics() {
        return pics;
    }

    public RecommendMorningEveningNewsBean getRead_paper() {
        return read_paper;
    }

    public String getRef_ids3() {
        return ref_ids3;
    }

    public int getRef_ids_type() {
        return ref_ids_type;
    }

    public int getRef_type() {
        return ref_type;
    }

    public List<ReporterHelpDetailBean> getReports() {
        return reports;
    }

    public int getRound_carousel_time() {
        return round_carousel_time;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public String getTitle_slogan() {
        return title_slogan;
    }

    public int getTitle_style() {
        return title_style;
    }

    public List<TopicLabelBean> getTopics() {
        return topics;
    }

    public String getUrl() {
        return url;
    }

    public List<RecommendPersonBean> getUsers() {
        return users;
    }

    public VoteBean getVote() {
        return vote;
    }

    public String getWidth() {
        return width;
    }

    public boolean isAd_corner_show() {
        return ad_corner_show;
    }

    public boolean isJump_enabled() {
        return jump_enabled;
    }

    public boolean isRound_carousel() {
        return round_carousel;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    /**
     * Same as isValid(false), so the circles type, which needs isTransform true, can never pass
     * through this overload.
     */
    public boolean isValid() {
        return isValid(false);
    }

    public void setActivities(List<RecommendActivityBean> activities) {
        this.activities = activities;
    }

    public void setAd_corner_show(boolean ad_corner_show) {
        this.ad_corner_show = ad_corner_show;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAdvertisements(List<AdElementsBean> advertisements) {
        this.advertisements = advertisements;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    public void setCircles(List<CirclesData> circles) {
        this.circles = circles;
    }

    public void setColumns(List<TopicLabelBean> columns) {
        this.columns = columns;
    }

    public void setColumns_two(List<TopicLabelBean> columns_two) {
        this.columns_two = columns_two;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public void setCommons(List<CommonRecommendBean> commons) {
        this.commons = commons;
    }

    public void setGroups(List<AggregatedRecommendBean> groups) {
        this.groups = groups;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJump_enabled(boolean jump_enabled) {
        this.jump_enabled = jump_enabled;
    }

    public void setJump_model_url(String jump_model_url) {
        this.jump_model_url = jump_model_url;
    }

    public void setMatchs(List<AsianGamesScheduleData> matchs) {
        this.matchs = matchs;
    }

    public void setPaper(RecommendFingertipBean paper) {
        this.paper = paper;
    }

    public void setPic_custom_scale(String pic_custom_scale) {
        this.pic_custom_scale = pic_custom_scale;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPics(List<PictureRecommendData> pics) {
        this.pics = pics;
    }

    public void setRead_paper(RecommendMorningEveningNewsBean read_paper) {
        this.read_paper = read_paper;
    }

    public void setRef_ids3(String ref_ids3) {
        this.ref_ids3 = ref_ids3;
    }

    public void setRef_ids_type(int ref_ids_type) {
        this.ref_ids_type = ref_ids_type;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public void setReports(List<ReporterHelpDetailBean> reports) {
        this.reports = reports;
    }

    public void setRound_carousel(boolean round_carousel) {
        this.round_carousel = round_carousel;
    }

    public void setRound_carousel_time(int round_carousel_time) {
        this.round_carousel_time = round_carousel_time;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public void setTitle_slogan(String title_slogan) {
        this.title_slogan = title_slogan;
    }

    public void setTitle_style(int title_style) {
        this.title_style = title_style;
    }

    public void setTopics(List<TopicLabelBean> topics) {
        this.topics = topics;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsers(List<RecommendPersonBean> users) {
        this.users = users;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Fixed at 0 for every instance; nothing in this class changes it.
     */
    @Override
    public int getInsertPosition() {
        return 0;
    }

    /**
     * Returns whether this block has enough content to show for its ref_type. When isTransform is
     * true it rejects most types; the circles type requires it to be true. Short video, user,
     * topic, picture, user-content and H5 ignore it. Null lists are treated as empty rather than
     * dereferenced.
     */
    public boolean isValid(boolean isTransform) {
        if (ref_type == RefType.RECOMMEND_NEWS.getType() || ref_type == RefType.RECOMMEND_HOT_NEWS.getType() || ref_type == RefType.RECOMMEND_LIVE.getType()) {
            // Hot news adds a style check: style 22 with three articles and isTransform false
            // still gives false.
            if (ref_type == RefType.RECOMMEND_HOT_NEWS.getType()) {
                return style != 22 && !isTransform && (articles != null && !articles.isEmpty());
            } else {
                return !isTransform && (articles != null && !articles.isEmpty());
            }
        } else if (ref_type == RefType.RECOMMEND_SHORT_VIDEO.getType()) {
            // Short video needs only a non-empty articles list, whatever isTransform is.
            return !(articles == null || articles.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_COMMENT.getType()) {
            return !isTransform && (comments != null && !comments.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_COLUMN.getType()) {
            return !isTransform && (columns != null && !columns.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_USER.getType()) {
            // 样式91不显示
            if (style == 91 ||users == null || users.isEmpty()) {
                return false;
            }
            return true;
        } else if (ref_type == RefType.RECOMMEND_AD.getType()) {
            return !isTransform && (advertisements != null && !advertisements.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_TOPIC.getType()) {
            // Topics, like short video, ignore isTransform and need only a non-empty list.
            return !(topics == null || topics.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_CIRCLES.getType()) {
            // The only branch that needs isTransform true; a single circle is not enough, so size
            // 1 gives false and size 2 gives true.
            return isTransform && (circles != null && circles.size() >= 2);
        } else if (ref_type == RefType.RECOMMEND_PICTURE.getType()) {
            // 样式62不显示
            if (style == 62 || pics == null || pics.isEmpty()) {
                return false;
            }
            return true;
        } else if (ref_type == RefType.RECOMMEND_SINGLE_COMMUNITY.getType()) {
            // This type and the schedule, fingertip paper, morning-evening paper, reporter help,
            // rank, vote and audio types below always return false, whatever content is set.
            return false;
        } else if (ref_type == RefType.RECOMMEND_USER_CONTENT.getType()) {
            if (style == 42) {
                // Collects the articles whose picture list is non-null and non-empty.
                List<ArticleBean> list_after_process = new ArrayList<>();
                // The count is checked before filtering too, so fewer than four articles fail
                // without touching the list.
                if (articles == null || articles.size() < 4) {
                    return false;
                } else {
                    // Each element must be non-null, since getList_pics is called on it directly.
                    for (ArticleBean articleBean : articles) {
                        if (articleBean.getList_pics() != null && !articleBean.getList_pics().isEmpty()){
                            list_after_process.add(articleBean);
                        }
                    }
                    // Replaces the contents of the same list object, so the list must be mutable,
                    // and every holder of it sees only the pictured articles afterwards. Example:
                    // six articles with two unpictured leave four and return true. Five articles
                    // with two unpictured leave three and return false, yet the list is still
                    // trimmed.
                    articles.clear();
                    articles.addAll(list_after_process);
                    // 只保留带图文章，少于4条则无效
                    return articles.size() >= 4;
                }
            } else {
                // Other user-content styles need three or more articles and do no filtering.
                return !(articles == null || articles.size() < 3);
            }
        } else if (ref_type == RefType.RECOMMEND_SCHEDULE.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_COMMON.getType()) {
            return !isTransform && (commons != null && !commons.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_H5.getType()) {
            // Valid when url is neither null nor empty; isTransform is not consulted.
            return !TextUtils.isEmpty(url);
        } else if (ref_type == RefType.RECOMMEND_FINGERTIP_NEWS_PAPER.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_MORNING_EVENING_NEWS_PAPER.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_AGGREGATION.getType()) {
            return !isTransform && (groups != null && !groups.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_REPORTER_HELP.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_RANK.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_VOTE.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_AUDIO.getType()) {
            return false;
        } else if (ref_type == RefType.RECOMMEND_LIVE_FORECAST.getType()) {
            return !isTransform && (articles != null && !articles.isEmpty());
        } else if (ref_type == RefType.RECOMMEND_ACTIVITY.getType()) {
            return !isTransform && (activities != null && !activities.isEmpty());
        }
        // Reached for any ref_type not matched by a branch above.
        return false;
    }

}
