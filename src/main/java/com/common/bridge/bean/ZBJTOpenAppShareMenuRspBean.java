/*
 * Typed reply for the share menu: ZBJTReturnBean supplies the result code, and DataBean holds the
 * chosen target as a string.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of openAppShareMenu: the platform shared to. */
public class ZBJTOpenAppShareMenuRspBean extends ZBJTReturnBean<ZBJTOpenAppShareMenuRspBean.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * Stays null until setShareTo is called.
         */
        private String shareTo;

        public String getShareTo() {
            return shareTo;
        }

        public void setShareTo(String shareTo) {
            this.shareTo = shareTo;
        }
    }
}
