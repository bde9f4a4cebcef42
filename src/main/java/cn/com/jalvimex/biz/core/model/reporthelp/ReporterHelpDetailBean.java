/*
 * Holds one reporter-help detail record as a Serializable bean with snake_case fields, plus a few
 * getters that derive display values from its codes. The plain getters and setters only read and
 * write their own field. The derived methods read audit_status, report_type and biz_type and turn
 * them into an icon resource id or a label string, using the R resource class and
 * UIUtils.getStringById. No setter checks its input, so the derived methods have to handle any int
 * they are given.
 */
package cn.com.jalvimex.biz.core.model.reporthelp;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.HighLightList;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReporterHelpReplyBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;

import com.selrovel.core.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole record, with its lists and nested beans, be passed as
 * one object. Java serialization only succeeds if every bean type it references is serializable
 * too.
 */
public class ReporterHelpDetailBean implements Serializable {

    /**
     * This list, medias and processes start as null and are never initialised here. Their getters
     * return null, not an empty list, until a setter has run.
     */
    private List<ReporterHelpReplyBean> reply_list;
    private List<ReporterHelpDetailMediaBean> medias;
    private String id;
    private String timeline;
    private String comment_like_id;
    private String content;
    private boolean liked;
    /**
     * Counts are long and are stored exactly as set. Nothing here keeps them in step with liked or
     * with the size of reply_list.
     */
    private long comment_count;
    private long sort_number;
    private PresetCommentHint preset_comment_hint;
    private String number;

    private ArticleBean article;
    /**
     * getReportTypeDesc maps this code to a label. Only 1 through 9 have one, and 0, which is also
     * the default, gives an empty string.
     */
    private int report_type;
    private long share_count;
    private List<ReporterHelpDetailProcessBean> processes;
    private long like_count;
    private HighLightList highlight_fields;
    /**
     * getBusinessType maps this code. Only 1 and 3 have their own labels, and every other value
     * falls back to the report label.
     */
    private int biz_type;
    private String ip_address;
    private String url;
    private long created_at;
    /**
     * isAudited and getStatusIcon both read this code. 1 counts as audited, 0 and 2 each select an
     * icon, and any other value gets no icon.
     */
    private int audit_status;
    private String process_tip;

    private UserInfoBean account_info;
    private String title;
    private String image_watermark_args;
    private int status;

    public UserInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(UserInfoBean account_info) {
        this.account_info = account_info;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }


    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_like_id() {
        return comment_like_id;
    }

    public void setComment_like_id(String comment_like_id) {
        this.comment_like_id = comment_like_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public HighLightList getHighlight_fields() {
        return highlight_fields;
    }

    public void setHighlight_fields(HighLightList highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_watermark_args() {
        return image_watermark_args;
    }

    public void setImage_watermark_args(String image_watermark_args) {
        this.image_watermark_args = image_watermark_args;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<ReporterHelpDetailMediaBean> getMedias() {
        return medias;
    }

    public void setMedias(List<ReporterHelpDetailMediaBean> medias) {
        this.medias = medias;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public PresetCommentHint getPreset_comment_hint() {
        return preset_comment_hint;
    }

    public void setPreset_comment_hint(PresetCommentHint preset_comment_hint) {
        this.preset_comment_hint = preset_comment_hint;
    }

    public String getProcess_tip() {
        return process_tip;
    }

    public void setProcess_tip(String process_tip) {
        this.process_tip = process_tip;
    }

    public List<ReporterHelpDetailProcessBean> getProcesses() {
        return processes;
    }

    public void setProcesses(List<ReporterHelpDetailProcessBean> processes) {
        this.processes = processes;
    }

    public List<ReporterHelpReplyBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReporterHelpReplyBean> reply_list) {
        this.reply_list = reply_list;
    }

    public int getReport_type() {
        return report_type;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public long getShare_count() {
        return share_count;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only the exact value 1 returns true. A new bean, whose audit_status is 0, is therefore not
     * audited, and neither is 2 or any unknown value.
     */
    public boolean isAudited() {
        return audit_status == 1;
    }

    /**
     * Returns a mipmap resource id, or 0 when no icon applies. For audit_status 1, or any value
     * other than 0 and 2, the result is 0, so callers must treat 0 as "show nothing" and not load
     * it as a resource.
     */
    public int getStatusIcon() {
        if (audit_status == 0) {
            return R.mipmap.module_biz_ic_report_process_wait_audit;
        } else if (audit_status == 2) {
            return R.mipmap.module_biz_ic_report_process_reject;
        } else {
            return 0;
        }
    }

    /**
     * The label is looked up through UIUtils.getStringById on every call and is not cached on the
     * bean. For example, report_type 3 returns the module_biz_advice string, while 0 or 10 return
     * "" rather than null.
     */
    public String getReportTypeDesc() {
        switch (report_type) {
            case 1:
                return UIUtils.getStringById(R.string.module_biz_complain);
            case 2:
                return UIUtils.getStringById(R.string.module_biz_consult);
            case 3:
                return UIUtils.getStringById(R.string.module_biz_advice);
            case 4:
                return UIUtils.getStringById(R.string.module_biz_flood_emergency);
            case 5:
                return UIUtils.getStringById(R.string.module_biz_typhoon_emergency);
            case 6:
                return UIUtils.getStringById(R.string.module_biz_other_emergency);
            case 7:
                return UIUtils.getStringById(R.string.module_biz_ask_help);
            case 8:
                return UIUtils.getStringById(R.string.module_biz_ask_praise);
            case 9:
                return UIUtils.getStringById(R.string.module_biz_ask_flow);
            default:
                return "";
        }
    }

    /**
     * Unlike getReportTypeDesc, this never returns an empty string. For example, biz_type 2, 0 or
     * any value other than 1 and 3 takes the default branch and returns the first_tier_report
     * label.
     */
    public String getBusinessType() {
        switch (biz_type) {
            case 1:
                return UIUtils.getStringById(R.string.module_biz_first_tier_square);
            case 3:
                return UIUtils.getStringById(R.string.module_biz_first_tier_question);
            default:
                return UIUtils.getStringById(R.string.module_biz_first_tier_report);
        }
    }
}
