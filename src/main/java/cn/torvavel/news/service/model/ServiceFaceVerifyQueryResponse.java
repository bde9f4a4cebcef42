/*
 * Result type of ServiceFaceVerifyQueryTask: a binded flag and a URL.
 */
package cn.torvavel.news.service.model;

import java.io.Serializable;

public class ServiceFaceVerifyQueryResponse implements Serializable {
    public boolean binded;
    public String url;
}
