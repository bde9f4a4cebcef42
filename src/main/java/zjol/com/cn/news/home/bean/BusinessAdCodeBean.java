/*
 * Nested serializable holders for ad codes grouped by display space. records holds
 * BusinessItemBean entries, and each entry names a space, its type and a code_list of
 * AdCodeInfoBean entries. Each AdCodeInfoBean pairs a code string with a position and an ad type.
 * Nothing is computed, and every list stays null until it is set.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家的广告代码实体
 */
public class BusinessAdCodeBean implements Serializable {
    private static final long serialVersionUID = 1418953382480530659L;

    /**
     * The getter returns this list itself, not a copy, so changes made through it alter this
     * object.
     */
    private List<BusinessItemBean> records;

    /**
     * One display space with its codes. space_type is a plain int that is stored without any range
     * check.
     */
    public static class BusinessItemBean implements Serializable {
        private static final long serialVersionUID = -4791777604898922445L;

        private String space;
        private int space_type;//显示空间类型
        private List<AdCodeInfoBean> code_list;

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public int getSpace_type() {
            return space_type;
        }

        public void setSpace_type(int space_type) {
            this.space_type = space_type;
        }

        /**
         * Returns the stored list by reference; it may be null if the data never supplied one.
         */
        public List<AdCodeInfoBean> getCode_list() {
            return code_list;
        }

        public void setCode_list(List<AdCodeInfoBean> code_list) {
            this.code_list = code_list;
        }
    }

    /**
     * One ad code within a space. position is stored exactly as given, and nothing checks its
     * range or rejects duplicates within the same code_list.
     */
    public static class AdCodeInfoBean implements Serializable {
        private static final long serialVersionUID = 5710876057075921572L;

        private String code;
        private int position;
        private int ad_type;//广告类型

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }
    }

    public List<BusinessItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<BusinessItemBean> records) {
        this.records = records;
    }
}
