package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of openAppMobile: the bound mobile number. */
public class ZBJTOpenAppMobileRspBean extends ZBJTReturnBean<ZBJTOpenAppMobileRspBean.DataBean> {

    public static class DataBean implements Serializable {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
