/*
 * Typed reply for an upload: ZBJTReturnBean carries the code, and DataBean holds the server's body
 * as unparsed text.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of uploadFile: the server's response body. */
public class ZBJTUploadFileRspBean extends ZBJTReturnBean<ZBJTUploadFileRspBean.DataBean> {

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
