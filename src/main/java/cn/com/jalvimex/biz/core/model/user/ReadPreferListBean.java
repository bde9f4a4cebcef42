/*
 * Serializable list of the reading preferences offered, each with an id, display text and a
 * selected flag. Only the selected flag has a setter, so a screen toggles entries in place on the
 * same objects.
 */
package cn.com.jalvimex.biz.core.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * Result of /api/hobby/list: the reading preferences to choose from, selected ones marked.
 */
public class ReadPreferListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReadPreferBean> list;

    /**
     * Returns the stored list itself, or null when none was filled.
     */
    public List<ReadPreferBean> getList() {
        return list;
    }

    public static class ReadPreferBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String content;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this entry; the choice reaches the server only if another call sends it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
