/*
 * Holds one page of a listing: a has_more flag and a list of CollectListBean entries. Each entry
 * carries a title, subtitle, url, timestamps, a deleted flag, a sort number, a newspaper date and
 * an integer type. Both classes are plain holders whose setters store the given value and whose
 * getters return it as stored, with no checks or copying. Any list passed in is kept by reference.
 */
package zjol.com.cn.list.bean;

import java.io.Serializable;
import java.util.List;

public class NewspaperBean implements Serializable {

    /**
     * Defaults to false until setHas_more is called, so a fresh instance reports false.
     */
    private boolean has_more;
    /**
     * Stays null until setCollect_list is called, and getCollect_list then returns null rather
     * than an empty list, so callers that iterate it must check first.
     */
    private List<CollectListBean> collect_list;

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCollect_list(List<CollectListBean> collect_list) {
        this.collect_list = collect_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Static nested, so entries are built independently of any NewspaperBean instance and hold no
     * reference to one.
     */
    public static class CollectListBean {

        private String account_id;
        private String title;
        private String subtitle;
        private String url;
        /**
         * created_at, updated_at, sort_number and newspaper_date are long, so values beyond the
         * int range are kept whole, while id and type are int.
         */
        private long created_at;
        private long updated_at;
        /**
         * Only a stored flag: nothing here removes a deleted entry from collect_list, so any
         * filtering has to happen where the list is read.
         */
        private boolean deleted;
        private long sort_number;
        private String title_md5;
        private int id;
        private long newspaper_date;
        private int type;

        public String getAccount_id() {
            return account_id;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public long getNewspaper_date() {
            return newspaper_date;
        }

        public long getSort_number() {
            return sort_number;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_md5() {
            return title_md5;
        }

        public int getType() {
            return type;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public String getUrl() {
            return url;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNewspaper_date(long newspaper_date) {
            this.newspaper_date = newspaper_date;
        }

        public void setSort_number(long sort_number) {
            this.sort_number = sort_number;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_md5(String title_md5) {
            this.title_md5 = title_md5;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
