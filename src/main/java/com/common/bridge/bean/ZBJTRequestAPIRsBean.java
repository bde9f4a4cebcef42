/*
 * Typed reply for a request made through the bridge: ZBJTReturnBean carries the code, and DataBean
 * holds the body as one unparsed string.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of requestAPI: the raw response body. */
public class ZBJTRequestAPIRsBean extends ZBJTReturnBean<ZBJTRequestAPIRsBean.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * Null until setResponse is called.
         */
        private String response;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
