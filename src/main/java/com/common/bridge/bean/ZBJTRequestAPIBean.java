/*
 * Holds an API call described by three strings: the request path, the access method and the
 * parameters. The parameters arrive as a single string rather than a map, so whoever uses this
 * bean must parse any structure inside it. No field is validated.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/**
 * @description: h5传递的信息
 */
public class ZBJTRequestAPIBean implements Serializable {

    /**
     * 传递接口的path
     */
    private String path;
    /**
     * 传递接口访问的method
     */
    private String method;
    /**
     * 传递 接口的参数
     */
    private String parameters;

    public String getMethod() {
        return method;
    }

    public String getParameters() {
        return parameters;
    }

    public String getPath() {
        return path;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
