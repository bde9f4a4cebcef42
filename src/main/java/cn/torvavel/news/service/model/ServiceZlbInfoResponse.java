/*
 * Result type of ServiceZlbInfoTask. The details sit in the nested ZlbBean, so zlb stays null
 * until an object is assigned.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class ServiceZlbInfoResponse implements Serializable {

    public ZlbBean zlb;

    public static class ZlbBean implements Serializable {
        /**
         * 证件号码
         */
        public String cert_no;
        /**
         * 申领人姓名
         */
        public String name;
        /**
         * 手机号码
         */
        public String phone_number;
    }
}
