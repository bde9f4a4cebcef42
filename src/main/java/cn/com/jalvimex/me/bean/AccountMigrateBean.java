package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contents of linked accounts that can be migrated into the logged-in one (/api/migrate/info).
 */
public class AccountMigrateBean implements Serializable {
    private ArrayList<ArticleMigrate> migrate_list;

    public ArrayList<ArticleMigrate> getMigrate_list() {
        return migrate_list;
    }

    /**
     * One category of content; status 0 or -1 means not migrated yet, 1 migrated. selected is
     * set locally by the migrate dialog.
     */
    public static class ArticleMigrate implements Serializable {
        private String category;
        private String title;
        private String description;
        private int status;
        private String protocol_title;
        private String protocol_url;
        private boolean selected;

        public String getCategory() {
            return category;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProtocol_title() {
            return protocol_title;
        }

        public String getProtocol_url() {
            return protocol_url;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
