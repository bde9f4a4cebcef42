/*
 * Describes one card with display data (title, picture list, url), status codes, an end-state
 * label and task progress numbers, all set and read through plain accessors. getFirstPic is the
 * only method with logic: it picks the first picture or falls back to an empty string.
 * target_number, show_number and read_number are stored side by side and never compared here, so
 * callers must judge completion themselves.
 */
package cn.com.jalvimex.biz.core.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EncourageCardBean implements Serializable {

    private long id;
    private long card_id;
    private String uuid;
    private String list_title;
    /**
     * May be null; getFirstPic guards against that, while getList_pics returns the field as is.
     */
    private List<String> list_pics;
    private String url;
    private long sort_number;
    private int status;
    /**
     * end_status and status are separate int codes. This class has no mapping from either code to
     * end_status_desc; that text is set on its own.
     */
    private int end_status;
    private String end_status_desc;//	结束状态文案
    private String expired_at_line;//	到期时间的显示文案
    private int target_number;//	需完成任务数
    private int show_number;//	任务展示次数
    private int read_number;//	任务完成度
    private int doc_type;// 文章类型
    private long use_at;// 卡券使用时间

    public long getCard_id() {
        return card_id;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public int getEnd_status() {
        return end_status;
    }

    public void setEnd_status_desc(String end_status_desc) {
        this.end_status_desc = end_status_desc;
    }

    public String getEnd_status_desc() {
        return end_status_desc;
    }

    public String getExpired_at_line() {
        return expired_at_line;
    }

    /**
     * Returns the first entry when list_pics is non-null and non-empty, and "" otherwise, so a
     * missing or empty list never yields null. For ["a.jpg", "b.jpg"] it returns "a.jpg"; for null
     * or an empty list it returns "".
     */
    public String getFirstPic() {
        if (list_pics != null && !list_pics.isEmpty()) {
            if (!TextUtils.isEmpty(list_pics.toString()))
                return list_pics.get(0);
        }
        return "";
    }

    public long getId() {
        return id;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    public String getList_title() {
        return list_title;
    }

    public int getRead_number() {
        return read_number;
    }

    public int getShow_number() {
        return show_number;
    }

    public long getSort_number() {
        return sort_number;
    }

    public int getStatus() {
        return status;
    }

    public int getTarget_number() {
        return target_number;
    }

    public String getUrl() {
        return url;
    }

    public long getUse_at() {
        return use_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCard_id(long card_id) {
        this.card_id = card_id;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public void setEnd_status(int end_status) {
        this.end_status = end_status;
    }

    public void setExpired_at_line(String expired_at_line) {
        this.expired_at_line = expired_at_line;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public void setShow_number(int show_number) {
        this.show_number = show_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget_number(int target_number) {
        this.target_number = target_number;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUse_at(long use_at) {
        this.use_at = use_at;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
