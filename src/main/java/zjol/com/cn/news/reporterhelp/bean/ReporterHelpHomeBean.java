/*
 * Aggregates the sections of the reporter help home page, from expert, government and reporter
 * sections to article lists, recommendations, header and configuration, in one serializable
 * object. Each field is an independent reference that stays null until its setter is called, and
 * getters hand back the stored object itself, so a caller reading a section shares it with this
 * bean.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReporterHelpHomeBean implements Serializable {
    /**
     * Changing this id makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8708524819513001546L;
    /**
     * 专家联盟
     */
    private ReporterAllianceBean report_alliance;
    /**
     * 政府阵地详情
     */
    private ReporterGovernmentBean report_government;
    /**
     * 记者帮
     */
    private ReporterHelpBean report_help;
    /**
     * 专家发表
     */
    private ReporterExpertHelpBean report_expert;
    /**
     * 焦点新闻
     */
    private List<ArticleBean> focus_list;
    /**
     * 新闻列表
     */
    private List<ArticleBean> article_list;
    /**
     * 推荐服务
     */
    private Map<String, List<ProposalRecommendBean>> report_recommends;
    /**
     * 频道配置
     */
    private ReporterHelpChannelBean channel;
    /**
     * 店商版入口
     */
    private ShopHelpBean report_xdb;
    /**
     * 头部信息
     */
    private ReporterHelpHeaderBean report_header;
    /**
     * 服务推荐列表
     */
    private ReporterHelpServiceBean report_zone_recommends;
    /**
     * 全国联动
     */
    private ReporterHelpNationalLinkageBean national_linkages;
    /**
     * 首页配置
     */
    private ReporterHelpConfigBean home_config;

    /**
     * Article list for the page body, kept apart from focus_list; nothing here stops the same
     * ArticleBean appearing in both.
     */
    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public ReporterHelpChannelBean getChannel() {
        return channel;
    }

    public List<ArticleBean> getFocus_list() {
        return focus_list;
    }

    /**
     * Null until set, like every section here, so callers should check before reading
     * configuration values.
     */
    public ReporterHelpConfigBean getHome_config() {
        return home_config;
    }

    public ReporterHelpNationalLinkageBean getNational_linkages() {
        return national_linkages;
    }

    public ReporterAllianceBean getReport_alliance() {
        return report_alliance;
    }

    public ReporterExpertHelpBean getReport_expert() {
        return report_expert;
    }

    public ReporterGovernmentBean getReport_government() {
        return report_government;
    }

    public ReporterHelpHeaderBean getReport_header() {
        return report_header;
    }

    public ReporterHelpBean getReport_help() {
        return report_help;
    }

    /**
     * Returns the map itself; each key maps to a list of recommendations, and an absent key and a
     * null map are separate cases a caller has to handle.
     */
    public Map<String, List<ProposalRecommendBean>> getReport_recommends() {
        return report_recommends;
    }

    public ShopHelpBean getReport_xdb() {
        return report_xdb;
    }

    /**
     * The header bean also holds its own report_zone_recommends; this bean keeps a separate field
     * of the same type, and nothing here keeps the two in step.
     */
    public ReporterHelpServiceBean getReport_zone_recommends() {
        return report_zone_recommends;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel(ReporterHelpChannelBean channel) {
        this.channel = channel;
    }

    public void setFocus_list(List<ArticleBean> focus_list) {
        this.focus_list = focus_list;
    }

    public void setHome_config(ReporterHelpConfigBean home_config) {
        this.home_config = home_config;
    }

    public void setNational_linkages(ReporterHelpNationalLinkageBean national_linkages) {
        this.national_linkages = national_linkages;
    }

    /**
     * Setters replace a whole section at once; passing null clears it, since no setter checks its
     * argument.
     */
    public void setReport_alliance(ReporterAllianceBean report_alliance) {
        this.report_alliance = report_alliance;
    }

    public void setReport_expert(ReporterExpertHelpBean report_expert) {
        this.report_expert = report_expert;
    }

    public void setReport_government(ReporterGovernmentBean report_government) {
        this.report_government = report_government;
    }

    public void setReport_header(ReporterHelpHeaderBean report_header) {
        this.report_header = report_header;
    }

    public void setReport_help(ReporterHelpBean report_help) {
        this.report_help = report_help;
    }

    /**
     * Stores the caller's map reference without copying, so later changes to that map show through
     * getReport_recommends.
     */
    public void setReport_recommends(Map<String, List<ProposalRecommendBean>> report_recommends) {
        this.report_recommends = report_recommends;
    }

    public void setReport_xdb(ShopHelpBean report_xdb) {
        this.report_xdb = report_xdb;
    }

    public void setReport_zone_recommends(ReporterHelpServiceBean report_zone_recommends) {
        this.report_zone_recommends = report_zone_recommends;
    }
}
