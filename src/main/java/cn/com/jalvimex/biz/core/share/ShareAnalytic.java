/*
 * Carries the analytics fields that share events report, as a Serializable value object. Builder
 * collects the fields with chained setters, and build copies each one into a new ShareAnalytic.
 * pageType is the only constructor argument; unset strings stay null and doc_type stays 0.
 * ShareAnalyticUtil reads the fields back when it sends its events.
 */
package cn.com.jalvimex.biz.core.share;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed along as an extra.
 */
public class ShareAnalytic implements Serializable {

    public String topicID;

    public String topicName;

    public String nickName;

    public String objectType;

    public String pageType;

    /**
     * Sent as the event's extra JSON.
     */
    public String ext;

    public String accountId;

    /**
     * Sent as the event URL.
     */
    public String ilurl;

    public String objectID;

    public String selfObjectID;

    public String classID;

    public String classShortName;

    public String objectShortName;

    public String column_name;

    public String column_id;

    /**
     * Compared with the DocType short news and short video values to choose page code C61 or C01.
     */
    public int doc_type;

    /**
     * Same as new Builder(pageType); pageType goes to every event as its page type.
     */
    public static Builder create(String pageType) {
        return new Builder(pageType);
    }

    public static final class Builder {
        private String topicID;
        private String topicName;
        private String objectType;
        private String pageType;
        private String accountId;
        private String ilurl;
        private String nickName;
        private String objectID;
        private String selfObjectID;
        private String classID;
        private String classShortName;
        private String objectShortName;
        private String column_name;
        private String column_id;
        private String ext;
        private int doc_type;


        public Builder(String pageType) {
            this.pageType = pageType;
        }

        public Builder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Each call makes a new object from the current builder values. Calling build twice gives
         * two separate instances with equal fields, and later setter calls do not change instances
         * already built.
         */
        public ShareAnalytic build() {
            ShareAnalytic shareAnalytic = new ShareAnalytic();
            shareAnalytic.objectID = objectID;
            shareAnalytic.objectShortName = objectShortName;
            shareAnalytic.pageType = pageType;
            shareAnalytic.classShortName = classShortName;
            shareAnalytic.ilurl = ilurl;
            shareAnalytic.selfObjectID = selfObjectID;
            shareAnalytic.classID = classID;
            shareAnalytic.objectType = objectType;
            shareAnalytic.accountId = accountId;
            shareAnalytic.nickName = nickName;
            shareAnalytic.topicID = topicID;
            shareAnalytic.topicName = topicName;
            shareAnalytic.column_id = column_id;
            shareAnalytic.column_name = column_name;
            shareAnalytic.doc_type = doc_type;
            shareAnalytic.ext = ext;
            return shareAnalytic;
        }

        public Builder classID(String classID) {
            this.classID = classID;
            return this;
        }

        public Builder classShortName(String classShortName) {
            this.classShortName = classShortName;
            return this;
        }

        public Builder columnId(String column_id) {
            this.column_id = column_id;
            return this;
        }

        public Builder columnName(String column_name) {
            this.column_name = column_name;
            return this;
        }

        public Builder docType(int doc_type) {
            this.doc_type = doc_type;
            return this;
        }

        public Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Fills the ilurl field from the url argument.
         */
        public Builder ilurl(String url) {
            this.ilurl = url;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder objectID(String objectID) {
            this.objectID = objectID;
            return this;
        }

        public Builder objectShortName(String objectShortName) {
            this.objectShortName = objectShortName;
            return this;
        }

        public Builder objectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder selfObjectID(String selfObjectID) {
            this.selfObjectID = selfObjectID;
            return this;
        }

        public Builder topicID(String topicID) {
            this.topicID = topicID;
            return this;
        }

        public Builder topicName(String topicName) {
            this.topicName = topicName;
            return this;
        }
    }


}
